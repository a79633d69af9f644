package app.ads;

import java.lang.reflect.Field;
import java.util.ArrayList;

import runtime.CallContext;

/**
 * Hook-script function that reads the SDK-side callback an ad object holds: the value of the first field of the
 * ad object (first argument; its class or a superclass) whose type is the network's callback type. Null when the
 * ad object holds none.
 */
public abstract class CallbackFieldHook implements ValueExtractor {
    public final Class callbackType;

    protected CallbackFieldHook(Class callbackType) {
        this.callbackType = callbackType;
    }

    @Override
    public Object extract(ArrayList args, CallContext context) {
        Object target = args.isEmpty() ? null : args.get(0);
        if (target == null) {
            return null;
        }
        for (Class type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (callbackType.isAssignableFrom(field.getType())) {
                    try {
                        field.setAccessible(true);
                        Object value = field.get(target);
                        if (value != null) {
                            return value;
                        }
                    } catch (Exception e) {
                        // inaccessible: look further
                    }
                }
            }
        }
        return null;
    }
}
