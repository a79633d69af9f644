package app.ads;

import com.amazon.device.ads.AdRegistration;

import invoke.InvocationContext;

import java.util.ArrayList;

public final class AmazonAppKeyProvider implements ValueExtractor {
    @Override
    public final Object create(ArrayList list, InvocationContext context) {
        return AdRegistration.getAppKey();
    }
}
