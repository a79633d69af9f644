// Stand-in for the obfuscated main-looper Handler of the bundled local broadcast manager: delivers queued broadcasts.
package androidx.localbroadcastmanager.content;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ads.LocalBroadcastHub;

public final class a_2 extends Handler {
    public final LocalBroadcastHub hub;
    public final int kind;

    public a_2(LocalBroadcastHub hub, Looper looper, int kind) {
        super(looper);
        this.hub = hub;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == LocalBroadcastHub.MSG_EXEC_PENDING_BROADCASTS) {
            hub.executePendingBroadcasts();
        } else {
            super.handleMessage(msg);
        }
    }
}
