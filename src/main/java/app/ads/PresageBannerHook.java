package app.ads;

import io.presage.common.AdConfig;

/** Hook-script function returning the ad config a Presage banner holds. */
public final class PresageBannerHook extends CallbackFieldHook {

    public PresageBannerHook() {
        super(AdConfig.class);
    }
}
