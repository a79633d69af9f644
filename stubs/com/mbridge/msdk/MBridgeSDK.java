// Stand-in for the Mintegral SDK interface com.mbridge.msdk.MBridgeSDK: only the members this library calls.
package com.mbridge.msdk;

public interface MBridgeSDK {
}
