// Stand-in for the FairBid SDK class com.fyber.FairBid: only the members this library calls.
package com.fyber;

public class FairBid {
    public static class AdsConfig {
        public String appId;
    }
}
