// Stand-in for kotlinx.serialization.json.internal.JsonEncodingException (renamed).
package jsoninternal;

/**
 * Extends IllegalArgumentException directly, whereas the library class derives from
 * SerializationException.
 */
public class JsonEncodingException extends IllegalArgumentException {
    public JsonEncodingException(String message) {
        super(message);
    }
}
