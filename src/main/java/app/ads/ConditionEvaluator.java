/*
 * Acts as a ProbeMatcher that accepts a bridge only when the source hook's filter agrees: its
 * matcher, if present, must accept the bridge, and its condition, if present, must return a truthy
 * result. Both values of mode follow the same steps. The condition is called with the stored
 * scope, that scope's root, env, and the stored arguments with the bridge placed first.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

public final class ConditionEvaluator implements ProbeMatcher {
    public final int mode;
    public final List arguments;
    public final HookEntry source;
    public final Scope context;
    public final ClickHandlerBase env;

    public ConditionEvaluator(HookEntry source, Scope context, ClickHandlerBase env, List arguments, int mode) {
        this.mode = mode;
        this.source = source;
        this.context = context;
        this.env = env;
        this.arguments = arguments;
    }

    @Override
    public final boolean accept(ReflectiveBridge bridge) {
        switch (this.mode) {
            case 0: {
                // The filter is read from source on each call, not captured at construction.
                HookFilter filter = this.source.filter;
                ProbeMatcher matcher = filter.matcher;
                boolean accepted = false;
                // A null matcher imposes no check; a rejecting matcher leaves accepted false and
                // the condition is not evaluated.
                if (matcher == null || matcher.accept(bridge)) {
                    if (filter.condition != null) {
                        // The bridge is passed to the condition as its first argument
                        ArrayList callArguments = new ArrayList<>(this.arguments);
                        callArguments.add(0, bridge);
                        ClickTracker condition = filter.condition;
                        Scope scope = this.context;
                        // The condition's result is reduced to a boolean through isTruthy.
                        accepted = condition.track(scope, scope.root, this.env, callArguments).isTruthy();
                    } else {
                        // With no condition, the matcher's verdict alone decides.
                        accepted = true;
                    }
                }
                return accepted;
            }
            default: {
                HookFilter filter = this.source.filter;
                ProbeMatcher matcher = filter.matcher;
                boolean accepted = false;
                if (matcher == null || matcher.accept(bridge)) {
                    if (filter.condition != null) {
                        ArrayList callArguments = new ArrayList<>(this.arguments);
                        callArguments.add(0, bridge);
                        ClickTracker condition = filter.condition;
                        Scope scope = this.context;
                        accepted = condition.track(scope, scope.root, this.env, callArguments).isTruthy();
                    } else {
                        accepted = true;
                    }
                }
                return accepted;
            }
        }
    }
}
