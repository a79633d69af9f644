// Stand-in for kotlinx.serialization.descriptors' kinds (renamed): StructureKind and PolymorphicKind values.
package descriptors;

public final class SerialKinds {
    public static final Object classKind = "CLASS";
    public static final Object objectKind = "OBJECT";
    public static final Object listKind = "LIST";
    public static final Object mapKind = "MAP";
    public static final Object polymorphicKind = "POLYMORPHIC";

    private SerialKinds() {
    }
}
