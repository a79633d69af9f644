package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class LocalBroadcastHub {

    public static final String TAG = StringFog.decrypt("", "");
    public static final Object lock = new Object();

    public static LocalBroadcastHub instance;

    public final Context context;

    public final HashMap receiverFilters = new HashMap();
    public final HashMap actionReceivers = new HashMap();
    public final ArrayList pendingIntents = new ArrayList();

    public boolean active = true;

    public static LocalBroadcastHub getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new LocalBroadcastHub(context.getApplicationContext());
            }
            return instance;
        }
    }

    public LocalBroadcastHub(Context context) {
        this.context = context;
        new androidx.localbroadcastmanager.content.a_2(this, context.getMainLooper(), 2);
    }

    public final synchronized void unregisterAll() {
        active = false;
        synchronized (receiverFilters) {
            for (Iterator iterator = new HashMap(receiverFilters).keySet().iterator(); iterator.hasNext();) {
                BroadcastReceiver receiver = (BroadcastReceiver) iterator.next();
                unregisterReceiver(receiver);
            }
        }
    }

    public final void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receiverFilters) {
            ArrayList filters = (ArrayList) receiverFilters.remove(receiver);
            if (filters == null) return;

            for (int i = 0; i < filters.size(); i++) {
                IntentFilter filter = (IntentFilter) filters.get(i);
                for (int j = 0; j < filter.countActions(); j++) {
                    String action = filter.getAction(j);
                    ArrayList receivers = (ArrayList) actionReceivers.get(action);
                    if (receivers != null) {
                        if (receivers.size() > 0) {
                            if (receivers.get(0) == null) {
                                throw null;
                            }
                            throw new ClassCastException();
                        }
                        if (receivers.size() <= 0) {
                            actionReceivers.remove(action);
                        }
                    }
                }
            }
        }
    }
}
