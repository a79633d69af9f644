// Stand-in for the BidMachine SDK interface io.bidmachine.interstitial.InterstitialListener: only the members this library calls.
package io.bidmachine.interstitial;

public interface InterstitialListener {
}
