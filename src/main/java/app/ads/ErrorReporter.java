/*
 * Turns a loosely typed argument list into one StringUtils.report call. Arguments 0 and 1 are the
 * message and the throwable, and optional later arguments carry a JSONObject of details and a
 * boolean flag. The error id joins the caller's tag to a hex hash of the message, so identical
 * messages from one caller share an id.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ErrorReporter extends StringUtils {
    static {
        StringFog.decrypt("", "");
    }

    public ErrorReporter(int errorCode) {
        super(errorCode);
    }

    public static void logError(ClickHandlerBase caller, ArrayList suppliedArgs) {
        String message = (String) StringUtils.getArg(suppliedArgs, 0, String.class);
        // String.valueOf turns a null message into "null", so hashCode cannot fail here.
        String errorId = caller.getTag() + StringFog.decrypt("", "") + Integer.toHexString(String.valueOf(message).hashCode());
        Throwable throwable = (Throwable) StringUtils.getArg(suppliedArgs, 1, Throwable.class);
        // At index 2 sits either the details object or the flag; when details come first, the flag
        // is read from index 3. A missing or wrongly typed flag becomes false.
        if (suppliedArgs.size() > 2) {
            JSONObject details;
            boolean flag;
            if (StringUtils.hasArg(suppliedArgs, 2, JSONObject.class)) {
                details = (JSONObject) StringUtils.getArg(suppliedArgs, 2, JSONObject.class);
                flag = suppliedArgs.size() > 3 && StringUtils.hasArg(suppliedArgs, 3, Boolean.class)
                        ? ((Boolean) StringUtils.getArg(suppliedArgs, 3, Boolean.class)).booleanValue() : false;
            } else {
                flag = StringUtils.hasArg(suppliedArgs, 2, Boolean.class)
                        ? ((Boolean) StringUtils.getArg(suppliedArgs, 2, Boolean.class)).booleanValue() : false;
                details = null;
            }
            String callerName = caller.getTag();
            try {
                // Report failures are swallowed, so logError itself does not throw from reporting.
                StringUtils.report(callerName, message, errorId, throwable, null, details, true, false, flag);
            } catch (Throwable ignored) {
                // failures while reporting are swallowed
            }
        } else {
            String callerName = caller.getTag();
            try {
                // With two or fewer arguments, details are null and the flag is false.
                StringUtils.report(callerName, message, errorId, throwable, null, null, true, false, false);
            } catch (Throwable ignored) {
                // failures while reporting are swallowed
            }
        }
    }
}
