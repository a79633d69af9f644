// Stand-in for the Mintegral (legacy) SDK class com.mintegral.msdk.out.MIntegralSDKFactory: only the members this library calls.
package com.mintegral.msdk.out;

public class MIntegralSDKFactory {
    public static Object mIntegralSDK;

    public static Object getMIntegralSDK() {
        return mIntegralSDK;
    }
}
