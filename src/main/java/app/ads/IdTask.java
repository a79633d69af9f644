package app.ads;

import org.json.JSONObject;

/**
 * Waits for the remote config (ActionTask kind 8), then keeps the install id in the session info, opens the
 * in-app broadcast of events and reports the initialisation with the id.
 */
public final class IdTask implements InitListener {
    public final SdkInitTask task;
    public final String id;

    public IdTask(SdkInitTask task, String id) {
        this.task = task;
        this.id = id;
    }

    @Override
    public void onInitialized() {
        AdQualityController controller = (AdQualityController) task.owner;
        SessionInfo info = AdQualityController.sessionInfo(controller);
        info.installId = id;
        synchronized (controller.broadcastTargets) {
            if (controller.broadcastTargets.isEmpty()) {
                controller.broadcastTargets.add(new AdConfigHolder(task));
            }
        }
        Reporter reporter = controller.reporter;
        if (reporter != null) {
            JSONObject data = new JSONObject();
            try {
                data.put("installId", id);
                data.put("testMode", controller.testMode);
            } catch (Exception ignored) {
            }
            reporter.track("init", data, null, null);
        }
    }
}
