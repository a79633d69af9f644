/*
 * Sends each reported change to every script function in the registry's clickTracker list, running
 * each one in the handler's global scope.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

/*
 * Watches for changes the processor's scripts report (notifyChanged): each change goes to the watched
 * script functions (the registry's clickTracker list).
 */
public final class ChangeWatcher {
    public final ClientRegistry registry;

    public ChangeWatcher(ClientRegistry registry) {
        this.registry = registry;
    }

    public final void notifyChanged(List args) {
        ClickHandlerBase handler = (ClickHandlerBase) registry.handler;
        Object targets = registry.clickTracker;
        // Nothing runs until a handler is set and clickTracker holds a List.
        if (handler == null || !(targets instanceof List)) {
            return;
        }
        // A copy of the list is iterated, so targets added or removed during a call do not affect
        // this pass.
        for (Object target : new ArrayList((List) targets)) {
            ClickTracker function = (ClickTracker) target;
            Scope scope = handler.scope;
            try {
                function.track(scope, scope.root, handler, args != null ? new ArrayList(args) : new ArrayList());
            } catch (Throwable e) {
                new ErrorHandler(handler, scope, function.name, e).report(handler.getTag());
            }
        }
    }
}
