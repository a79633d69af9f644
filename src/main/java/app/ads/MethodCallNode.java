/*
 * Evaluates a method call in the script tree: the target and arguments are evaluated first,
 * bridges answer the call by name, and other objects go through reflection. invoke takes the first
 * public method whose name and argument count match and whose arguments coerce can all convert.
 * publicVersion then finds a callable public declaration of it. Reflection failures are rethrown
 * as ErrorHandler errors that carry the scope.
 */
package app.ads;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * A method call {@code target.name(args)}. Bridges ({@link BridgeBase}) answer it themselves; on any other object
 * (or on a class, for static methods) the public method of that name taking that many arguments is called.
 */
public final class MethodCallNode extends ChainedHandler {
    public final ChainedHandler target;
    public final String name;
    public final ChainedHandler[] arguments;

    public MethodCallNode(ChainedHandler target, String name, ArrayList arguments) {
        this.target = target;
        this.name = name;
        this.arguments = (ChainedHandler[]) arguments.toArray(new ChainedHandler[0]);
    }

    @Override
    public final AdResponse handleRequest(Scope scope, ClickHandlerBase handler) {
        Object object = this.target.resolve(scope, handler).value;
        // The arguments are evaluated before the null check, so they run even when the call then
        // fails on a null target.
        ArrayList args = CallNode.evaluate(this.arguments, scope, handler);
        if (object == null) {
            throw new ErrorHandler(handler, scope, "method " + this.name + " called on null", null);
        }
        if (object instanceof BridgeBase) {
            // A bridge gets the handler's call context, or null when there is no handler.
            return new AdResponse(((BridgeBase) object).invoke(handler, this.name, args, handler != null ? handler.callContext : null, scope));
        }
        try {
            return new AdResponse(invoke(object, this.name, args));
        } catch (NoSuchMethodException e) {
            throw new ErrorHandler(handler, scope, "no method " + this.name + " on " + object.getClass().getName(), e);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // The cause is unwrapped, so the error carries the exception the called method threw
            // rather than the reflective wrapper.
            throw new ErrorHandler(handler, scope, this.name + " failed", e.getCause());
        } catch (IllegalAccessException e) {
            throw new ErrorHandler(handler, scope, this.name + " not accessible", e);
        }
    }

    /**
     * Calls the public method {@code name} of {@code object} that accepts {@code args}; on a Class, a static method
     * of that class, else a method of the Class object itself (e.g. getName).
     */
    public static Object invoke(Object object, String name, ArrayList args)
            throws NoSuchMethodException, IllegalAccessException, java.lang.reflect.InvocationTargetException {
        if (object instanceof Class) {
            // A static method of the named class is tried first; if none fits, the call goes to
            // the Class object itself, so getName on a class works.
            try {
                return invoke(object, (Class) object, true, name, args);
            } catch (NoSuchMethodException e) {
                return invoke(object, Class.class, false, name, args);
            }
        }
        return invoke(object, object.getClass(), false, name, args);
    }

    private static Object invoke(Object object, Class type, boolean isStatic, String name, ArrayList args)
            throws NoSuchMethodException, IllegalAccessException, java.lang.reflect.InvocationTargetException {
        // getMethods lists public methods, inherited ones included, in no fixed order, so when
        // several overloads share an arity the first that fits is taken.
        for (Method method : type.getMethods()) {
            Class[] params = method.getParameterTypes();
            if (!method.getName().equals(name) || params.length != args.size()
                    || (isStatic && !Modifier.isStatic(method.getModifiers()))) {
                continue;
            }
            Object[] values = new Object[params.length];
            boolean fits = true;
            for (int i = 0; i < params.length && fits; i++) {
                values[i] = coerce(params[i], args.get(i));
                // A null from coerce means no fit, except for a null argument to a reference
                // parameter; a null for an int parameter rejects this overload.
                fits = values[i] != null || (args.get(i) == null && !params[i].isPrimitive());
            }
            if (fits) {
                // For a static call the receiver is null; in the Class fallback the Class object
                // itself is the receiver.
                return publicVersion(method).invoke(isStatic ? null : object, values);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** The same method as declared by a public class or interface, so that it can be called on a non-public class. */
    static Method publicVersion(Method method) {
        // Breadth-first search over the declaring class, its superclasses and its interfaces for a
        // public type that declares the same signature.
        java.util.ArrayDeque<Class> todo = new java.util.ArrayDeque<>();
        todo.add(method.getDeclaringClass());
        while (!todo.isEmpty()) {
            Class type = todo.poll();
            if (Modifier.isPublic(type.getModifiers())) {
                try {
                    return type.getMethod(method.getName(), method.getParameterTypes());
                } catch (NoSuchMethodException e) {
                    // not declared here
                }
            }
            if (type.getSuperclass() != null) {
                todo.add(type.getSuperclass());
            }
            todo.addAll(java.util.Arrays.asList(type.getInterfaces()));
        }
        // If no public declaration is found, access checks are switched off on the original method
        // instead.
        method.setAccessible(true);
        return method;
    }

    /** The value converted to the parameter type, or null when it does not fit. */
    static Object coerce(Class type, Object value) {
        if (value == null) {
            return null;
        }
        // Numbers are converted to the primitive's type by the Number conversions, so 3.7 passed
        // to an int becomes 3, and 300 passed to a byte becomes 44.
        if (type.isPrimitive() && value instanceof Number) {
            Number n = (Number) value;
            if (type == int.class) return n.intValue();
            if (type == long.class) return n.longValue();
            if (type == double.class) return n.doubleValue();
            if (type == float.class) return n.floatValue();
            if (type == short.class) return n.shortValue();
            if (type == byte.class) return n.byteValue();
            return null;
        }
        if (type == boolean.class) return value instanceof Boolean ? value : null;
        if (type == char.class) return value instanceof Character ? value : null;
        // A number of another boxed type, such as a Double for an Integer parameter, is converted
        // through the matching primitive and boxed again.
        if (!type.isPrimitive() && value instanceof Number && Number.class.isAssignableFrom(type) && !type.isInstance(value)) {
            return coerce(type == Integer.class ? int.class : type == Long.class ? long.class : type == Double.class
                    ? double.class : type == Float.class ? float.class : type == Short.class ? short.class : byte.class, value);
        }
        // Any other value must already be an instance of the type; a String for an int parameter,
        // or a Number for a boolean, gives null.
        return type.isInstance(value) ? value : null;
    }

    @Override
    public final String toString() {
        return this.target + "." + this.name + "(" + ChainedHandler.joinArgs(this.arguments) + ")";
    }
}
