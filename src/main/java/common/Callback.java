package common;

import app.ads.AdQualityController;
import app.ads.AppContainer;
import app.ads.ConfigLoader;
import app.ads.SdkInitTask;

import org.json.JSONObject;

/**
 * A callback bound to the object that created it, told apart by {@code kind}. Kind 10 is the session tracker's
 * "new session started" callback into the init task: once the library is up, a new session (the app came back
 * after the session timeout) refreshes the remote config. The first session, at init, is left to the config holder.
 */
public final class Callback implements Runnable {
    public final Object owner;
    public final int kind;

    public Callback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 10 || !(owner instanceof SdkInitTask)) {
            return;
        }
        Object controllerObject = ((SdkInitTask) owner).owner;
        if (!(controllerObject instanceof AdQualityController)) {
            return;
        }
        AdQualityController controller = (AdQualityController) controllerObject;
        ConfigLoader loader = controller.configLoader;
        if (loader == null || !controller.isInitialized()) {
            return;
        }
        loader.fetch(AdQualityController.sessionInfo(controller), false, new ConfigLoader.Listener() {
            @Override
            public void onConfig(JSONObject config, boolean fromNetwork) {
                AppContainer.configHolder().apply(config, true);
            }
        });
    }
}
