// Stand-in for the Privacy Sandbox MeasurementManagerFutures Api33Ext5JavaImpl (renamed): a is the
// measurement manager, whose e registers an attribution source.
package d1;

import android.net.Uri;
import android.view.InputEvent;

public final class a_2 {
    public final Manager a;

    public a_2(Manager manager) {
        this.a = manager;
    }

    /** androidx.privacysandbox.ads MeasurementManager: registerSource (e). */
    public interface Manager {
        Object e(Uri attributionSource, InputEvent inputEvent, d6.e_2 cont);
    }
}
