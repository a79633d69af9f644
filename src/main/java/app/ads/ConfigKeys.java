package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

/** Config keys shared by the JSON helpers. */
public final class ConfigKeys {
    /** The key removed from JSON copies handed out of the config. */
    public static final String STRIPPED_KEY = StringFog.decrypt("", "");

    private ConfigKeys() {
    }
}
