// Stand-in for the maio SDK class jp.maio.sdk.android.MaioAdsListener: only the members this library calls.
package jp.maio.sdk.android;

public abstract class MaioAdsListener implements MaioAdsListenerInterface {
}
