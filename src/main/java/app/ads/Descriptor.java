/*
 * Holds a name, a label, an AppHelper and a debug flag for one component, and builds a text
 * description from a fixed prefix followed by the name. The shared Defaults instance fixes its
 * string values once at class load, including the ad quality SDK version.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class Descriptor
{

    public static final String TAG;
    /** The monitoring-script URL template and the values put into it (ActionTask kind 1). */
    public static final Defaults defaults = new Defaults();
    public final String label;
    public final String name;
    public final AppHelper store;
    public boolean debug;

    static
    {
        TAG = StringFog.decrypt("", "");
    }

    public static final class Defaults
    {
        public final String template = StringFog.decrypt("", "");
        public final String version = com.ironsource.adqualitysdk.sdk.IronSourceAdQuality.getSDKVersion();
        public final String debugSuffix = StringFog.decrypt("", "");
    }

    public Descriptor(AppHelper store, String name, String label)
    {
        this.label = label;
        this.name = name;
        this.store = store;
    }

    /**
     * Only the name goes into the result; label, store and debug play no part.
     */
    public static String describe(Descriptor descriptor)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(StringFog.decrypt("", ""));
        builder.append(descriptor.name);
        return StringUtils.build("", "", builder);
    }

}
