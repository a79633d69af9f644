/*
 * Returns the Vungle advertisement's downloadable URL collection; the call context is unused.
 */
package app.ads;

import com.vungle.warren.model.Advertisement;

import java.util.ArrayList;

import runtime.CallContext;

/**
 * Extracts {@code Advertisement.getDownloadableUrls()} from a Vungle {@link Advertisement}.
 */
public final class DownloadUrlsExtractor implements ValueExtractor {
    @Override
    public Object extract(ArrayList values, CallContext context) {
        // Throws if the list is empty or its first value is not an Advertisement.
        Advertisement advertisement = (Advertisement) values.get(0);
        return advertisement.getDownloadableUrls();
    }
}
