/*
 * Holds key names for event and bridge-message JSON, each decoded by StringFog.decrypt once when
 * the class is first initialised, so all callers share the same strings.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

/* Keys of the event and bridge-message JSON. */
public final class JsonKeys {
    public static final String EXTRA_DATA = StringFog.decrypt("", "");
    public static final String STORE = StringFog.decrypt("", "");
    public static final String IMPRESSION_DATA = StringFog.decrypt("", "");
    public static final String DO_NOT_TRACK = StringFog.decrypt("", "");
    public static final String AD_ID = StringFog.decrypt("", "");
    public static final String URL = StringFog.decrypt("", "");

    private JsonKeys() {
    }
}
