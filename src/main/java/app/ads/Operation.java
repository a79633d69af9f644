/*
 * Base for evaluable nodes. run wraps execute: it records the node in scope.pendingNodes for the
 * duration of the call and turns any failure other than ErrorHandler into an ErrorHandler carrying
 * the node text and the cause.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class Operation {
    public abstract AdResponse execute(Scope scope, ClickHandlerBase handler);

    public int getPriority() {
        return 1;
    }

    public int getStackCost(Scope scope) {
        return 1;
    }

    public final AdResponse run(Scope scope, ClickHandlerBase handler) {
        AdResponse response;
        try {
            scope.pendingNodes.add(this);
            response = execute(scope, handler);
            // removeFrom runs only on success; when execute throws, the node stays in
            // pendingNodes.
            scope.removeFrom(this);
        } catch (ErrorHandler e) {
            // An ErrorHandler is rethrown as is, so a nested failure is not wrapped a second time.
            throw e;
        } catch (Throwable th) {
            String str = StringFog.decrypt("", "") + this + "\n" + th;
            throw new ErrorHandler(handler, scope, str, th);
        }
        return response;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends on class alone, so two instances of the same subclass are equal unless
        // that subclass overrides this.
        return this == obj || (obj != null && getClass() == obj.getClass());
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
