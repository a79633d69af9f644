// Stand-in for the HyBid SDK class net.pubnative.lite.sdk.vpaid.VideoAdListener: only the members this library calls.
package net.pubnative.lite.sdk.vpaid;

public abstract class VideoAdListener {

    public abstract void onAdLoadSuccess();

    public abstract void onAdLoadFail(PlayerInfo info);

    public abstract void onAdSkipped();
}
