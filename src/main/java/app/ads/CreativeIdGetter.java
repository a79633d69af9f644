/*
 * Reads the creative id from an InMobi network ad model passed as the first argument to extract.
 */
package app.ads;

import com.inmobi.media.ads.network.common.model.Ad;

import java.util.ArrayList;

import runtime.CallContext;

public final class CreativeIdGetter implements ValueExtractor {
	@Override
	public final Object extract(ArrayList args, CallContext cont) {
		Ad obj = (Ad) args.get(0);
		return obj.getCreativeId();
	}
}
