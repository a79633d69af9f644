/*
 * Routes one extractor call to one of 25 fixed operations on AppLovin and Unity Ads objects,
 * chosen by the integer type set at construction. Each case reads its inputs by position from the
 * argument list and casts them to the types that case expects, so callers must pass arguments in
 * exactly that order. Getter cases return the value they read. Cases that attach listeners,
 * subscribe, or register or unregister receivers return null. Any type outside 0 through 24
 * returns the Unity game id, the same as case 18.
 */
package app.ads;

import android.content.Context;
import android.content.IntentFilter;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.communicator.AppLovinCommunicator;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.sdk.AppLovinBroadcastManager;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.core.properties.ClientProperties;

import gatewayprotocol.v1.DiagnosticEventRequestOuterClass;

import java.util.ArrayList;

import runtime.CallContext;

public final class ApiDispatcher implements ValueExtractor {

	/**
	 * Selects the case that extract runs and never changes after construction.
	 */
	public final int type;

	/**
	 * The owner argument is not stored; only type affects behavior.
	 */
	public ApiDispatcher(AdapterBase owner, int type) {
		this.type = type;
	}

	/**
	 * Backs case 3. The other private helpers back cases 13, 16 and 21 in the same way, each
	 * reading the first argument where it needs one.
	 */
	private final Object getAdIdNumber2(ArrayList args, CallContext cont) {
		return ((AppLovinAd) args.get(0)).getAdIdNumber();
	}

	private final Object getBroadcastManager(ArrayList args, CallContext cont) {
		return AppLovinBroadcastManager.getInstance((Context) args.get(0));
	}

	private final Object isVideoAd2(ArrayList args, CallContext cont) {
		return ((AppLovinAd) args.get(0)).isVideoAd();
	}

	private final Object getUnityListener(ArrayList args, CallContext cont) {
		return UnityAds.getListener();
	}

	@Override
	public final Object extract(ArrayList args, CallContext cont) {
		switch (type) {
			case 0:
				return ((AppLovinAd) args.get(0)).getZoneId();
			case 1:
				return ((AppLovinAd) args.get(0)).getType();
			case 2:
				return ((AppLovinAd) args.get(0)).getSize();
			case 3:
				return getAdIdNumber2(args, cont);
			case 4:
				((AppLovinInterstitialAdDialog) args.get(0)).setAdVideoPlaybackListener((AppLovinAdVideoPlaybackListener) args.get(1));
				return null;
			case 5:
				return ((AppLovinNativeAdImpl) args.get(0)).getIconUri();
			case 6:
				((AppLovinInterstitialAdDialog) args.get(0)).setAdClickListener((AppLovinAdClickListener) args.get(1));
				return null;
			case 7:
				((AppLovinNativeAdImpl) args.get(0)).setEventListener((AppLovinNativeAdEventListener) args.get(1));
				return null;
			case 8:
				return ((AppLovinNativeAdImpl) args.get(0)).getMainImageUri();
			// Subscribes a new MessageSubscriber, named by the second argument, to the topic in
			// the third argument, on the communicator instance for the given context.
			case 9: {
				Context context = (Context) args.get(0);
				String subscriberName = (String) args.get(1);
				String topic = (String) args.get(2);
				AppLovinCommunicator.getInstance(context).subscribe(new MessageSubscriber(subscriberName), topic);
				return null;
			}
			case 10:
				return ((AppLovinCommunicatorMessage) args.get(0)).getMessageData();
			case 11: {
				// Case 11 undoes case 12, so it must be passed the same manager and receiver
				// instances that were registered.
				AppLovinBroadcastManager manager = (AppLovinBroadcastManager) args.get(0);
				AppLovinBroadcastManager.Receiver receiver = (AppLovinBroadcastManager.Receiver) args.get(1);
				manager.unregisterReceiver(receiver);
				return null;
			}
			case 12: {
				AppLovinBroadcastManager manager = (AppLovinBroadcastManager) args.get(0);
				AppLovinBroadcastManager.Receiver receiver = (AppLovinBroadcastManager.Receiver) args.get(1);
				IntentFilter filter = (IntentFilter) args.get(2);
				manager.registerReceiver(receiver, filter);
				return null;
			}
			case 13:
				return getBroadcastManager(args, cont);
			case 14: {
				AppLovinAd ad = (AppLovinAd) args.get(0);
				// A null ad yields false instead of throwing; otherwise the result is true only
				// when the ad type equals INCENTIVIZED.
				return ad != null && ad.getType().equals(AppLovinAdType.INCENTIVIZED);
			}
			case 15: {
				AppLovinAd ad = (AppLovinAd) args.get(0);
				// Sizes are compared by reference. The result is true only for a non-null ad whose
				// size is BANNER, LEADER or MREC; any other size gives false.
				return ad != null && (ad.getSize() == AppLovinAdSize.BANNER || ad.getSize() == AppLovinAdSize.LEADER
						|| ad.getSize() == AppLovinAdSize.MREC);
			}
			case 16:
				return isVideoAd2(args, cont);
			case 17:
				return ((DiagnosticEventRequestOuterClass.DiagnosticEvent) args.get(0)).getPlacementId();
			case 18:
				return ClientProperties.getGameId();
			case 19:
				return ((UnityAdsLoadOptions) args.get(0)).getData();
			case 20:
				return ((AdObject) args.get(0)).getLoadOptions();
			case 21:
				return getUnityListener(args, cont);
			case 22:
				return ((AdObject) args.get(0)).getPlacementId();
			case 23:
				return ((AdObject) args.get(0)).getOpportunityId();
			case 24:
				((BannerView) args.get(0)).setListener((BannerView.IListener) args.get(1));
				return null;
			// An unknown type, for example 25 or -1, returns the game id instead of failing.
			default:
				return ClientProperties.getGameId();
		}
	}
}
