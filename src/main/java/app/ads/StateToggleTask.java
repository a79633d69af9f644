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
                NetworkReceiver disconnectedReceiver = (NetworkReceiver) owner.target;
                synchronized (disconnectedReceiver) {
                    disconnectedReceiver.registered = false;
                }
                disconnectedReceiver.notifyListeners();
                return;
            case 1:
                NetworkReceiver connectedReceiver = (NetworkReceiver) owner.target;
                synchronized (connectedReceiver) {
                    connectedReceiver.registered = true;
                }
                HashSet listeners = null;
                synchronized (connectedReceiver) {
                    listeners = new HashSet(connectedReceiver.listeners);
                }
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    ((Callback) it.next()).reset();
                }
                return;
            default:
                NetworkReceiver offlineReceiver = (NetworkReceiver) owner.target;
                offlineReceiver.notifyListeners();
                synchronized (offlineReceiver) {
                    offlineReceiver.registered = false;
                }
                return;
        }
    }
}
