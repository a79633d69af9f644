package app.ads;

import com.vungle.warren.model.Placement;
import com.vungle.warren.persistence.Repository;

import java.util.ArrayList;

import extraction.ExtractorContext;

public final class PlacementLoader implements ValueExtractor {
    @Override // app.ads.ValueExtractor
    public final Object apply(ArrayList arrayList, ExtractorContext extractorContext) {
        return (Placement) ((Repository) arrayList.get(0)).load((String) arrayList.get(1), Placement.class).get();
    }
}
