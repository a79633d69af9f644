/*
 * Returns the uri field of a VAST beacon that is passed as the first argument of an extractor
 * call.
 */
package app.ads;

import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.ArrayList;

import runtime.CallContext;

public final class BeaconUriGetter implements ValueExtractor {
	@Override
	public final Object extract(ArrayList args, CallContext cont) {
		VastBeacon b = (VastBeacon) args.get(0);
		return b.uri;
	}
}
