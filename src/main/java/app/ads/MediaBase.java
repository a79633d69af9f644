/*
 * A final StringUtils subtype whose constructor passes its kind straight to the parent; its static
 * block makes several decrypt calls and discards their results.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class MediaBase extends StringUtils
{

    static
    {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public MediaBase(int kind)
    {
        super(kind);
    }
}
