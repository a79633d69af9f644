/*
 * Returns the type field of a Reward passed as the first argument to extract.
 */
package app.ads;

import com.my.target.ads.Reward;

import java.util.ArrayList;

import runtime.CallContext;

public final class RewardTypeGetter implements ValueExtractor {
	@Override
	public final Object extract(ArrayList args, CallContext cont) {
		Reward obj = (Reward) args.get(0);
		return obj.type;
	}
}
