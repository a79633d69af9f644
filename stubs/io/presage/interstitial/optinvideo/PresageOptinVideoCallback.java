// Stand-in for the Ogury (Presage) SDK interface io.presage.interstitial.optinvideo.PresageOptinVideoCallback: only the members this library calls.
package io.presage.interstitial.optinvideo;

public interface PresageOptinVideoCallback {
}
