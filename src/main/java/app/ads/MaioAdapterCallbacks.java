package app.ads;

import jp.maio.sdk.android.MaioAdsListenerInterface;

/** Hook-script function returning the maio listener a maio ad object holds. */
public final class MaioAdapterCallbacks extends CallbackFieldHook {

    public MaioAdapterCallbacks() {
        super(MaioAdsListenerInterface.class);
    }
}
