package app.ads;

import java.util.ArrayList;
import java.util.Iterator;

public final class ClearListenersTask
    extends BaseHandler
{
    public final int mode;
    public final ListenerHolder target;

    
    public ClearListenersTask(ListenerHolder holder, int i)
    {
        this.mode = i;
        this.target = holder;
    }

    @Override
    public final void run()
    {
        switch(mode)
        {
            default:
                ListenerHolder holder = target;
            {
                // Notify a copy of the listener list, then drop the originals
                ArrayList l;
                if(holder.listeners != null)
                {
                    l = new ArrayList(holder.listeners);
                } else
                {
                    l = new ArrayList();
                }
                Iterator it = l.iterator();
                do
                {
                    if(!it.hasNext())
                        break;
                    
                    ((Listener)it.next()).notifyCleared();
                } while(true);
                holder = target;
                ArrayList listeners;
                synchronized(holder)
                {
                    listeners = holder.listeners;
                }
                if(listeners != null)
                    listeners.clear();
                target.listeners = null;
                target.pending = null;
                return;
            }
            case 0: 
                MainThreadPoster.post(new IndexedRunnable(this, 12));
                break;
        }
    }
}
