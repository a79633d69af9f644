// Stand-in for the Privacy Sandbox MeasurementManagerFutures Api33Ext5JavaImpl (renamed): manager is the
// measurement manager, whose registerSource registers an attribution source.
package d1;

import android.net.Uri;
import android.view.InputEvent;

public final class a_2 {
    public final Manager manager;

    public a_2(Manager manager) {
        this.manager = manager;
    }

    /** androidx.privacysandbox.ads MeasurementManager: registerSource. */
    public interface Manager {
        Object registerSource(Uri attributionSource, InputEvent inputEvent, d6.e_2 cont);
    }
}
