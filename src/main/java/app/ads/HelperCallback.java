package app.ads;

import org.json.JSONObject;

/**
 * The answer of the first-run check (ActionTask kind 11) for the waiting bootstrap step kept in {@code helper}:
 * on the very first run (nothing was stored yet) the install is reported once.
 */
public final class HelperCallback implements Runnable {
    public final AppHelper helper;
    public final boolean firstRun;

    public HelperCallback(AppHelper helper, boolean firstRun) {
        this.helper = helper;
        this.firstRun = firstRun;
    }

    @Override
    public void run() {
        Logger.debug(Constants.TAG, "first run: " + firstRun);
        if (!firstRun) {
            return;
        }
        Reporter reporter = AdQualityController.getInstance().reporter;
        if (reporter != null) {
            reporter.track("install", new JSONObject(), null, null);
        }
    }
}
