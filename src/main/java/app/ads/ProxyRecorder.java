package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/*
 * Background detection: LifecycleCallbacks role 2 posts ActionTask 14 on the sink
 * 500 ms after a pause; any other callback cancels it. The tracker (name) hears
 * onActivity when the app went to the background, onResumed when it came back.
 */
public final class ProxyRecorder {
    public final Object sink;
    public final Object name;
    public boolean skipNulls;
    public final LifecycleCallbacks callbacks;

    public ProxyRecorder(ActivityTracker tracker) {
        this.sink = new Handler(Looper.getMainLooper());
        this.name = tracker;
        this.callbacks = new LifecycleCallbacks(this, 2);
    }
}
