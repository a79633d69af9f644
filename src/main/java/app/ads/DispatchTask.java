/*
 * Runs a deferred ClickTracker.track call with a saved scope, its root, a handler and arguments,
 * putting this task at index zero of the argument list for the length of the call.
 */
package app.ads;

import java.util.ArrayList;

public final class DispatchTask
    implements Task
{

    public final ArrayList argList;
    public final ClickTracker dispatcher;
    public final Scope context;
    public final ClickHandlerBase session;

    public DispatchTask(ArrayList args, ClickTracker function, Scope scope, ClickHandlerBase handler)
    {
        argList = args;
        dispatcher = function;
        context = scope;
        session = handler;
    }

    @Override
    public final void run()
    {
        // The finally removes the inserted task, so the shared list returns to its prior contents
        // even when track throws.
        argList.add(0, this);
        try {
            dispatcher.track(context, context.root, session, argList);
        } finally {
            argList.remove(0);
        }
    }
}
