/*
 * Ignores its arguments and returns the publisher ID read from the SDK's static accessor.
 */
package app.ads;

import com.smaato.sdk.core.SmaatoSdk;

import java.util.ArrayList;

import runtime.CallContext;

public final class PublisherIdExtractor implements ValueExtractor {
    @Override
    public final Object extract(ArrayList list, CallContext session) {
        return SmaatoSdk.getPublisherId();
    }
}
