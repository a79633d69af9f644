// Stand-in for the maio SDK class jp.maio.sdk.android.MaioAdsInstance: only the members this library calls.
package jp.maio.sdk.android;

public class MaioAdsInstance {
}
