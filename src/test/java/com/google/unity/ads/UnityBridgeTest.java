/*
 * Checks that the Unity plugin's callback classes and task runnables forward each ad event, with
 * its arguments, to the Unity-side listener interfaces. Each listener is a dynamic proxy that
 * appends "tag.method[args]" to a synchronized list. fire makes one SDK-side call and polls until
 * that list grows, because delivery happens on another thread. Anonymous ad subclasses record what
 * the plugin installs into an Installed record. Each test then compares the exact ordered list of
 * entries, so the order of the fire calls sets the expected order.
 */
package com.google.unity.ads;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.*;
import com.google.android.gms.ads.admanager.*;
import com.google.android.gms.ads.appopen.*;
import com.google.android.gms.ads.interstitial.*;
import com.google.android.gms.ads.preload.*;
import com.google.android.gms.ads.rewarded.*;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.unity.ads.admanager.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.*;

/** The plugin's runnables carry each ad event, with its values, to the Unity-side listener. */
@RunWith(RobolectricTestRunner.class)
public class UnityBridgeTest {
    /**
     * The list is synchronized because proxies append to it from the plugin's delivery threads
     * while the test thread polls its size.
     */
    private final List<String> heard = Collections.synchronizedList(new ArrayList<>());
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdError showError = new AdError(1, "show", "d");
    private final LoadAdError loadError = new LoadAdError(3, "no fill", "d");
    /**
     * The expected strings show these arguments reaching the listener as "[2, 1500, USD]":
     * precision, micros, then currency code.
     */
    private final AdValue paid = new AdValue(2, "USD", 1500L);
    /**
     * The expected strings show this reward forwarded as "[coins, 5.0]", with the integer amount
     * turned into a floating value.
     */
    private final RewardItem reward = new RewardItem() {
        public String getType() { return "coins"; }
        public int getAmount() { return 5; }
    };

    /** What the plugin installed on a stand-in ad. */
    private static final class Installed {
        FullScreenContentCallback content;
        OnPaidEventListener paid;
        AppEventListener appEvents;
        OnUserEarnedRewardListener reward;
        ServerSideVerificationOptions options;
        boolean shown;
    }

    /**
     * The returned ad stores the content callback, paid listener and verification options the
     * plugin sets, and show keeps the reward listener, so a test can fire the reward later through
     * r.reward.
     */
    private static RewardedAd rewardedAd(Installed r) {
        return new RewardedAd() {
            public void setFullScreenContentCallback(FullScreenContentCallback c) { r.content = c; }
            public void setOnPaidEventListener(OnPaidEventListener l) { r.paid = l; }
            public void setServerSideVerificationOptions(ServerSideVerificationOptions s) { r.options = s; }
            public void show(Activity a, OnUserEarnedRewardListener l) { r.reward = l; }
        };
    }

