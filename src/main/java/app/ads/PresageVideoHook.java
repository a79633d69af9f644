package app.ads;

import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

/** Hook-script function returning the opt-in video callback a Presage opt-in video holds. */
public final class PresageVideoHook extends CallbackFieldHook {

    public PresageVideoHook() {
        super(PresageOptinVideoCallback.class);
    }
}
