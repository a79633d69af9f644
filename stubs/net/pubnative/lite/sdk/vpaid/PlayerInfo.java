// Stand-in for the HyBid SDK class net.pubnative.lite.sdk.vpaid.PlayerInfo: only the members this library calls.
package net.pubnative.lite.sdk.vpaid;

public class PlayerInfo {
}
