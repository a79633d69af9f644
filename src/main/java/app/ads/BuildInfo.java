package app.ads;

import android.os.Build;

/** The platform version the library runs on. */
public final class BuildInfo {
    public static final int VERSION = Build.VERSION.SDK_INT;

    private BuildInfo() {
    }
}
