// Stand-in for the Ogury (Presage) SDK class io.presage.interstitial.optinvideo.PresageOptinVideo: only the members this library calls.
package io.presage.interstitial.optinvideo;

public final class PresageOptinVideo {
}
