package app.ads;

import android.app.Activity;

import java.util.List;

/**
 * A full-screen ad of one network as its hook processor ({@link #host}) sees it: the ad object and its type.
 * {@link ShowActivityTask} records the ad's activity events through it.
 */
public final class AdWrapper {
    public final ClickHandlerBase host;
    public final Object ad;
    public final String adType;

    public AdWrapper(ClickHandlerBase host, Object ad, String adType) {
        this.host = host;
        this.ad = ad;
        this.adType = adType;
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
