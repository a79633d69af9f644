/*
 * Builds the tables of native functions that a network's hook script can call, keyed by the name
 * the script uses. forNetwork asks table for the named network and, when that gives nothing, falls
 * back to the network that networkOf derives from the adapter's class. Every table is a new
 * HashMap, so a caller can add more to it. addViewFunctions puts the shared view, timer and
 * lifecycle natives into a given table, and rest cuts the trailing arguments that those natives
 * bind to the script function.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * The native functions ({@link ValueExtractor}s) a network's hook script can call, by network and function name.
 * A network's {@link AdapterBase#getAdapters()} adds the table of its network to its own functions.
 */
public final class NativeFunctions {

    /**
     * Only static members, so no instance is ever made.
     */
    private NativeFunctions() {
    }

    /**
     * The functions of {@code network} (e.g. "applovin", "unity", "gma"); for a name it does not know, those of the
     * network the adapter {@code owner} hooks, else an empty table.
     */
    public static HashMap forNetwork(String network, AdapterBase owner) {
        // Every case in table puts at least one entry, so the map is empty only for a null or
        // unknown name. For example, forNetwork("foo", a SmaatoAdapter) gets an empty table for
        // "foo", then networkOf gives "smaato" and the ten smaato functions come back. An adapter
        // that networkOf does not match gives null, and so an empty table.
        HashMap f = table(network, owner);
        return f.isEmpty() ? table(networkOf(owner), owner) : f;
    }

    /** The network a hook adapter class stands for, when the class serves one network only. */
    static String networkOf(AdapterBase owner) {
        // The checks run in order and the first match wins. Any adapter class not listed gives
        // null.
        if (owner instanceof MediationHost) {
            return "amazon";
        }
        if (owner instanceof SmaatoAdapter) {
            return "smaato";
        }
        if (owner instanceof InMobiInitializer) {
            return "inmobi";
        }
        if (owner instanceof UnityInitializer) {
            return "unity";
        }
        if (owner instanceof InneractiveRequest) {
            return "inneractive";
        }
        if (owner instanceof NamedAdapter) {
            return "vungle";
        }
        if (owner instanceof ScopeExecutor) {
            return "mintegral";
        }
        if (owner instanceof AdapterImpl) {
            return "yandex";
        }
        if (owner instanceof VersionInfoAdapter) {
            return "gma";
        }
        if (owner instanceof TrackingAdapter) {
            return "pangle";
        }
        return null;
    }

