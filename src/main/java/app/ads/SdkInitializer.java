package app.ads;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.CopyOnWriteArraySet;

/*
 * Holds the host's init listeners and the initialised flag; once set initialised, the listeners are told
 * of the success (TaskRunnable2 19) and dropped. Creating it registers the lifecycle pool.
 */
public final class SdkInitializer {
    public static final String TAG = StringFog.decrypt("", "");

    public final Context context;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    /** Every listener the host gave; told of a network too new for this library also after the success. */
    public final CopyOnWriteArraySet registered = new CopyOnWriteArraySet();
    private boolean initialized;

    public SdkInitializer(Context context) {
        this.context = context;
        Pool.register(context);
    }

    public final void addListener(ISAdQualityInitListener listener) {
        if (listener == null) {
            return;
        }
        listeners.add(listener);
        registered.add(listener);
        if (isInitialized()) {
            MainThreadPoster.post(new TaskRunnable2(this, 19));
        }
    }

    public final synchronized boolean isInitialized() {
        return initialized;
    }

    public final void setInitialized(boolean value) {
        synchronized (this) {
            initialized = value;
        }
        if (value) {
            MainThreadPoster.post(new TaskRunnable2(this, 19));
        }
    }
}
