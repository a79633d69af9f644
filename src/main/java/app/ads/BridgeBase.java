package app.ads;

import java.util.ArrayList;

import runtime.CallContext;

/**
 * An object a hook script can call methods on by name ({@code obj.method(args)}); {@link #invoke} answers the call
 * itself. {@code kind} tells the bridges apart.
 */
public abstract class BridgeBase {
    public final int kind;

    public BridgeBase(int kind) {
        this.kind = kind;
    }

    /** Answers {@code method(args)} called by the script that runs on {@code handler} in {@code scope}. */
    public abstract Object invoke(ClickHandlerBase handler, String method, ArrayList args, CallContext context,
            Scope scope);
}
