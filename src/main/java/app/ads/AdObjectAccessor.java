/*
 * Maps an integer mode to one read or write on an ad-SDK object, so that one extractor type can
 * serve many call sites. The mode is fixed at construction. extract switches on it, casts the
 * first argument (and, for setters, the second) to the SDK type that case expects, and returns
 * either the property it read or null after setting a listener. Modes 0 to 28 each have their own
 * action, and any other mode falls to the default branch, which reads a creative id from a MaxAd.
 * Early modes take arguments with plain get, while later ones go through StringUtils.getArg with
 * an expected class.
 */
package app.ads;

import runtime.CallContext;

import com.applovin.mediation.MaxAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.core.webview.WebViewEventCategory;

import gatewayprotocol.v1.DiagnosticEventRequestOuterClass;

import java.util.ArrayList;

public final class AdObjectAccessor implements ValueExtractor {
    /**
     * Chooses which branch of extract runs; it is final, so each instance always performs the same
     * single action.
     */
    public final int mode;

    /**
     * adapterBase is accepted but not stored; only the mode is kept.
     */
    public AdObjectAccessor(AdapterBase adapterBase, int mode) {
        this.mode = mode;
    }

    /**
     * Backs mode 1: it attaches the listener in args[1] to the interstitial in args[0], and
     * returns null because the case is a write with no value to hand back.
     */
    private final Object setInterstitialListener(ArrayList args, CallContext context) {
        InterstitialAd interstitialAd = (InterstitialAd) args.get(0);
        InterstitialAdListener listener = (InterstitialAdListener) args.get(1);
        interstitialAd.setAdListener(listener);
        return null;
    }

