package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.Executors;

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
                NetworkReceiver witness = ((RequestHandler) ((TaskRunnable) this.owner).third).receiver;
                synchronized (witness) {
                    witness.listeners.remove(this);
                }
                RequestHandler owner = (RequestHandler) ((TaskRunnable) this.owner).third;
                AdRequest adRequest = (AdRequest) this.request;
                ResponseCallback responseCallback = (ResponseCallback) this.callback;
                if (owner.stopped) {
                    Logger.log(RequestHandler.TAG, StringFog.decrypt("", ""));
                    return;
                }
                TaskRunnable task = new TaskRunnable(owner, adRequest, responseCallback, 6);
                String tag = Tags.TAG;
                try {
                    Executors.newSingleThreadExecutor().execute(task);
                    return;
                } catch (Throwable e) {
                    StringUtils.logException(Tags.TAG, StringFog.decrypt("", ""), e, false);
                    return;
                }
            default:
                NetworkReceiver receiver = ((AdRequestManager) ((RequestHolder) this.owner).manager).callback.receiver;
                synchronized (receiver) {
                    receiver.listeners.remove(this);
                }
                ((AdRequestManager) ((RequestHolder) this.owner).manager).requestAd((TrackingEvent) this.request, (AdResult) this.callback);
        }
    }
}