    /**
     * The handler builds the entry from the tag, the method name and Arrays.toString of the
     * arguments, and adds nothing after the name for a no-argument call. For example,
     * onAppEvent("level", "7") on tag "m" gives "m.onAppEvent[level, 7]". It returns null for
     * every call.
     */
    @SuppressWarnings("unchecked")
    private <T> T listener(String tag, Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            heard.add(tag + "." + m.getName() + (a == null ? "" : Arrays.toString(a)));
            return null;
        });
    }

    /** Makes the SDK's call, which the plugin posts to a thread as a runnable, and waits for the listener. */
    private void fire(Runnable sdkCall) throws InterruptedException {
        // The wait ends at the first new entry, or after 500 sleeps of 10 ms (about 5 seconds). A
        // timeout returns silently and is caught by the test's final assertEquals instead.
        int before = heard.size();
        sdkCall.run();
        for (int i = 0; i < 500 && heard.size() == before; i++) {
            Thread.sleep(10);
        }
    }

    /** Plays the SDK for one loaded ad (content, paid, load-failure events); returns what the listener should hear. */
    private List<String> fullScreen(Installed in, AdLoadCallback<?> load, String tag, String loaded, String failed)
            throws InterruptedException {
        // Each fire waits for its entry before the next call, so these seven events land in heard
        // in this order.
        fire(in.content::onAdDismissedFullScreenContent);
        fire(in.content::onAdClicked);
        fire(in.content::onAdImpression);
        fire(in.content::onAdShowedFullScreenContent);
        fire(() -> in.content.onAdFailedToShowFullScreenContent(showError));
        fire(() -> in.paid.onPaidEvent(paid));
        fire(() -> load.onAdFailedToLoad(loadError));
        // The loaded entry comes first because callers fire onAdLoaded before calling this method.
        return Arrays.asList(tag + "." + loaded, tag + ".onAdDismissedFullScreenContent", tag + ".onAdClicked",
                tag + ".onAdImpression", tag + ".onAdShowedFullScreenContent",
                tag + ".onAdFailedToShowFullScreenContent[" + showError + "]", tag + ".onPaidEvent[2, 1500, USD]",
                tag + "." + failed + "[" + loadError + "]");
    }

    @Test
    public void eachFullScreenFormatForwardsLoadContentPaidAndErrorEvents() throws Exception {
        Installed i = new Installed(), o = new Installed(), r = new Installed(), m = new Installed();
        // The load callback's onAdLoaded makes the plugin install its content callback and paid
        // listener on the anonymous ad, which the test reads back from i.
        Interstitial$3 iLoad = new Interstitial$3(new Interstitial(activity, listener("i", UnityInterstitialAdCallback.class)));
        fire(() -> iLoad.onAdLoaded(new InterstitialAd() {
            public void setFullScreenContentCallback(FullScreenContentCallback c) { i.content = c; }
            public void setOnPaidEventListener(OnPaidEventListener l) { i.paid = l; }
            public void show(Activity a) { }
        }));
        // The list is copied into an ArrayList because Arrays.asList is fixed-size and later
        // formats are appended with addAll.
        List<String> expected = new ArrayList<>(
                fullScreen(i, iLoad, "i", "onInterstitialAdLoaded", "onInterstitialAdFailedToLoad"));
        UnityAppOpenAd$3 oLoad = new UnityAppOpenAd$3(new UnityAppOpenAd(activity, listener("o", UnityAppOpenAdCallback.class)));
        fire(() -> oLoad.onAdLoaded(new AppOpenAd() {
            public ResponseInfo getResponseInfo() { return null; }
            public void setFullScreenContentCallback(FullScreenContentCallback c) { o.content = c; }
            public void setOnPaidEventListener(OnPaidEventListener l) { o.paid = l; }
        }));
        expected.addAll(fullScreen(o, oLoad, "o", "onAppOpenAdLoaded", "onAppOpenAdFailedToLoad"));
        UnityRewardedAd$3 rLoad = new UnityRewardedAd$3(new UnityRewardedAd(activity, listener("r", UnityRewardedAdCallback.class)));
        fire(() -> rLoad.onAdLoaded(rewardedAd(r)));
        expected.addAll(fullScreen(r, rLoad, "r", "onRewardedAdLoaded", "onRewardedAdFailedToLoad"));
        UnityAdManagerInterstitialAd manager = new UnityAdManagerInterstitialAd(activity,
                listener("m", UnityAdManagerInterstitialAdCallback.class));
        UnityAdManagerInterstitialAd$4 mLoad = new UnityAdManagerInterstitialAd$4(manager);
        fire(() -> mLoad.onAdLoaded(new AdManagerInterstitialAd() {
            public void setAppEventListener(AppEventListener l) { m.appEvents = l; }
            public void setFullScreenContentCallback(FullScreenContentCallback c) { m.content = c; }
            public void setOnPaidEventListener(OnPaidEventListener l) { m.paid = l; }
            public void show(Activity a) { m.shown = true; }
        }));
        expected.addAll(fullScreen(m, mLoad, "m", "onInterstitialAdLoaded", "onInterstitialAdFailedToLoad"));
        fire(() -> m.appEvents.onAppEvent("level", "7"));
        // show is not wrapped in fire because it adds no listener entry; the assertion on m.shown
        // checks that it reached the ad.
        manager.show();

        expected.add("m.onAppEvent[level, 7]");
        assertEquals(expected, heard);
        assertTrue(m.shown);
    }

    @Test
    public void rewardsVerificationOptionsAndPollFailuresReachTheirListener() throws Exception {
        // Polling id "p1" with nothing preloaded makes each format report a load failure; the
        // three failures share the noAd suffix below.
        fire(() -> new Interstitial(activity, listener("i", UnityInterstitialAdCallback.class)).pollAd("p1"));
        fire(() -> new UnityAppOpenAd(activity, listener("o", UnityAppOpenAdCallback.class)).pollAd("p1"));
        Installed r = new Installed();
        UnityRewardedAd rw = new UnityRewardedAd(activity, listener("r", UnityRewardedAdCallback.class));
        // The ad is set directly, without a load, so the plugin's show reaches it and stores the
        // reward listener and the options.
        rw.rewardedAd = rewardedAd(r);
        fire(() -> rw.pollAd("p1"));
        ServerSideVerificationOptions options = new ServerSideVerificationOptions();
        rw.setServerSideVerificationOptions(options);
        rw.show();
        fire(() -> r.reward.onUserEarnedReward(reward));
        UnityRewardedInterstitialAd ri = new UnityRewardedInterstitialAd(activity,
                listener("ri", UnityRewardedInterstitialAdCallback.class));
        ri.loadAd("unit-ri", new AdRequest());
        // The test takes the load callback that the SDK class keeps in its static loading field
        // and hands it an ad whose show reuses r.reward for the reward listener.
        RewardedInterstitialAd.loading.onAdLoaded(new RewardedInterstitialAd() {
            public void show(Activity a, OnUserEarnedRewardListener l) { r.reward = l; }
        });
        ri.show();
        fire(() -> r.reward.onUserEarnedReward(reward));

        String noAd = "[3: No ad preloaded for p1 ()]";
        assertEquals(Arrays.asList("i.onInterstitialAdFailedToLoad" + noAd, "o.onAppOpenAdFailedToLoad" + noAd,
                "r.onRewardedAdFailedToLoad" + noAd, "r.onUserEarnedReward[coins, 5.0]",
                "ri.onUserEarnedReward[coins, 5.0]"), heard);
        // This checks that the exact options object given to the plugin reached the ad.
        assertSame(options, r.options);
    }

    @Test
    public void preloadersForwardPreloadedFailedAndExhaustedEachToItsOwnCallback() throws Exception {
        ResponseInfo info = new ResponseInfo();
        PreloadConfiguration config = new PreloadConfiguration();
        // All three preloaders start under the same id "p1". Each SDK preloader class keeps its
        // own static callbacks map, so the three lookups below do not collide.
        assertTrue(new UnityAppOpenAdPreloader(listener("o", UnityPreloadCallback.class)).start("p1", config)
                && new UnityInterstitialAdPreloader(listener("i", UnityPreloadCallback.class)).start("p1", config)
                && new UnityRewardedAdPreloader(listener("r", UnityPreloadCallback.class)).start("p1", config));
        List<PreloadCallbackV2> sdk = Arrays.asList(AppOpenAdPreloader.callbacks.get("p1"),
                InterstitialAdPreloader.callbacks.get("p1"), RewardedAdPreloader.callbacks.get("p1"));
        List<String> expected = new ArrayList<>();
        for (int k = 0; k < 3; k++) {
            PreloadCallbackV2 callback = sdk.get(k);
            fire(() -> callback.onAdPreloaded("p1", info));
            fire(() -> callback.onAdFailedToPreload("p1", showError));
            fire(() -> callback.onAdsExhausted("p1"));
            // For k = 0, 1, 2 this gives "o", "i", "r", matching the app-open, interstitial,
            // rewarded order of the sdk list.
            String tag = "oir".substring(k, k + 1);
            expected.addAll(Arrays.asList(tag + ".onAdPreloaded[p1, " + info + "]",
                    tag + ".onAdFailedToPreload[p1, " + showError + "]", tag + ".onAdsExhausted[p1]"));
        }
        assertEquals(expected, heard);
    }

    @Test
    public void bannerForwardsViewEventsPaidAndAppEventsAndAppliesSizes() throws Exception {
        UnityAdManagerBannerView banner = new UnityAdManagerBannerView(activity,
                listener("b", UnityAdManagerAdListener.class));
        banner.create("unit-1");
        AdManagerAdView view = (AdManagerAdView) banner.adView;
        // The view is hidden first, and the test ends by requiring it visible, so the plugin's
        // handling of the calls below must show it again.
        view.setVisibility(View.GONE);
        AdSize size = new AdSize(320, 50);
        banner.setAdSizes(Collections.singletonList(size));
        fire(view.adListener::onAdLoaded);
        fire(view.adListener::onAdOpened);
        fire(view.adListener::onAdClosed);
        fire(view.adListener::onAdClicked);
        fire(view.adListener::onAdImpression);
        fire(() -> view.adListener.onAdFailedToLoad(loadError));
        // The paid listener is built from the banner's own callback class rather than taken from
        // the view.
        fire(() -> new UnityAdManagerBannerView$2(banner).onPaidEvent(paid));
        fire(() -> view.appEventListener.onAppEvent("level", "7"));

        assertEquals(Arrays.asList("b.onAdLoaded", "b.onAdOpened", "b.onAdClosed", "b.onAdClicked",
                "b.onAdImpression", "b.onAdFailedToLoad[" + loadError + "]", "b.onPaidEvent[2, 1500, USD]",
                "b.onAppEvent[level, 7]"), heard);
        assertArrayEquals(new AdSize[] {size}, view.adSizes);
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void everyRunnableReachesItsListenerAndWithNoneSetDoesNothing() {
        // With null listeners every runnable must run without throwing, and nothing is recorded.
        // The second pass repeats the same runs with recording proxies.
        runEveryKind(false); // none of them throws
        runEveryKind(true);
        // The count is 18 AdEventTask kinds less one (17), plus 6 × 6 + 5 + 3 = 44 from the loop,
        // plus the 3 final tasks, giving 64: one entry for each of those runs.
        assertEquals(64, heard.size()); // all but kind 16 (options for no ad) reach the listener
    }

    private <T> T listenerIf(boolean listening, Class<T> type) {
        return listening ? listener("l", type) : null;
    }

    private void runEveryKind(boolean listening) {
        // Every object is built with a null activity, so none of the runnables below may need one.
        Interstitial it = new Interstitial(null, listenerIf(listening, UnityInterstitialAdCallback.class));
        UnityAppOpenAd ao = new UnityAppOpenAd(null, listenerIf(listening, UnityAppOpenAdCallback.class));
        UnityRewardedAd rw = new UnityRewardedAd(null, listenerIf(listening, UnityRewardedAdCallback.class));
        UnityAdManagerBannerView b = new UnityAdManagerBannerView(null, listenerIf(listening, UnityAdManagerAdListener.class));
        UnityAdManagerInterstitialAd am = new UnityAdManagerInterstitialAd(null,
                listenerIf(listening, UnityAdManagerInterstitialAdCallback.class));
        UnityPreloadCallback p = listenerIf(listening, UnityPreloadCallback.class);
        // These are the SDK-facing callbacks of the three preloaders in app-open, interstitial,
        // rewarded order. PreloaderLoadTask uses pre[a / 2], so a = 0 and 1 go to app open, 2 and
        // 3 to interstitial, and 4 and 5 to rewarded.
        Object[] pre = {new UnityAppOpenAdPreloader(p).sdkCallback(),
            new UnityInterstitialAdPreloader(p).sdkCallback(), new UnityRewardedAdPreloader(p).sdkCallback()};
        // A row's position is the kind number passed to AdEventTask, so inserting or reordering
        // rows changes which event each target receives.
        Object[][] events = {{new Interstitial$1(it), showError}, {new Interstitial$2(it), paid},
            {new Interstitial$3(it), loadError}, {new UnityAppOpenAd$1(ao), paid}, {new UnityAppOpenAd$2(ao), showError},
            {new UnityAppOpenAd$3(ao), loadError}, {pre[0], "p1"}, {pre[1], "p1"}, {new UnityRewardedAd$1(rw), paid},
            {new UnityRewardedAd$2(rw), showError}, {new UnityRewardedAd$3(rw), loadError},
            {new UnityRewardedAd$4(rw), reward}, {pre[2], "p1"}, {new UnityRewardedInterstitialAd$2$1(
                new UnityRewardedInterstitialAd$2(new UnityRewardedInterstitialAd(null,
                listenerIf(listening, UnityRewardedInterstitialAdCallback.class)))), reward},
            {it, loadError}, {ao, loadError}, {rw, null}, {rw, loadError}};
        for (int a = 0; a < events.length; a++) {
            new AdEventTask(a, events[a][0], events[a][1]).run();
        }
        // These results pair with a. For example, a = 3 runs kind 3 on pre[1] with showError, and
        // a = 5 runs kind 5 on pre[2] with a ResponseInfo.
        Object[] results = {new ResponseInfo(), showError, new ResponseInfo(), showError, showError, new ResponseInfo()};
        Object[][] manager = {{new UnityAdManagerBannerView$1(b), loadError}, {new UnityAdManagerBannerView$2(b), paid},
            {new UnityAdManagerInterstitialAd$1(am), showError}, {new UnityAdManagerInterstitialAd$2(am), paid},
            {new UnityAdManagerInterstitialAd$4(am), loadError}};
        // Each listener task takes a kind from 0 to 5 for the callback it wraps.
        for (int a = 0; a < 6; a++) {
            new PreloaderLoadTask(pre[a / 2], "p1", results[a], a).run();
            new InterstitialListenerTask(new Interstitial$1(it), a).run();
            new AppOpenAdListenerTask(new UnityAppOpenAd$2(ao), a).run();
            new RewardedAdListenerTask(new UnityRewardedAd$2(rw), a).run();
            new AdManagerInterstitialListenerTask(new UnityAdManagerInterstitialAd$1(am), a).run();
            new AdManagerBannerViewTask(new UnityAdManagerBannerView$1(b), a).run();
            // Only five manager rows exist, so kind 5 is skipped for AdManagerEventTask.
            if (a < 5) {
                new AdManagerEventTask(a, manager[a][0], manager[a][1]).run();
            }
            // There are three load callbacks, one per format, chosen by a.
            if (a < 3) {
                new AdLoadCallbackTask(new AdLoadCallback[] {new Interstitial$3(it), new UnityAppOpenAd$3(ao),
                    new UnityRewardedAd$3(rw)}[a], a).run();
            }
        }
        // Kinds 0 and 1 carry the app event name and data. Kind 2 on the interstitial load
        // callback carries neither.
        new AdManagerRequestTask(new UnityAdManagerBannerView$3(b), "level", "7", 0).run();
        new AdManagerRequestTask(new UnityAdManagerInterstitialAd$3(am), "level", "7", 1).run();
        new AdManagerInterstitialTask(new UnityAdManagerInterstitialAd$4(am), 2).run();
    }
}
