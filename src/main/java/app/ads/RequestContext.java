package app.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 * Builds the argument list of a script-defined handler: the call's own objects
 * first, then the extra arguments the script bound to the handler.
 */
public final class RequestContext {
    public final Object owner;

    public RequestContext(Object owner) {
        this.owner = owner;
    }

    public static ArrayList collect(RequestContext context, List boundArguments, Object[] callArguments) {
        ArrayList args = new ArrayList();
        if (callArguments != null) {
            args.addAll(Arrays.asList(callArguments));
        }
        if (boundArguments != null) {
            args.addAll(boundArguments);
        }
        return args;
    }
}
