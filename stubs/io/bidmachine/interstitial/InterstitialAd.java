// Stand-in for the BidMachine SDK class io.bidmachine.interstitial.InterstitialAd: only the members this library calls.
package io.bidmachine.interstitial;

public class InterstitialAd {
    public InterstitialListener listener;

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }
}