    /**
     * A fresh map on each call, so entries added to one result never reach another. A null network
     * gives an empty map.
     */
    private static HashMap table(String network, AdapterBase owner) {
        HashMap f = new HashMap();
        if (network == null) {
            return f;
        }
        switch (network) {
            case "applovin":
                // The array position becomes the ApiDispatcher code, so "getZoneId" is 0 and
                // "isVideoAd" is 16. Reordering or inserting names shifts every code after that
                // point.
                String[] appLovin = {"getZoneId", "getType", "getSize", "getAdIdNumber", "setAdVideoPlaybackListener",
                        "getIconUri", "setAdClickListener", "setNativeEventListener", "getMainImageUri", "subscribe",
                        "getMessageData", "unregisterReceiver", "registerReceiver", "getBroadcastManager", "isRewarded",
                        "isBanner", "isVideoAd"};
                for (int i = 0; i < appLovin.length; i++) {
                    f.put(appLovin[i], new ApiDispatcher(owner, i));
                }
                break;
            case "max":
                // The one max function uses AdObjectAccessor code 29, the code right after the
                // last gma code (28).
                f.put("getCreativeId", new AdObjectAccessor(owner, 29));
                break;
            case "unity":
                String[] unity = {"getDiagnosticPlacementId", "getGameId", "getLoadOptionsData", "getLoadOptions",
                        "getListener", "getPlacementId", "getOpportunityId", "setBannerListener"};
                for (int i = 0; i < unity.length; i++) {
                    // Codes start at 17, just past applovin's 0 to 16, so the ApiDispatcher codes
                    // never collide: "getDiagnosticPlacementId" is 17 and "setBannerListener" is
                    // 24.
                    f.put(unity[i], new ApiDispatcher(owner, 17 + i));
                }
                // AdObjectAccessor codes 6 to 10 follow meta's 0 to 5.
                f.put("getBannerListener", new AdObjectAccessor(owner, 6));
                f.put("getBannerPlacementId", new AdObjectAccessor(owner, 7));
                f.put("getWebViewEventCategory", new AdObjectAccessor(owner, 8));
                f.put("getTrackingToken", new AdObjectAccessor(owner, 9));
                f.put("getStringTags", new AdObjectAccessor(owner, 10));
                f.put("getWebRequestEvent", new WebRequestEventFunction());
                break;
            case "meta":
                String[] meta = {"getDynamicLoader", "setInterstitialListener", "getConstant1", "getConstant2",
                        "getPlacementId", "getAdViewPlacementId"};
                for (int i = 0; i < meta.length; i++) {
                    // Meta takes AdObjectAccessor codes 0 to 5 by array position.
                    f.put(meta[i], new AdObjectAccessor(owner, i));
                }
                break;
            case "gma":
                String[] gma = {"setAdListener", "getAdListener", "getAdUnitId", "getAdSize", "getStarRatingView",
                        "getStoreView", "getPriceView", "getAdvertiserView", "getMediaView", "getImageView", "getIconView",
                        "getHeadlineView", "getBodyView", "getCallToActionView", "setAdManagerAdListener",
                        "getAdManagerAdListener", "getAdManagerAdUnitId", "getResponseInfo"};
                for (int i = 0; i < gma.length; i++) {
                    // Codes 11 + i run from "setAdListener" at 11 to "getResponseInfo" at 28.
                    f.put(gma[i], new AdObjectAccessor(owner, 11 + i));
                }
                f.put("getUnifiedAdvertiserView", new AdvertiserViewGetter());
                f.put("getUnifiedCallToActionView", new CallToActionViewGetter());
                f.put("getContentCallToActionView", new ContentCallToActionGetter());
                f.put("getAppInstallStarRatingView", new StarRatingViewGetter());
                f.put("getPublisherAdListener", new PublisherAdListenerGetter());
                break;
            case "hybid":
                // From here on, each function gets its own extractor class instead of a coded
                // dispatcher. The same name, for example "getCompanionClickThrough" in hybid and
                // smaato, maps to different classes because each network has its own table.
                f.put("getStringField", new AdFieldExtractor());
                f.put("toJson", new AdJsonGetter());
                f.put("getBeacons", new BeaconsFunction());
                f.put("getVast", new VastExtractor());
                f.put("isRewarded", new RewardedCheck());
                f.put("getId", new AdParamsIdFunction());
                f.put("getEndCardRedirectUrl", new EndCardUrlGetter());
                f.put("getVideoClicks", new VideoClicksGetter());
                f.put("getCompanionAds", new CompanionAdsGetter());
                f.put("getCompanionClickThrough", new CompanionClickThroughGetter());
                f.put("getCreatives", new CreativesExtractor());
                break;
            case "mintegral":
                f.put("getAdHtml", new AdHtmlExtractor());
                f.put("getCampaignUnitId", new CampaignUnitIdGetter());
                f.put("getIconUrl", new IconUrlExtractor());
                f.put("getPlacementId", new PlacementIdGetter());
                f.put("isCompleteView", new RewardCompletionGetter());
                f.put("getRewardName", new RewardNameGetter());
                f.put("getRewardAmount", new RewardAmountExtractor());
                f.put("getImageUrl", new ImageUrlExtractor());
                f.put("getMIntegralSDK", new MintegralSdkProvider());
                break;
            case "smaato":
                f.put("getAdSpaceId", new AdSpaceIdReader());
                f.put("getPublisherId", new PublisherIdExtractor());
                f.put("setEventListener", new EventListenerSetter());
                f.put("getVastScenario", new VastScenarioGetter());
                f.put("getVastCompanionScenario", new VastCompanionGetter());
                f.put("getCompanionClickThrough", new CompanionClickThroughExtractor());
                f.put("getBeaconUri", new BeaconUriGetter());
                f.put("getCreativeId", new CreativeIdExtractor());
                f.put("getStaticResources", new StaticResourcesExtractor());
                f.put("getVideoClicks", new VideoClicksExtractor());
                break;
            case "inmobi":
                f.put("getAds", new AdsExtractor());
                f.put("getAdvertisedContent", new ContentExtractor());
                f.put("getCreativeId", new CreativeIdGetter());
                break;
            case "fairbid":
                f.put("getAdvertiserDomain", new AdvertiserDomainGetter());
                f.put("getNetPayout", new NetPayoutExtractor());
                f.put("getVariantId", new VariantIdExtractor());
                f.put("getAppId", new AppIdExtractor());
                f.put("getPlacementName", new PlacementNameExtractor());
                break;
            case "inneractive":
                f.put("setEventsListener", new ContentListenerSetter());
                f.put("isFullscreenAd", new FullscreenExtractor());
                f.put("getCurrentProcessedRequest", new ProcessedRequestExtractor());
                break;
            case "amazon":
                f.put("getAppKey", new AmazonAppKeyProvider());
                f.put("getBidId", new BidIdExtractor());
                f.put("getBidInfo", new BidInfoGetter());
                f.put("getRenderingBundle", new RenderingBundleGetter());
                f.put("getRenderingMap", new RenderingMapGetter());
                break;
            case "pangle":
                f.put("setAdInteractionListener", new BannerListenerSetter());
                f.put("getMediaExtraInfo", new MediaInfoGetter());
                break;
            case "vungle":
                f.put("getDownloadableUrls", new DownloadUrlsExtractor());
                f.put("loadPlacement", new PlacementLoader());
                f.put("getReferenceId", new ReferenceIdExtractor());
                break;
            case "bidmachine":
                f.put("setInterstitialListener", new InterstitialListenerHandler());
                f.put("getSellerId", new SellerIdExtractor());
                f.put("getDisplay", new AdDisplayGetter());
                f.put("getVideo", new AdVideoReader());
                f.put("getBanner", new DisplayBannerHandler());
                break;
            case "levelplay":
                f.put("addImpressionDataListener", new ImpressionListenerRegistrar());
                f.put("getAllData", new LevelPlayImpressionDataGetter());
                f.put("getPlacementName", new PlacementNameGetter());
                break;
            case "yandex":
                f.put("getInfo", new InterstitialInfoGetter());
                f.put("getRewardAmount", new RewardAmountGetter());
                break;
            case "tapjoy":
                f.put("getUrl", new PlacementUrlReader());
                f.put("getHttpResponse", new TapjoyHttpResponseGetter());
                break;
            case "chartboost":
                f.put("setDelegate", new ChartboostDelegateSetter());
                break;
            case "gdt":
                f.put("getExts", new ExtsExtractor());
                break;
            case "mytarget":
                f.put("getRewardType", new RewardTypeGetter());
                break;
            // An unknown name leaves the map empty, which is what makes forNetwork fall back to
            // the adapter's own network.
            default:
                break;
        }
        return f;
    }

