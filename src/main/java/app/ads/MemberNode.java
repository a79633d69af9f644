/*
 * Resolves a member read in the script tree. Both target and key are evaluated first. The target's
 * type then picks the lookup: by key, by index, or through readField, which uses reflection for
 * plain objects and for classes.
 */
package app.ads;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A member or element read {@code target[key]}: JSON objects and maps by key, JSON arrays, lists and arrays by index,
 * any other object by field name (also non-public fields, searched up the class chain).
 */
public final class MemberNode extends ChainedHandler {
    public final ChainedHandler target;
    public final ChainedHandler key;

    public MemberNode(ChainedHandler target, ChainedHandler key) {
        this.target = target;
        this.key = key;
    }

    @Override
    public final AdResponse handleRequest(Scope scope, ClickHandlerBase handler) {
        Object object = this.target.resolve(scope, handler).value;
        AdResponse keyResult = this.key.resolve(scope, handler);
        Object key = keyResult.value;
        // The key is resolved before this check, so its side effects still happen when the read
        // then fails on a null target.
        if (object == null) {
            throw new ErrorHandler(handler, scope, "member " + key + " read on null", null);
        }
        Object value;
        if (object instanceof JSONObject) {
            value = ((JSONObject) object).opt(String.valueOf(key));
        } else if (object instanceof Map) {
            value = ((Map) object).get(key);
        } else if (object instanceof JSONArray) {
            // Index keys pass through toNumber and are truncated by intValue, so a key of 1.9
            // reads element 1; JSONArray.opt gives null out of range, whereas List.get and
            // Array.get throw.
            value = ((JSONArray) object).opt(keyResult.toNumber().intValue());
        } else if (object instanceof List) {
            value = ((List) object).get(keyResult.toNumber().intValue());
        } else if (object.getClass().isArray()) {
            value = Array.get(object, keyResult.toNumber().intValue());
        } else {
            value = readField(object, String.valueOf(key));
        }
        // JSON null becomes Java null, so scripts see one kind of missing value.
        return new AdResponse(JSONObject.NULL.equals(value) ? null : value);
    }

    /** Reads the field {@code name} of the object (static field if the object is a Class). */
    public static Object readField(Object object, String name) {
        boolean isStatic = object instanceof Class;
        // Walks from the class up through its superclasses, so a private field declared in a
        // parent is found; the first class that declares the name wins and hides any same-named
        // field higher up.
        for (Class type = isStatic ? (Class) object : object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(isStatic ? null : object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(name, e);
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new IllegalArgumentException("no field " + name + " on " + object);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (super.equals(other) && this.target.equals(((MemberNode) other).target)
                && this.key.equals(((MemberNode) other).key));
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode() * 31 + this.key.hashCode();
    }

    @Override
    public final String toString() {
        return this.target + "[" + this.key + "]";
    }
}
