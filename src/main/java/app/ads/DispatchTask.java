package app.ads;

import java.util.ArrayList;

public final class DispatchTask
    implements Task
{

    public final ArrayList argList;
    public final ClickTracker dispatcher;
    public final Scope context;
    public final ClickHandlerBase session;

    public DispatchTask(ArrayList arraylist, ClickTracker callqueue, Scope callchainshared, ClickHandlerBase callhandler)
    {
        argList = arraylist;
        dispatcher = callqueue;
        context = callchainshared;
        session = callhandler;
    }

    @Override
    public final void run()
    {
        argList.add(0, this);
        ClickTracker callqueue = dispatcher;
        Scope callchainshared = context;
        try {
            callqueue.track(callchainshared, callchainshared.root, session, argList);
        } finally {
            argList.remove(0);
        }
    }
}
