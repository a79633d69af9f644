/*
 * Runs one of two actions on an AdManager, chosen by mode. Mode 0 posts a TaskRunnable2 wrapping
 * this task with code 12 to MainThreadPoster. Any other mode tells every listener it was cleared,
 * then empties the listener list and sets both listeners and pending to null.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Iterator;

public final class ClearListenersTask
    extends BaseHandler
{
    public final int mode;
    public final AdManager manager;

    
    public ClearListenersTask(AdManager holder, int i)
    {
        this.mode = i;
        this.manager = holder;
    }

    @Override
    public final void execute()
    {
        switch(mode)
        {
            default:
                AdManager holder = manager;
            {
                // Notify a copy of the listener list, then drop the originals
                ArrayList l;
                if(holder.listeners != null)
                {
                    // Iterating a copy lets a listener's notifyCleared change the manager's list
                    // without a ConcurrentModificationException; a null list simply means there is
                    // nobody to notify.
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
                holder = manager;
                ArrayList listeners;
                // Only the read of the field is guarded by the manager's lock; the clear below
                // runs outside it.
                synchronized(holder)
                {
                    listeners = holder.listeners;
                }
                if(listeners != null)
                    listeners.clear();
                // After this the manager holds no listeners and no pending work, so later code
                // must accept null in both fields.
                manager.listeners = null;
                manager.pending = null;
                return;
            }
            case 0: 
                MainThreadPoster.post(new TaskRunnable2(this, 12));
                break;
        }
    }
}