    /**
     * The view natives of every network: each installs a library part that calls a script function later (fn, with
     * the bound arguments after it), run by the script's own runner (the call context's handler).
     */
    static void addViewFunctions(HashMap f) {
        // Arguments are the activity at 0 and the script function at 1; everything from index 2 on
        // is bound to the function. The call context's handler must be a ClickHandlerBase or the
        // cast throws. The handler is returned so the script can keep it.
        f.put("addTouchListener", (ValueExtractor) (a, c) -> {   // (activity, fn, ..): the activity's touches, later
            ClickHandlerBase h = (ClickHandlerBase) c.handler;
            ViewTouchListener listener = new ViewTouchListener(null, (ClickTracker) a.get(1), h.scope, h, rest(a, 2));
            TouchHandler2 handler = new TouchHandler2(listener, 1);
            TouchSource.install((Activity) a.get(0)).addHandler(handler);
            return handler;
        });
        // Returns null at once. The scan runs in an AdTask of kind 4 posted to the main thread,
        // and the function hears the views later through the listener.
        f.put("findAdViews", (ValueExtractor) (a, c) -> {   // (scan rule, fn, ..): fn hears each view found, later
            EventProcessor h = (EventProcessor) c.handler;
            ViewClickHandler listener = new ViewClickHandler(null, (ClickTracker) a.get(1), h.scope, h, rest(a, 2));
            MainThreadPoster.post(new AdTask(h.bridge, a.get(0), null, new AsyncViewListener(listener), 4));
            return null;
        });
        // The views are collected on the calling thread, and only the delivery is posted. An
        // unknown class name returns null and posts nothing. The found list is wrapped as the
        // single argument, so the function receives the whole list as one value.
        f.put("scanViews", (ValueExtractor) (a, c) -> {   // (root view, class name, fn): fn gets the list of them
            ClickHandlerBase h = (ClickHandlerBase) c.handler;
            ArrayList found = new ArrayList();
            try {
                Class type = Class.forName((String) a.get(1));
                ViewUtils.collect((View) a.get(0), type, null, true, false, null, null, found);
            } catch (ClassNotFoundException e) {
                return null;
            }
            MainThreadPoster.post(new ActionTask(23, new ScanRequest((ClickTracker) a.get(2), h.scope, h),
                    new ArrayList(Collections.singletonList(found))));
            return null;
        });
        // The period at index 0 may be any Number and is read as milliseconds. The throttle's
        // callbacks go into the Pool's items under the pool's lock, as Pool requires, so that
        // lifecycle events reach them. The throttle is then started and returned to the script.
        f.put("every", (ValueExtractor) (a, c) -> {   // (ms, fn, ..): fn repeated while the app is in the foreground
            ClickHandlerBase h = (ClickHandlerBase) c.handler;
            Throttle throttle = new Throttle(new DispatchTask(rest(a, 2), (ClickTracker) a.get(1), h.scope, h),
                    ((Number) a.get(0)).longValue());
            Pool pool = Pool.getInstance();
            synchronized (pool) {
                pool.items.add(throttle.callbacks);
            }
            throttle.start();
            return throttle;
        });
        f.put("watchActivity", (ValueExtractor) (a, c) -> {   // (activity class name): the script hears its events
            // The activity class name is probed by ClassProbe, and lifecycle callbacks of kind 3
            // report to the script's own handler.
            new ClassProbe((String) a.get(0), new LifecycleCallbacks(c.handler, 3)).start();
            return null;
        });
        f.put("clearViews", (ValueExtractor) (a, c) -> {   // ends the script's scanners, web bindings and click items
            // Posts one CacheClearTask for each of kinds 0, 1 and 2 on the script's bridge.
            for (int kind = 0; kind < 3; kind++) {
                MainThreadPoster.post(new CacheClearTask(((EventProcessor) c.handler).bridge, kind));
            }
            return null;
        });
        // Ignores its arguments and reads the last touch from the overlay manager's single
        // instance.
        f.put("getLastTouch", (ValueExtractor) (a, c) -> TouchOverlayManager.getInstance().getLastTouch());
    }

    /**
     * Math.min clamps the start, so a start past the end gives an empty list instead of throwing.
     * For example, with 5 arguments and from 2 the result holds items 2 to 4. The result is a new
     * list, separate from args.
     */
    static ArrayList rest(ArrayList args, int from) {
        return new ArrayList(args.subList(Math.min(from, args.size()), args.size()));
    }
}
