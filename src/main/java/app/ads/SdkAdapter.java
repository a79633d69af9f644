/*
 * Describes one ad network integration: name and version strings from StringFog, MBridgeSDK as its
 * SDK class, and a new ScopeExecutor as the adapter created on each request.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.mbridge.msdk.MBridgeSDK;

public final class SdkAdapter extends NetworkAdapter {
	@Override
	public final String getNetworkName() {
		return StringFog.decrypt("", "");
	}

	@Override
	public final Class getSdkClass() {
		return MBridgeSDK.class;
	}

	@Override
	public final String getVersion() {
		return StringFog.decrypt("", "");
	}

	@Override
	public final AdapterBase createAdapter() {
		return new ScopeExecutor(StringFog.decrypt("", ""));
	}
}
