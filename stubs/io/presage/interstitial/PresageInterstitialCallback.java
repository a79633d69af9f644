// Stand-in for the Ogury (Presage) SDK interface io.presage.interstitial.PresageInterstitialCallback: only the members this library calls.
package io.presage.interstitial;

public interface PresageInterstitialCallback {
}
