package app.ads;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class AdDisplayGetter implements ValueExtractor {
	@Override
	public final Object extract(ArrayList args, s1.i cont) {
		Ad ad = (Ad) args.get(0);
		return ad.getDisplay();
	}
}
