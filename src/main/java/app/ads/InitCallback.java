package app.ads;

/**
 * The init task's "remote config is in place" step, given to the config holder (told once): it applies the config
 * to the endpoint settings and starts the ad-network adapters once. Queued on the ad-network manager too, it reports
 * the status of the networks found once the manager has started them ({@link #run()}).
 */
public final class InitCallback implements InitListener, Runnable {
    public final SdkInitTask task;

    public InitCallback(SdkInitTask task) {
        this.task = task;
    }

    @Override
    public void onInitialized() {
        AdQualityController controller = (AdQualityController) task.owner;
        AdQualityController.configListener(controller).onInitialized();
        PlacementWatcher watcher = controller.placementWatcher;
        if (watcher != null) {
            watcher.start();
        }
    }

    @Override
    public void run() {
        AdQualityController controller = (AdQualityController) task.owner;
        AdManager manager = controller.placementManager;
        Reporter reporter = controller.reporter;
        if (manager == null || reporter == null) {
            return;
        }
        org.json.JSONObject data = new org.json.JSONObject();
        try {
            java.util.HashMap states;
            synchronized (manager) {
                states = new java.util.HashMap(manager.states);
            }
            for (Object key : states.keySet()) {
                data.put(String.valueOf(key), String.valueOf(states.get(key)));
            }
        } catch (Exception ignored) {
        }
        reporter.track("networks", data, null, null);
    }
}
