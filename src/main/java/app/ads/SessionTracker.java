/*
 * Tracks the foreground state, the current session id and the background time under the instance
 * lock, and drives the session callbacks from the lifecycle hooks. onForeground decides inside the
 * lock whether a new session is due. Outside the lock it then ends the old session and starts the
 * new one, and only after that notifies the observers. onBackground stamps the time and notifies
 * the observers and then the SessionReporter. Every listener and observer call is made outside the
 * lock, over copy-on-write lists, so a callback that registers another does not disturb the loop
 * in progress.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import settings.SettingsSource;

/**
 * Follows the app session: a session starts at initialisation and again when the app comes back after more than
 * the session timeout (config key {@code sessionTimeout}, ms; default 30 s) in the background. Observers hear
 * foreground/background, listeners hear session start/end. Registered with the lifecycle {@link Pool}.
 */
public final class SessionTracker extends LifecycleBase {
    public static final String TAG = "SessionTracker";
    /** Preferences file, cipher key and entry of the generated user id (read and written by SdkInitTask). */
    public static final String prefsName = "aq_session";
    public static final String cipherKey = "session_user";
    public static final String userIdKey = "user_id";
    static final long DEFAULT_TIMEOUT_MS = 30000L;

    public final Context context;
    public final SessionInfo info;
    public final SettingsSource settings;
    public final String installId;
    public final common.Callback callback;
    private final CopyOnWriteArrayList<SessionObserver> observers = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<SessionListener> listeners = new CopyOnWriteArrayList<>();
    private boolean foreground;
    private String sessionId;
    private long sessionStart;
    private long backgroundSince;
    private WeakReference<Activity> activity;
    /**
     * Set by SessionReporter's constructor; while it is null, no engagement is reported.
     */
    SessionReporter reporter;

    public SessionTracker(Context context, SessionInfo info, SettingsSource settings, boolean hasActivity, String installId,
                          common.Callback callback) {
        this.context = context;
        this.info = info;
        this.settings = settings;
        this.foreground = hasActivity;
        this.installId = installId;
        this.callback = callback;
        // Copies the install id into the shared session info so that its JSON carries it.
        info.installId = installId;
    }

    public void registerObserver(SessionObserver observer) {
        if (observer != null) {
            // addIfAbsent compares with equals, so registering the same observer twice still gets
            // one call per event.
            observers.addIfAbsent(observer);
        }
    }

    public void registerListener(SessionListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void setActivity(Activity current) {
        synchronized (this) {
            // Held weakly, so the tracker does not keep a finished activity in memory; getActivity
            // may then return null.
            activity = current != null ? new WeakReference<>(current) : null;
        }
    }

    public synchronized Activity getActivity() {
        return activity != null ? activity.get() : null;
    }

    public synchronized String getSessionId() {
        return sessionId;
    }

    public synchronized boolean isForeground() {
        return foreground;
    }

    /** Starts a new session and tells the listeners. */
    public void startSession() {
        String id;
        synchronized (this) {
            id = UUID.randomUUID().toString();
            sessionId = id;
            sessionStart = SystemClock.elapsedRealtime();
        }
        // Written before the listeners run, so they already find the new id in the session info;
        // the callback runs after every listener.
        info.sessionId = id;
        for (SessionListener listener : listeners) {
            listener.onSessionStart(id);
        }
        if (callback != null) {
            callback.run();
        }
    }

    private void endSession() {
        String id;
        long duration;
        synchronized (this) {
            id = sessionId;
            // The duration is elapsed realtime since startSession; e.g. a start at 5000 ms and an
            // end at 65000 ms give 60000.
            duration = SystemClock.elapsedRealtime() - sessionStart;
            sessionId = null;
        }
        // With no open session, nothing is reported, so a second end without a start in between
        // does nothing.
        if (id == null) {
            return;
        }
        for (SessionListener listener : listeners) {
            listener.onSessionEnd(id, duration);
        }
        SessionReporter r = reporter;
        if (r != null) {
            r.onSessionEnd(id, duration);
        }
    }

    long sessionTimeout() {
        // Falls back to 30000 ms when there are no settings or no values; otherwise optLong reads
        // the key, with the same default.
        JSONObject values = settings != null ? settings.getValues() : null;
        return values != null ? values.optLong("sessionTimeout", DEFAULT_TIMEOUT_MS) : DEFAULT_TIMEOUT_MS;
    }

    @Override
    public void onForeground(Activity current) {
        boolean newSession;
        synchronized (this) {
            foreground = true;
            // Due when no session is open, or when the background span exceeds the timeout; e.g.
            // with 30000 ms, background at 100000 and foreground at 131000 gives 31000, so a new
            // session starts, while a foreground at 130000 keeps the session. A zero
            // backgroundSince, as before the first background, skips the time test.
            newSession = sessionId == null
                    || (backgroundSince > 0 && SystemClock.elapsedRealtime() - backgroundSince > sessionTimeout());
            // Cleared so that a later foreground with no background in between does not count this
            // gap again.
            backgroundSince = 0;
        }
        setActivity(current);
        if (newSession) {
            // The end runs before the start, so listeners hear the old session close before the
            // new one opens.
            endSession();
            startSession();
        }
        for (SessionObserver observer : observers) {
            observer.onForeground(current);
        }
    }

    @Override
    public void onBackground(Activity current) {
        synchronized (this) {
            foreground = false;
            backgroundSince = SystemClock.elapsedRealtime();
        }
        for (SessionObserver observer : observers) {
            observer.onBackground(current);
        }
        // The reporter runs after the observers have heard the background.
        SessionReporter r = reporter;
        if (r != null) {
            r.onBackground();
        }
    }

    @Override
    public void onActivityResumed(Activity current) {
        // A resume only refreshes the current activity; session decisions happen in onForeground.
        setActivity(current);
    }
}
