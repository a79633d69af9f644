// Stand-in for kotlinx.serialization.json.JsonConfiguration (renamed): the settings read here.
package jsonoutput;

import jsonformat.ClassDiscriminatorMode;

public final class JsonConfiguration {
    public ClassDiscriminatorMode classDiscriminatorMode = ClassDiscriminatorMode.POLYMORPHIC;
    public String classDiscriminator = "type";
    public boolean explicitNulls = true;
    public boolean allowSpecialFloatingPointValues;
}
