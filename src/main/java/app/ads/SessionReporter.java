/*
 * Measures foreground time. The constructor installs this object as the tracker's reporter and
 * registers an observer that stamps the start of each foreground span. The tracker calls
 * onBackground to report the elapsed span as an engagement event, and onSessionEnd to clear the
 * stamp. A stamp of 0 means no span is open.
 */
package app.ads;

import android.os.SystemClock;

import org.json.JSONObject;

/** Measures the time the app spends in the foreground per session and reports it each time the app goes to the background. */
public final class SessionReporter {
    public final SessionTracker tracker;
    private long foregroundSince;

    public SessionReporter(SessionTracker tracker) {
        this.tracker = tracker;
        tracker.reporter = this;
        // Counting starts at construction only if the tracker is already in the foreground;
        // otherwise the first onForeground opens the span.
        foregroundSince = tracker.isForeground() ? SystemClock.elapsedRealtime() : 0L;
        // The anonymous observer overrides both callbacks, so the null task it carries is never
        // used.
        tracker.registerObserver(new SessionObserver(null) {
            @Override
            public void onForeground(android.app.Activity activity) {
                synchronized (SessionReporter.this) {
                    foregroundSince = SystemClock.elapsedRealtime();
                }
            }

            @Override
            public void onBackground(android.app.Activity activity) {
            }
        });
    }

    /**
     * The stamp is read and cleared under the lock, so a second background with no foreground in
     * between reports nothing; e.g. foreground at 10000 ms and background at 25000 ms reports
     * 15000.
     */
    void onBackground() {
        long since;
        synchronized (this) {
            since = foregroundSince;
            foregroundSince = 0L;
        }
        if (since > 0) {
            report(SystemClock.elapsedRealtime() - since);
        }
    }

    /**
     * The tracker ends a returning session before its observers run, so the observer above sets a
     * fresh stamp after this clear.
     */
    void onSessionEnd(String sessionId, long durationMs) {
        synchronized (this) {
            foregroundSince = 0L;
        }
    }

    private void report(long foregroundMs) {
        Reporter reporter = AdQualityController.getInstance().reporter;
        if (reporter == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("sessionId", tracker.getSessionId());
            data.put("foregroundMs", foregroundMs);
        } catch (Exception ignored) {
        }
        reporter.track("engagement", data, null, null);
    }
}
