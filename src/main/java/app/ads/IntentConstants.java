/*
 * Holds three string constants for an intent action, category and data, each computed once when
 * the class is initialized.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class IntentConstants extends broadcast.BroadcastBase {
    public static final String intentAction = StringFog.decrypt("", "");
    public static final String intentCategory = StringFog.decrypt("", "");
    public static final String intentData = StringFog.decrypt("", "");
}
