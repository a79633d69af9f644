/*
 * Evaluates a script call. The callee is resolved first, then every argument from left to right.
 * The result is chosen by the callee's type, checked in a fixed order: script function, error
 * reporter, native extractor, invokable. Any other callee throws.
 */
package app.ads;

import java.util.ArrayList;

/** A call {@code f(args)}: f may be a script function, a native ValueExtractor or an Invokable. */
public final class CallNode extends ChainedHandler {
    public final ChainedHandler callee;
    public final ChainedHandler[] arguments;

    public CallNode(ChainedHandler callee, ArrayList arguments) {
        this.callee = callee;
        // Copies the list into a fixed array once, when the node is built.
        this.arguments = (ChainedHandler[]) arguments.toArray(new ChainedHandler[0]);
    }

    /**
     * Each argument resolves in the same scope, and values keep the argument order, so the i-th
     * value lands in the callee's i-th parameter.
     */
    public static ArrayList evaluate(ChainedHandler[] arguments, Scope scope, ClickHandlerBase handler) {
        ArrayList values = new ArrayList(arguments.length);
        for (ChainedHandler argument : arguments) {
            values.add(argument.resolve(scope, handler).value);
        }
        return values;
    }

    @Override
    public final AdResponse handleRequest(Scope scope, ClickHandlerBase handler) {
        Object function = this.callee.resolve(scope, handler).value;
        // Arguments are evaluated before the callee's type is checked, so their side effects
        // happen even when the call then fails.
        ArrayList args = evaluate(this.arguments, scope, handler);
        if (function instanceof ClickTracker) {
            // The call gets a fresh frame under the global scope root rather than the caller's
            // frame.
            return new AdResponse(((ClickTracker) function).track(scope, scope.root, handler, args).value);
        }
        if (function instanceof ErrorReporter) {
            ErrorReporter.logError(handler, args);
            return new AdResponse(null);
        }
        if (function instanceof ValueExtractor) {
            // A null handler gives the native a null call context.
            return new AdResponse(((ValueExtractor) function).extract(args, handler != null ? handler.callContext : null));
        }
        if (function instanceof Invokable) {
            return new AdResponse(((Invokable) function).invoke(args));
        }
        throw new ErrorHandler(handler, scope, "not a function: " + this.callee, null);
    }

    @Override
    public final String toString() {
        return this.callee + "(" + ChainedHandler.joinArgs(this.arguments) + ")";
    }
}
