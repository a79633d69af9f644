package app.ads;

/*
 * Keys and values of the app part of the device info (DeviceInfoCollector).
 */
public final class InfoKeys {
    public static final String TAG = "AppInfo";
    // The host's platform, by which bridge class can be loaded
    public static final String PLATFORM_PRIMARY = "unity";
    public static final String PLATFORM_SECONDARY = "flutter";
    public static final String PLATFORM_DEFAULT = "android";
    public static final String PACKAGE_NAME = "packageName";
    public static final String INSTALLER = "installer";
    public static final String VERSION_CODE = "appVersionCode";
    public static final String VERSION_NAME = "appVersionName";
    public static final String APP_LABEL = "appName";

    private InfoKeys() {
    }
}
