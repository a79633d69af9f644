// Stand-in for the maio SDK interface jp.maio.sdk.android.MaioAdsListenerInterface: only the members this library calls.
package jp.maio.sdk.android;

public interface MaioAdsListenerInterface {
}
