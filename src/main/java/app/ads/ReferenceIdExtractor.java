/*
 * Casts the first argument to a Vungle Placement and returns its reference id.
 */
package app.ads;

import com.vungle.ads.internal.model.Placement;

import java.util.ArrayList;

import runtime.CallContext;

public final class ReferenceIdExtractor implements ValueExtractor {
    @Override // app.ads.ValueExtractor
    public final Object extract(ArrayList arrayList, CallContext extractorContext) {
        return ((Placement) arrayList.get(0)).getReferenceId();
    }
}
