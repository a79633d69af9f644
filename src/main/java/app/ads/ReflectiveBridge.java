package app.ads;

import java.lang.reflect.Field;

/*
 * A field of an object found by the reflective search: reads and writes its value.
 */
public final class ReflectiveBridge {
    public final Object owner;
    public final Field field;

    public ReflectiveBridge(Object owner, Field field) {
        this.owner = owner;
        this.field = field;
        field.setAccessible(true);
    }

    public Object getValue() {
        try {
            return field.get(owner);
        } catch (Throwable th) {
            return null;
        }
    }

    public boolean setValue(Object value) {
        try {
            field.set(owner, value);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }
}
