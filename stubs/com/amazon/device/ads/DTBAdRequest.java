// Stand-in for the Amazon Publisher Services SDK class com.amazon.device.ads.DTBAdRequest: only the members this library calls.
package com.amazon.device.ads;

public class DTBAdRequest {
}
