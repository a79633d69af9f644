package app.ads;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;

/**
 * A full-screen ad that a hook script watches (the native watchFullScreenAd), as its hook processor ({@link #host})
 * sees it: the ad object and its type. In the lifecycle pool it takes the next activity created as the ad's and
 * posts a {@link ShowActivityTask} when that activity is created (0) and when it is destroyed (1).
 */
public final class AdWrapper extends LifecycleBase {
    public final ClickHandlerBase host;
    public final Object ad;
    public final String adType;
    private Activity shown;

    public AdWrapper(ClickHandlerBase host, Object ad, String adType) {
        this.host = host;
        this.ad = ad;
        this.adType = adType;
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle bundle) {
        if (shown == null) {
            shown = activity;
            MainThreadPoster.post(new ShowActivityTask(this, activity, 0));
        }
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        if (activity == shown) {
            Pool pool = Pool.getInstance();
            synchronized (pool) {
                pool.items.remove(this);
            }
            MainThreadPoster.post(new ShowActivityTask(this, activity, 1));
        }
    }

    /** The script arguments of an activity event of the ad: the activity, then the ad and its type when known. */
    public static List buildPayload(AdWrapper wrapper, Activity activity) {
        List params = ClickHandlerBase.buildParams(wrapper.host, activity);
        if (wrapper.ad != null) {
            params.add(wrapper.ad);
            params.add(wrapper.adType);
        }
        return params;
    }
}
