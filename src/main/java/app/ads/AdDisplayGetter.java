/*
 * Returns the display object of an adcom Ad that is passed as the first argument of an extractor
 * call.
 */
package app.ads;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

import runtime.CallContext;

public final class AdDisplayGetter implements ValueExtractor {
	@Override
	public final Object extract(ArrayList args, CallContext cont) {
		Ad ad = (Ad) args.get(0);
		return ad.getDisplay();
	}
}
