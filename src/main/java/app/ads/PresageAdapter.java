/*
 * Adapts the Presage and Ogury SDK: it maps lookup names to SDK classes, hands out three hook
 * objects keyed by handler name, and reports the SDK version. findClassByName switches on the
 * name's hash code and then confirms with equals, so a colliding name cannot resolve to the wrong
 * class, and unknown names yield null. getSdkVersion tries a reflective static method first and
 * falls back to PresageSdk.getAdsSdkVersion; getMajorVersion builds on it. Every key is a static
 * constant assigned once in the static initializer, thirteen used for class lookup and three for
 * the handler map.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class PresageAdapter extends AdapterBase {
    /**
     * Lookup and handler names; none has a literal value here, each comes from a decrypt call in
     * the static block.
     */
    public static final String adConfigKey;
    public static final String adHandlerKey;
    public static final String bannerHandlerKey;
    public static final String interstitialActivityAltKey;
    public static final String interstitialActivityKey;
    public static final String interstitialCallbackKey;
    public static final String interstitialKey;
    public static final String optinVideoCallbackKey;
    public static final String optinVideoKey;
    public static final String oguryKey;
    public static final String presageKey;
    public static final String presageSdkKey;
    public static final String rewardItemKey;
    public static final String uiInterstitialActivityKeyA;
    public static final String uiInterstitialActivityKeyB;
    public static final String videoHandlerKey;

    @Override
    public final Class findClassByName(String name) {
        // Each case constant must equal String.hashCode of the key its branch compares; if a key
        // string changes, its case value must change with it or that class stops resolving.
        switch (name.hashCode()) {
            case -2101347995:
                if (name.equals(adConfigKey)) {
                    return AdConfig.class;
                }
                break;
            case -1907784110:
                if (name.equals(optinVideoKey)) {
                    return PresageOptinVideo.class;
                }
                break;
            case 1871097647:
                if (name.equals(uiInterstitialActivityKeyB)) {
                    return io.presage.interstitial.ui.InterstitialActivity.class;
                }
                break;
            case -1704786309:
                // Two keys resolve to this same InterstitialActivity class, just as
                // uiInterstitialActivityKeyA and uiInterstitialActivityKeyB both give the ui
                // InterstitialActivity.
                if (name.equals(interstitialActivityKey)) {
                    return InterstitialActivity.class;
                }
                break;
            case -938422005:
                if (name.equals(presageSdkKey)) {
                    return PresageSdk.class;
                }
                break;
            case -610604286:
                if (name.equals(rewardItemKey)) {
                    return RewardItem.class;
                }
                break;
            case -126768170:
                if (name.equals(interstitialActivityAltKey)) {
                    return InterstitialActivity.class;
                }
                break;
            case 76142724:
                if (name.equals(oguryKey)) {
                    return Ogury.class;
                }
                break;
            case 698887547:
                if (name.equals(interstitialKey)) {
                    return PresageInterstitial.class;
                }
                break;
            case 1067648736:
                if (name.equals(interstitialCallbackKey)) {
                    return PresageInterstitialCallback.class;
                }
                break;
            case 1346371759:
                if (name.equals(presageKey)) {
                    return Presage.class;
                }
                break;
            case 2109755994:
                if (name.equals(uiInterstitialActivityKeyA)) {
                    return io.presage.interstitial.ui.InterstitialActivity.class;
                }
                break;
            case 2128976055:
                if (name.equals(optinVideoCallbackKey)) {
                    return PresageOptinVideoCallback.class;
                }
        }

        return null;
    }

    public PresageAdapter(String name) {
        super(name);
    }

    @Override
    public final HashMap getAdapters() {
        // Each call builds a new map holding new hook instances, so separate calls never receive
        // the same hook objects.
        HashMap handlers = new HashMap<>();
        PresageAdHook adHook = new PresageAdHook();
        handlers.put(adHandlerKey, adHook);
        PresageBannerHook bannerHook = new PresageBannerHook();
        handlers.put(bannerHandlerKey, bannerHook);
        PresageVideoHook videoHook = new PresageVideoHook();
        handlers.put(videoHandlerKey, videoHook);
        return handlers;
    }

    @Override
    public final String getMajorVersion() {
        // Null when no version was found; otherwise String.split treats the decoded separator as a
        // regular expression and returns the whole string as element 0 when it does not occur.
        String version = this.getSdkVersion();
        if (version != null) {
            return version.split(StringFog.decrypt("", ""))[0];
        }

        return null;
    }

    @Override
    public final String getSdkVersion() {
        String version = null;

        try {
            // Invokes a static no-argument method found by name; a missing class or method, a
            // failed invocation or a ClassCastException from a non-String result all go to the
            // catch, while a null result is returned without trying the fallback.
            String className = StringFog.decrypt("", "");
            Class sdkClass = Class.forName(className);
            String methodName = StringFog.decrypt("", "");
            Method versionMethod = sdkClass.getMethod(methodName);
            return (String) versionMethod.invoke(null);
        } catch (Exception e) {
            // Falls back to the version reported by the bundled Presage SDK
            try {
                // Throwable is caught here so that linkage errors from PresageSdk also end in a
                // null version instead of propagating.
                version = PresageSdk.getAdsSdkVersion();
            } catch (Throwable ignored) {
            }
            return version;
        }
    }

    static {
        // Runs once at class initialization, so findClassByName and getAdapters always see every
        // key assigned; each decrypt call must stay paired with its own field.
        String key = StringFog.decrypt("", "");
        adHandlerKey = key;
        key = StringFog.decrypt("", "");
        bannerHandlerKey = key;
        key = StringFog.decrypt("", "");
        videoHandlerKey = key;
        key = StringFog.decrypt("", "");
        interstitialActivityAltKey = key;
        key = StringFog.decrypt("", "");
        interstitialActivityKey = key;
        key = StringFog.decrypt("", "");
        uiInterstitialActivityKeyA = key;
        key = StringFog.decrypt("", "");
        uiInterstitialActivityKeyB = key;
        key = StringFog.decrypt("", "");
        oguryKey = key;
        key = StringFog.decrypt("", "");
        presageKey = key;
        key = StringFog.decrypt("", "");
        presageSdkKey = key;
        key = StringFog.decrypt("", "");
        interstitialKey = key;
        key = StringFog.decrypt("", "");
        interstitialCallbackKey = key;
        key = StringFog.decrypt("", "");
        optinVideoKey = key;
        key = StringFog.decrypt("", "");
        optinVideoCallbackKey = key;
        key = StringFog.decrypt("", "");
        rewardItemKey = key;
        key = StringFog.decrypt("", "");
        adConfigKey = key;
    }
}
