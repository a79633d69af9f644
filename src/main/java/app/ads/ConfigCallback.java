package app.ads;

import java.util.ArrayList;

/**
 * Told when the remote config is in place. Kind 1: the {@link AdRequestManager} target runs the requests that
 * waited for the config ({@code pending}). Other kinds run a Runnable target.
 */
public final class ConfigCallback implements InitListener {
    public final Object target;
    public final int kind;

    public ConfigCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onInitialized() {
        if (kind == 1) {
            AdRequestManager requests = (AdRequestManager) target;
            ArrayList waiting;
            synchronized (requests) {
                waiting = new ArrayList(requests.pending);
                requests.pending.clear();
            }
            for (Object task : waiting) {
                ((Runnable) task).run();
            }
        } else if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }
}
