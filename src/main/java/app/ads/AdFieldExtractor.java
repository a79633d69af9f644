package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.AdData;

import runtime.CallContext;

/**
 * Extracts a string field ({@code AdData.getStringField(fieldName)}) from a Pubnative
 * {@code AdData} by the key passed second.
 */
public final class AdFieldExtractor implements ValueExtractor {
    @Override
    public Object extract(ArrayList values, CallContext context) {
        AdData adData = (AdData) values.get(0);
        Object fieldKey = values.get(1);
        return adData.getStringField((String) fieldKey);
    }
}
