/*
 * Base for handlers that produce an AdResponse from a Scope and a calling ClickHandlerBase.
 * Subclasses implement handleRequest, and resolve keeps following results whose value is itself a
 * handler. Equality and hashing depend only on the runtime class, so two instances of one subclass
 * count as equal.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class ChainedHandler {
    /**
     * Puts a separator between values but not before the first. String values are wrapped in
     * markers, and other values use their toString, so a null element appends "null".
     */
    public static String joinArgs(Object[] argsArray) {
        StringBuilder sb = new StringBuilder();
        boolean isFirstArg = true;
        for (Object arg : argsArray) {
            if (isFirstArg) {
                isFirstArg = false;
            } else {
                sb.append(StringFog.decrypt("", ""));
            }
            if (arg instanceof String) {
                sb.append(StringFog.decrypt("", ""));
                sb.append(arg);
                sb.append(StringFog.decrypt("", ""));
            } else {
                sb.append(arg);
            }
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other != null && getClass() == other.getClass();
    }

    public final AdResponse resolve(Scope scope, ClickHandlerBase caller) {
        AdResponse result = handleRequest(scope, caller);
        if (result != null) {
            Object value = result.value;
            // a result holding another handler is resolved in turn
            if (value instanceof ChainedHandler) {
                // Recursion continues until a result is null or holds a value that is not a
                // handler.
                result = ((ChainedHandler) value).resolve(scope, caller);
            }
        }
        return result;
    }

    public abstract AdResponse handleRequest(Scope scope, ClickHandlerBase caller);

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
