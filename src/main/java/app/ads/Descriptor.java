package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class Descriptor
{

    public final String label;
    public final String name;
    public final AppHelper source;

    static
    {
        StringFog.decrypt("", "");
    }

    public Descriptor(AppHelper source, String name, String label)
    {
        this.label = label;
        this.name = name;
        this.source = source;
    }

    public static String describe(Descriptor descriptor)
    {
        StringBuilder stringbuilder = new StringBuilder();
        descriptor.getClass();
        stringbuilder.append(StringFog.decrypt("", ""));
        stringbuilder.append(descriptor.name);
        return StringUtils.buildDecrypted("", "", stringbuilder);
    }

}
