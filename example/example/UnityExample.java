/*
 * Drives the ad bridge classes without a host engine. Each ad wrapper gets a proxy listener from
 * listener. The tasks the plugin would post are each built with their target and a number and then
 * run directly on this thread, in the order of an ad's life: load, content events, paid, and for
 * the rewarded ad its reward. Every call a proxy receives is appended to the buffer for its tag in
 * HEARD, and all buffers are printed at the end.
 */
package example;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdPreloader;
import com.google.android.gms.ads.preload.PreloadConfiguration;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.unity.ads.*;
import com.google.unity.ads.admanager.*;

import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plays Unity's part of the bridge: hands in a listener for an interstitial, a rewarded ad and a banner, runs the
 * plugin's runnables as the plugin posts them for load, show, paid and reward events, and prints what each heard.
 */
public final class UnityExample {
    /**
     * LinkedHashMap keeps tags in first-use order, so the printout runs interstitial, rewarded,
     * banner, preloader. StringBuffer's synchronized appends let callbacks arriving on other
     * threads write to a buffer.
     */
    private static final Map<String, StringBuffer> HEARD = new LinkedHashMap<>();

    public static void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdValue paid = new AdValue(1, "USD", 2500L);

        Interstitial interstitial = new Interstitial(activity, listener("interstitial", UnityInterstitialAdCallback.class));
        new PreloaderLoadTask(interstitial, "unit-interstitial", new AdRequest(), 6).run();
        new AdLoadCallbackTask(new Interstitial$3(interstitial), 0).run();
        Interstitial$1 content = new Interstitial$1(interstitial);
        new InterstitialListenerTask(content, 3).run();
        new AdEventTask(1, new Interstitial$2(interstitial), paid).run();
        new InterstitialListenerTask(content, 0).run();

        UnityRewardedAd rewarded = new UnityRewardedAd(activity, listener("rewarded", UnityRewardedAdCallback.class));
        new PreloaderLoadTask(rewarded, "unit-rewarded", new AdRequest(), 8).run();
        new AdLoadCallbackTask(new UnityRewardedAd$3(rewarded), 2).run();
        new RewardedAdListenerTask(new UnityRewardedAd$2(rewarded), 3).run();
        new AdEventTask(8, new UnityRewardedAd$1(rewarded), paid).run();
        new AdEventTask(11, new UnityRewardedAd$4(rewarded), new RewardItem() {
            public String getType() { return "coins"; }
            public int getAmount() { return 10; }
        }).run();

        UnityAdManagerBannerView banner = new UnityAdManagerBannerView(activity,
                listener("banner", UnityAdManagerAdListener.class));
        banner.create("unit-banner");
        new AdManagerEventTask(5, banner, Arrays.asList(new AdSize(320, 50))).run();
        new AdManagerEventTask(6, banner, new AdManagerAdRequest()).run();
        UnityAdManagerBannerView$1 events = new UnityAdManagerBannerView$1(banner);
        new AdManagerBannerViewTask(events, 2).run();
        new AdManagerBannerViewTask(events, 4).run();
        new AdManagerEventTask(1, new UnityAdManagerBannerView$2(banner), paid).run();
        new AdManagerRequestTask(new UnityAdManagerBannerView$3(banner), "level", "7", 0).run();

        // nothing preloaded for a poll: a failed load; a preloader started with the SDK: the SDK's preload event
        interstitial.pollAd("preload-1");
        new UnityInterstitialAdPreloader(listener("preloader", UnityPreloadCallback.class))
                .start("preload-1", new PreloadConfiguration());
        // Fires the preload callback the SDK stored for this key, as the SDK would once the ad is
        // ready.
        InterstitialAdPreloader.callbacks.get("preload-1").onAdPreloaded("preload-1", new ResponseInfo());
        // Both results may arrive asynchronously, so the wait needs text in the preloader's buffer
        // and the no-ad message in the interstitial's. Because indexOf > 0 is required, that
        // message cannot be the buffer's very first text.
        ExampleHost.await(() -> HEARD.get("preloader").length() > 0
                && HEARD.get("interstitial").indexOf("No ad preloaded") > 0);

        HEARD.forEach((tag, heard) -> System.out.println("Unity " + tag + " listener heard: " + heard));
    }

    @SuppressWarnings("unchecked")
    private static <T> T listener(String tag, Class<T> type) {
        // computeIfAbsent gives each tag a single buffer, so a second listener made with the same
        // tag appends to the same text.
        StringBuffer heard = HEARD.computeIfAbsent(tag, t -> new StringBuffer());
        // The proxy implements only the given interface. Each call appends the method name and,
        // when there are arguments, their Arrays.toString form, with a comma before every entry
        // after the first. It then returns null, so a listener method returning a primitive would
        // make the proxy throw.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            heard.append(heard.length() == 0 ? "" : ", ").append(m.getName()).append(a == null ? "" : Arrays.toString(a));
            return null;
        });
    }
}
