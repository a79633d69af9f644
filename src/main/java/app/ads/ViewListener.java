/*
 * Callback that receives a scan context and an Android view; the click handler implements it to
 * drive tracking.
 */
package app.ads;

import android.view.View;

public interface ViewListener {
    void onView(ScanContext ad, View view);
}
