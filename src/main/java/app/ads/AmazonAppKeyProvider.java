/*
 * Returns the app key from the Amazon ad SDK's AdRegistration as the extracted value, ignoring
 * both the list and the call context.
 */
package app.ads;

import com.amazon.device.ads.AdRegistration;

import runtime.CallContext;

import java.util.ArrayList;

public final class AmazonAppKeyProvider implements ValueExtractor {
    @Override
    public final Object extract(ArrayList list, CallContext context) {
        return AdRegistration.getAppKey();
    }
}
