/*
 * Returns the Mintegral SDK instance from its factory as the extracted value, ignoring the list
 * and context arguments.
 */
package app.ads;

import com.mintegral.msdk.out.MIntegralSDKFactory;

import runtime.CallContext;

import java.util.ArrayList;

public final class MintegralSdkProvider implements ValueExtractor {
    @Override
    public final Object extract(ArrayList list, CallContext context) {
        return MIntegralSDKFactory.getMIntegralSDK();
    }
}
