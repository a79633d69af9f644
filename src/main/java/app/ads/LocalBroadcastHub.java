/*
 * An in-process broadcast hub with one instance per process. Receivers register intent filters,
 * which are indexed by action. sendBroadcast matches an intent against the receivers for its
 * action, queues the matches and posts one handler message. executePendingBroadcasts then drains
 * the queue and calls each receiver. Both receiverFilters maps and the pending queue are guarded
 * by the receiverFilters monitor. unregisterAll switches the hub off, so later sends return false.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class LocalBroadcastHub {

    /**
     * Passed to IntentFilter.match as the log tag for match tracing.
     */
    public static final String TAG = StringFog.decrypt("", "");
    public static final Object lock = new Object();

    /**
     * Created lazily by getInstance under lock and never reset.
     */
    public static LocalBroadcastHub instance;

    public final Context context;

    /**
     * Maps each receiver to every filter it registered, so unregisterReceiver can find the action
     * lists it appears in. Its monitor also guards actionReceivers and pendingIntents.
     */
    public final HashMap receiverFilters = new HashMap();
    /**
     * Maps each action string to the records whose filters list that action. A filter with three
     * actions puts one shared record into three lists.
     */
    public final HashMap actionReceivers = new HashMap();
    public final ArrayList pendingIntents = new ArrayList();

    /**
     * Cleared by unregisterAll; once it is false, sendBroadcast returns false without matching.
     */
    public boolean active = true;

    public static final int MSG_EXEC_PENDING_BROADCASTS = 1;

    /**
     * Runs on the main looper, so message-driven delivery happens on the main thread.
     */
    public final Handler handler;

    /** A receiver registered for one filter (the elements of actionReceivers' lists). */
    public static final class Record {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        /**
         * Marks a record already matched during the current sendBroadcast pass, so it is added at
         * most once; the flag is reset before that call returns.
         */
        public boolean broadcasting;
        /**
         * Set when the receiver is unregistered, so deliveries already queued for it are skipped.
         */
        public boolean dead;

        public Record(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }

    /** An intent waiting to be delivered to the receivers that matched it. */
    public static final class Pending {
        public final Intent intent;
        public final ArrayList receivers;

        public Pending(Intent intent, ArrayList receivers) {
            this.intent = intent;
            this.receivers = receivers;
        }
    }

    /**
     * Uses the application context, so the instance does not keep the caller's activity or service
     * alive.
     */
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
        this.handler = new androidx.localbroadcastmanager.content.a_2(this, context.getMainLooper(), 2);
    }

    public final void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receiverFilters) {
            Record record = new Record(filter, receiver);
            // A receiver can register several filters; they build up in one list per receiver.
            ArrayList filters = (ArrayList) receiverFilters.get(receiver);
            if (filters == null) {
                filters = new ArrayList(1);
                receiverFilters.put(receiver, filters);
            }
            filters.add(filter);
            // A filter with no actions is kept in receiverFilters but is added to no action list,
            // so no broadcast ever reaches it.
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList records = (ArrayList) actionReceivers.get(action);
                if (records == null) {
                    records = new ArrayList(1);
                    actionReceivers.put(action, records);
                }
                records.add(record);
            }
        }
    }

    /** Queues the intent for the receivers whose filters match it; true if any did. */
    public final boolean sendBroadcast(Intent intent) {
        if (!active) {
            return false;
        }
        synchronized (receiverFilters) {
            String action = intent.getAction();
            String type = intent.resolveTypeIfNeeded(context.getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set categories = intent.getCategories();
            // An intent with no action, or an action nobody registered, matches nothing and
            // returns false.
            ArrayList records = action != null ? (ArrayList) actionReceivers.get(action) : null;
            if (records == null) {
                return false;
            }
            ArrayList matched = null;
            for (int i = 0; i < records.size(); i++) {
                Record record = (Record) records.get(i);
                if (record.broadcasting) {
                    continue;
                }
                // IntentFilter.match returns a negative code on a mismatch, so only non-negative
                // results count as matches.
                if (record.filter.match(action, type, scheme, data, categories, TAG) >= 0) {
                    if (matched == null) {
                        matched = new ArrayList();
                    }
                    matched.add(record);
                    record.broadcasting = true;
                }
            }
            if (matched == null) {
                return false;
            }
            // Clears the per-pass flags so these records can match the next broadcast.
            for (int i = 0; i < matched.size(); i++) {
                ((Record) matched.get(i)).broadcasting = false;
            }
            pendingIntents.add(new Pending(intent, matched));
            // Sends a message only if none is waiting. Several sends before delivery therefore
            // share one message, and one drain delivers them all.
            if (!handler.hasMessages(MSG_EXEC_PENDING_BROADCASTS)) {
                handler.sendEmptyMessage(MSG_EXEC_PENDING_BROADCASTS);
            }
            return true;
        }
    }

    /** Delivers the queued intents (on the main looper). */
    public final void executePendingBroadcasts() {
        // Loops until the queue is empty, so intents queued by receivers during delivery are also
        // handled in this call.
        while (true) {
            Pending[] batch;
            synchronized (receiverFilters) {
                if (pendingIntents.isEmpty()) {
                    return;
                }
                // Takes a snapshot and releases the lock before calling receivers, so a receiver
                // can send, register or unregister without blocking on this lock.
                batch = (Pending[]) pendingIntents.toArray(new Pending[0]);
                pendingIntents.clear();
            }
            for (Pending pending : batch) {
                for (int j = 0; j < pending.receivers.size(); j++) {
                    Record record = (Record) pending.receivers.get(j);
                    // A receiver unregistered after its intent was queued is skipped here; it is
                    // not called late.
                    if (!record.dead) {
                        record.receiver.onReceive(context, pending.intent);
                    }
                }
            }
        }
    }

    public final synchronized void unregisterAll() {
        // Cleared first, so broadcasts sent while receivers are being removed are refused.
        active = false;
        synchronized (receiverFilters) {
            // Iterates over a copy, because unregisterReceiver removes entries from
            // receiverFilters and would otherwise break this iterator.
            for (Iterator iterator = new HashMap(receiverFilters).keySet().iterator(); iterator.hasNext();) {
                BroadcastReceiver receiver = (BroadcastReceiver) iterator.next();
                unregisterReceiver(receiver);
            }
        }
    }

    public final void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receiverFilters) {
            ArrayList filters = (ArrayList) receiverFilters.remove(receiver);
            // Unknown or already removed receivers are ignored.
            if (filters == null) return;

            for (int i = 0; i < filters.size(); i++) {
                IntentFilter filter = (IntentFilter) filters.get(i);
                for (int j = 0; j < filter.countActions(); j++) {
                    String action = filter.getAction(j);
                    ArrayList receivers = (ArrayList) actionReceivers.get(action);
                    if (receivers != null) {
                        // Walks backward so remove(k) does not shift the records still to be
                        // checked.
                        for (int k = receivers.size() - 1; k >= 0; k--) {
                            Record record = (Record) receivers.get(k);
                            if (record.receiver == receiver) {
                                record.dead = true;
                                receivers.remove(k);
                            }
                        }
                        // Empty action lists are dropped, so a later send for that action stops at
                        // the null lookup.
                        if (receivers.size() <= 0) {
                            actionReceivers.remove(action);
                        }
                    }
                }
            }
        }
    }
}
