/*
 * Tracks whether the device has network connectivity, for senders that must wait until it does.
 * The constructor sets the connected flag from the active network and registers the receiver for
 * one broadcast action, using an unexported registration on API 33 and above. Each broadcast is
 * passed to a background TaskRunnable in mode 4, which reads the intent and the current connection
 * and posts a StateToggleTask. Senders read connected and add deferred tasks to listeners while
 * holding this object's lock, and notifyListeners copies that set under the same lock.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashSet;

/*
 * Receives network broadcasts and holds the callbacks waiting on them.
 */
public final class NetworkReceiver extends BroadcastReceiver {
    public static final String TAG = StringFog.decrypt("", "");
    public boolean connected = false;
    public final HashSet listeners = new HashSet<>();
    public final Context context;

    public NetworkReceiver(Context context) {
        // Keeping the application context means the registration is not tied to a shorter-lived
        // context that was passed in, such as an activity.
        this.context = context.getApplicationContext();
        Logger.debug(TAG, StringFog.decrypt("", ""));
        // Start from the current state, as a sticky connectivity broadcast would give it
        try {
            NetworkInfo info = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            this.connected = info != null && info.isConnected();
        } catch (Throwable t) {
            // If the lookup throws, the receiver assumes it is connected and does not hold senders
            // back.
            this.connected = true;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringFog.decrypt("", ""));
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(this, filter);
        }
    }

    /*
     * Are we connected to a network.
     */
    public static boolean isNetworkConnected(NetworkReceiver receiver, Context context) {
        NetworkInfo activeNetworkInfo;
        // With a null context no lookup happens and the method returns false.
        if (context != null) {
            activeNetworkInfo = ((ConnectivityManager) context.getSystemService(StringFog.decrypt("",
                    ""))).getActiveNetworkInfo();
        } else {
            activeNetworkInfo = null;
        }
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            String message = StringFog.decrypt("", "") + activeNetworkInfo.getTypeName()
                    + StringFog.decrypt("", "");
            Logger.info(TAG, message);
            return true;
        }
        return false;
    }

    /*
     * Copies the listeners under the lock, then goes through the copy.
     */
    public final void notifyListeners() {
        HashSet callbacks;
        synchronized (this) {
            callbacks = new HashSet<>(this.listeners);
        }
        for (Callback callback : (HashSet<Callback>) callbacks) {
            callback.getClass();
        }
    }

    /**
     * Synchronized so that it reads connected under the same lock that TaskRunnable mode 6 takes
     * on the receiver.
     */
    public final synchronized boolean isConnected() {
        return connected;
    }

    /*
     * Hands the broadcast to a background task.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        MainThreadPoster.runInBackground(new TaskRunnable(this, intent, context, 4));
    }
}
