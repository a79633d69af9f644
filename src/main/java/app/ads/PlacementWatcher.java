package app.ads;

import android.content.Context;

/**
 * Starts the ad-network manager once the remote config is in place: runs the start-up chain (TaskRunnable2 20) that
 * finds the ad-network SDKs present and hooks them. Runs once.
 */
public final class PlacementWatcher {
    public static final String STATE_STORE = "aq_state";
    public final AdManager manager;
    private RuntimeState state;

    public PlacementWatcher(AdManager manager) {
        this.manager = manager;
    }

    public void start() {
        AdQualityController controller = AdQualityController.getInstance();
        Context context = controller.appContext;
        RuntimeState begin;
        synchronized (this) {
            if (state != null || context == null) {
                return;
            }
            AppHelper helper = null;
            try {
                helper = new AppHelper(context, context.getDatabasePath(STATE_STORE + ".db").getPath(), STATE_STORE);
            } catch (Throwable t) {
                Logger.warn(AdQualityController.TAG, "state store unavailable: " + t);
            }
            boolean enabled = AppContainer.configHolder().isEnabled();   // whether or not InitStepTask 4 ran yet
            state = new RuntimeState(enabled, new RuntimeState.Services(manager, helper), context);
            begin = state;
        }
        MainThreadPoster.post(new TaskRunnable2(begin, 20));
    }
}
