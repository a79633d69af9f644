// Stand-in for the OMID SDK's UI-mode holder (renamed): the UiModeManager once a Context is given.
package ui;

import android.app.UiModeManager;
import android.content.Context;

public final class UiModes {
    public static UiModeManager uiModeManager;

    private UiModes() {
    }

    public static void init(Context context) {
        if (context != null) {
            uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        }
    }
}
