package app.ads;

/**
 * A one-shot step of the init task run once the remote config is in place (ActionTask kind 9). Step 4: the config
 * decides whether the library stays enabled (config key {@code enabled}, default true).
 */
public final class InitStepTask implements Banner {
    public final SdkInitTask task;
    public final int step;

    public InitStepTask(SdkInitTask task, int step) {
        this.task = task;
        this.step = step;
    }

    @Override
    public void onInitialized() {
        if (step != 4) {
            return;
        }
        AdQualityController controller = (AdQualityController) task.owner;
        if (!AppContainer.configHolder().isEnabled()) {   // the config just put in place; the settings copy follows later
            synchronized (controller) {
                controller.disabledByConfig = true;
                controller.enabled = false;
            }
            Logger.info(AdQualityController.TAG, "disabled by remote config");
        }
    }
}
