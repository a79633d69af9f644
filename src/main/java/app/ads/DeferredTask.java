/*
 * Callback whose reset first unregisters it from a NetworkReceiver's listener list and then
 * re-runs deferred work chosen by mode. Mode 0 expects owner to be a TaskRunnable targeting a
 * ReportSender. It submits a new mode-6 TaskRunnable to BackgroundRunner unless the sender is
 * closed. Any other mode expects a RequestTask whose manager is an AdRequestManager, and it calls
 * requestAd again with the stored request and callback.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class DeferredTask implements Callback {
    public final int mode;
    public final BaseHandler owner;
    public final Object request;
    public final Object callback;

    public DeferredTask(BaseHandler owner, Object request, Object callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void reset() {
        switch (this.mode) {
            case 0:
                // TaskRunnable mode 6 parked itself here: request = its listener, callback = its payload
                NetworkReceiver senderReceiver = ((ReportSender) ((TaskRunnable) this.owner).target).receiver;
                // The listener list is changed while holding the receiver's monitor, and removal
                // happens before the closed check, so the callback is detached even when the work
                // is dropped.
                synchronized (senderReceiver) {
                    senderReceiver.listeners.remove(this);
                }
                ReportSender sender = (ReportSender) ((TaskRunnable) this.owner).target;
                // A sender closed in the meantime gets only a log line; no task is resubmitted.
                if (sender.closed) {
                    Logger.info(ReportSender.TAG, StringFog.decrypt("", ""));
                    return;
                }
                TaskRunnable task = new TaskRunnable(sender, this.request, this.callback, 6);
                try {
                    BackgroundRunner.execute(task);
                    return;
                } catch (Throwable e) {
                    StringUtils.logException(Constants.TAG, StringFog.decrypt("", ""), e, false);
                    return;
                }
            default:
                NetworkReceiver receiver = ((AdRequestManager) ((RequestTask) this.owner).manager).callback.receiver;
                synchronized (receiver) {
                    receiver.listeners.remove(this);
                }
                ((AdRequestManager) ((RequestTask) this.owner).manager).requestAd((TrackingEvent) this.request, (AdResultCallback) this.callback);
        }
    }
}
