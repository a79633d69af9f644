// Stand-in for the Ogury (Presage) SDK class io.presage.interstitial.PresageInterstitial: only the members this library calls.
package io.presage.interstitial;

public final class PresageInterstitial {
}
