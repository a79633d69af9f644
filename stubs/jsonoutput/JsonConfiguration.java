// Stand-in for kotlinx.serialization.json.JsonConfiguration (renamed): the settings read here.
package jsonoutput;

import jsonformat.ClassDiscriminatorMode;

public final class JsonConfiguration {
    public Object classDiscriminatorMode = ClassDiscriminatorMode.POLYMORPHIC;
    public Object classDiscriminator = "type";
    public boolean explicitNulls = true;
    public boolean allowSpecialFloatingPointValues;
}
