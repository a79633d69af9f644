/*
 * An abstract adapter base whose only added behavior is reading one segment of the SDK version
 * string. Its static block calls decrypt many times and discards every result. Subclasses supply
 * getSdkVersion, and getMajorVersion splits that string on a fixed separator and returns the
 * second piece.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class SegmentedStringBase extends AdapterBase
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
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("",
                "");
        StringFog.decrypt("", "");
    }

    public SegmentedStringBase(String s)
    {
        super(s);
    }

    @Override
    public final String getMajorVersion()
    {
        // The result is null when the version is null or yields fewer than two parts, so callers
        // must handle a missing value. String.split reads its argument as a regular expression, so
        // the separator is matched as a pattern and not as literal text.
        String s1 = getSdkVersion();
        String s = null;
        if(s1 != null)
        {
            String[] parts = s1.split(StringFog.decrypt("", ""));
            // Index 1 is the second segment, not the first: for pieces A, B and C joined by the
            // separator, the result is B. A version with no match gives one part and so null. So
            // does A followed by a single trailing separator, because split drops trailing empty
            // strings.
            if(parts.length > 1)
                s = parts[1];
        }
        return s;
    }
}
