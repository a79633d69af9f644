// Stand-in for kotlinx.serialization.json.internal top-level functions (renamed): minify (the output
// around an offset, for error messages), switchMode and checkElementNames.
package jsoninternal;

import descriptors.SerialDescriptor;
import descriptors.SerialKinds;
import jsonformat.Json;

public final class JsonModes {
    private JsonModes() {
    }

    public static String minify(String text, int offset) {
        if (text.length() < 200) {
            return text;
        }
        if (offset == -1) {
            int start = text.length() - 60;
            return start <= 0 ? text : "....." + text.substring(start);
        }
        int start = offset - 30;
        int end = offset + 30;
        return (start <= 0 ? "" : ".....") + text.substring(Math.max(start, 0), Math.min(end, text.length()))
                + (end >= text.length() ? "" : ".....");
    }

    public static WriteMode switchMode(SerialDescriptor descriptor, Json json) {
        Object kind = descriptor.getKind();
        if (kind == SerialKinds.polymorphicKind) {
            return WriteMode.POLY_OBJ;
        }
        if (kind == SerialKinds.listKind) {
            return WriteMode.LIST;
        }
        if (kind == SerialKinds.mapKind) {
            return WriteMode.MAP;
        }
        return WriteMode.OBJ;
    }

    /** Naming strategies are not modelled here, so element names cannot clash. */
    public static void checkElementNames(SerialDescriptor descriptor, Json json) {
    }
}
