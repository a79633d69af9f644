/*
 * Base for operations that carry one fixed byte value, set once at construction.
 */
package app.ads;

public abstract class ByteOperation extends Operation {
    public final byte value;

    public ByteOperation(byte value) {
        this.value = value;
    }
}