    @Override
    public final Object extract(ArrayList args, CallContext context) {
        // Every case assumes args holds objects of the types it casts to; a wrong type throws
        // ClassCastException and a missing element throws IndexOutOfBoundsException from get.
        switch (mode) {
            case 0:
                // Mode 0 ignores args entirely and returns the SDK's dynamic loader.
                return DynamicLoaderFactory.getDynamicLoader();
            case 1:
                return setInterstitialListener(args, context);
            case 2:
                // Modes 2 and 3 ignore args and return a constant string decoded by StringFog.
                return StringFog.decrypt("", "");
            case 3:
                return StringFog.decrypt("", "");
            case 4:
                Ad ad = (Ad) args.get(0);
                return ad.getPlacementId();
            case 5:
                AdView adView = (AdView) args.get(0);
                return adView.getPlacementId();
            case 6:
                BannerView bannerView = (BannerView) args.get(0);
                return bannerView.getListener();
            case 7:
                BannerView bannerView2 = (BannerView) args.get(0);
                return bannerView2.getPlacementId();
            case 8:
                String category = (String) args.get(0);
                // The category is matched in two steps: the hashCode switch picks a single
                // candidate, then equals against the decoded name rules out a hash collision. A
                // string that shares a hash but differs in text breaks out of the switch. A null
                // category throws NullPointerException here.
                switch (category.hashCode()) {
                    case -1810696374:
                        if (category.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.LIFECYCLE;
                        }
                        break;
                    case -1166291365:
                        if (category.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.STORAGE;
                        }
                        break;
                    case -276710660:
                        if (category.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.VIDEOPLAYER;
                        }
                        break;
                    case -54373961:
                        if (category.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.CONNECTIVITY;
                        }
                        break;
                    case 63879010:
                        if (category.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.CACHE;
                        }
                        break;
                    case 1167718561:
                        if (category.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.BROADCAST;
                        }
                        break;
                    case 1813675631:
                        if (category.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.REQUEST;
                        }
                        break;
                    case 1815350732:
                        if (category.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.RESOLVE;
                        }
                        break;
                    case 1926303783:
                        if (category.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.ADUNIT;
                        }
                        break;
                }
                // Reached for an unknown category, or for a hash match whose text differs, so the
                // caller gets null rather than an exception.
                return null;
            case 9:
                AdObject adObject = (AdObject) args.get(0);
                // Returns the ad object's tracking token converted to a byte array.
                return adObject.getTrackingToken().toByteArray();
            case 10:
                DiagnosticEventRequestOuterClass.DiagnosticEvent event = (DiagnosticEventRequestOuterClass.DiagnosticEvent) args.get(0);
                // Returns the diagnostic event's string tag map as the event reports it.
                return event.getStringTagsMap();
            case 11:
                // From mode 11 on, arguments are fetched through StringUtils.getArg with the class
                // each case expects.
                com.google.android.gms.ads.AdView adView2 = (com.google.android.gms.ads.AdView) StringUtils.getArg(args, 0, com.google.android.gms.ads.AdView.class);
                AdListener listener = (AdListener) StringUtils.getArg(args, 1, AdListener.class);
                // Mode 11 is a write like mode 1, so it returns null after setting the listener.
                adView2.setAdListener(listener);
                return null;
            case 12:
                com.google.android.gms.ads.AdView adView3 = (com.google.android.gms.ads.AdView) StringUtils.getArg(args, 0, com.google.android.gms.ads.AdView.class);
                return adView3.getAdListener();
            case 13:
                com.google.android.gms.ads.AdView adView4 = (com.google.android.gms.ads.AdView) StringUtils.getArg(args, 0, com.google.android.gms.ads.AdView.class);
                return adView4.getAdUnitId();
            case 14:
                com.google.android.gms.ads.AdView adView5 = (com.google.android.gms.ads.AdView) StringUtils.getArg(args, 0, com.google.android.gms.ads.AdView.class);
                return adView5.getAdSize();
            case 15:
                // Modes 15 to 24 each return one asset view registered on the NativeAdView in
                // args[0]; the view is returned as the ad view holds it.
                NativeAdView nativeAdView = (NativeAdView) StringUtils.getArg(args, 0, NativeAdView.class);
                return nativeAdView.getStarRatingView();
            case 16:
                NativeAdView nativeAdView2 = (NativeAdView) StringUtils.getArg(args, 0, NativeAdView.class);
                return nativeAdView2.getStoreView();
            case 17:
                NativeAdView nativeAdView3 = (NativeAdView) StringUtils.getArg(args, 0, NativeAdView.class);
                return nativeAdView3.getPriceView();
            case 18:
                NativeAdView nativeAdView4 = (NativeAdView) StringUtils.getArg(args, 0, NativeAdView.class);
                return nativeAdView4.getAdvertiserView();
            case 19:
                NativeAdView nativeAdView5 = (NativeAdView) StringUtils.getArg(args, 0, NativeAdView.class);
                return nativeAdView5.getMediaView();
            case 20:
                NativeAdView nativeAdView6 = (NativeAdView) StringUtils.getArg(args, 0, NativeAdView.class);
                return nativeAdView6.getImageView();
            case 21:
                NativeAdView nativeAdView7 = (NativeAdView) StringUtils.getArg(args, 0, NativeAdView.class);
                return nativeAdView7.getIconView();
            case 22:
                NativeAdView nativeAdView8 = (NativeAdView) StringUtils.getArg(args, 0, NativeAdView.class);
                return nativeAdView8.getHeadlineView();
            case 23:
                NativeAdView nativeAdView9 = (NativeAdView) StringUtils.getArg(args, 0, NativeAdView.class);
                return nativeAdView9.getBodyView();
            case 24:
                NativeAdView nativeAdView10 = (NativeAdView) StringUtils.getArg(args, 0, NativeAdView.class);
                return nativeAdView10.getCallToActionView();
            case 25:
                // Modes 25 to 27 mirror modes 11 to 13, but for AdManagerAdView: set the listener,
                // read the listener, and read the ad unit id.
                AdManagerAdView adManagerAdView = (AdManagerAdView) StringUtils.getArg(args, 0, AdManagerAdView.class);
                AdListener listener1 = (AdListener) StringUtils.getArg(args, 1, AdListener.class);
                adManagerAdView.setAdListener(listener1);
                return null;
            case 26:
                AdManagerAdView adManagerAdView2 = (AdManagerAdView) StringUtils.getArg(args, 0, AdManagerAdView.class);
                return adManagerAdView2.getAdListener();
            case 27:
                AdManagerAdView adManagerAdView3 = (AdManagerAdView) StringUtils.getArg(args, 0, AdManagerAdView.class);
                return adManagerAdView3.getAdUnitId();
            case 28:
                AppOpenAd appOpenAd = (AppOpenAd) StringUtils.getArg(args, 0, AppOpenAd.class);
                return appOpenAd.getResponseInfo();
            default:
                // Catches every mode outside 0 to 28, so an unexpected mode still casts args[0] to
                // MaxAd instead of failing on the mode itself.
                MaxAd maxAd = (MaxAd) args.get(0);
                return maxAd.getCreativeId();
        }
    }
}
