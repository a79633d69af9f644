// Stand-in for kotlinx.serialization.json.ClassDiscriminatorMode (renamed).
package jsonformat;

public enum ClassDiscriminatorMode {
    NONE, ALL_JSON_OBJECTS, POLYMORPHIC
}
