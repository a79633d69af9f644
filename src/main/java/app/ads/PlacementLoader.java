/*
 * Loads a Placement from the Vungle Repository in the first argument by the string id in the
 * second, and returns the result of get on what load gives back.
 */
package app.ads;

import com.vungle.warren.model.Placement;
import com.vungle.warren.persistence.Repository;

import java.util.ArrayList;

import runtime.CallContext;

public final class PlacementLoader implements ValueExtractor {
    @Override // app.ads.ValueExtractor
    public final Object extract(ArrayList arrayList, CallContext extractorContext) {
        return (Placement) ((Repository) arrayList.get(0)).load((String) arrayList.get(1), Placement.class).get();
    }
}
