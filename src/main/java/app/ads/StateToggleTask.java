/*
 * Runs one of three updates on the NetworkReceiver held by the owner task, chosen by mode. Mode 0
 * marks the receiver disconnected and then notifies its listeners. Mode 1 marks it connected and
 * calls reset on each listener. Any other mode notifies the listeners first and marks the receiver
 * disconnected afterwards.
 */
package app.ads;

import java.util.HashSet;
import java.util.Iterator;

public final class StateToggleTask extends BaseHandler {
    public final int mode;
    public final TaskRunnable owner;

    public StateToggleTask(TaskRunnable owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                NetworkReceiver networkReceiver = (NetworkReceiver) owner.target;
                // The flag is written under the receiver's lock, while notifyListeners is called
                // outside it.
                synchronized (networkReceiver) {
                    ((NetworkReceiver) owner.target).connected = false;
                }
                ((NetworkReceiver) owner.target).notifyListeners();
                return;
            case 1:
                NetworkReceiver networkReceiver2 = (NetworkReceiver) owner.target;
                synchronized (networkReceiver2) {
                    ((NetworkReceiver) owner.target).connected = true;
                }
                NetworkReceiver networkReceiver3 = (NetworkReceiver) owner.target;
                HashSet hashSetCopy = null;
                synchronized (networkReceiver3) {
                    // Listeners are copied under the lock and iterated outside it, so a reset that
                    // adds or removes listeners does not disturb this loop.
                    hashSetCopy = new HashSet(networkReceiver3.listeners);
                }
                Iterator it = hashSetCopy.iterator();
                while (it.hasNext()) {
                    ((Callback) it.next()).reset();
                }
                return;
            default:
                NetworkReceiver networkReceiver4 = (NetworkReceiver) owner.target;
                // This is the reverse of mode 0: listeners are notified while connected still
                // holds its previous value.
                networkReceiver4.notifyListeners();
                NetworkReceiver networkReceiver5 = networkReceiver4;
                synchronized (networkReceiver5) {
                    networkReceiver4.connected = false;
                }
                return;
        }
    }
}
