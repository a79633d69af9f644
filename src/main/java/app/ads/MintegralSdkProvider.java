package app.ads;

import com.mintegral.msdk.out.MIntegralSDKFactory;

import invoke.InvocationContext;

import java.util.ArrayList;

public final class MintegralSdkProvider implements ValueExtractor {
    @Override
    public final Object create(ArrayList list, InvocationContext context) {
        return MIntegralSDKFactory.getMIntegralSDK();
    }
}
