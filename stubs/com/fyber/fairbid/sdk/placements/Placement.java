// Stand-in for the FairBid SDK class com.fyber.fairbid.sdk.placements.Placement: only the members this library calls.
package com.fyber.fairbid.sdk.placements;

public class Placement {
    public String name;

    public String getName() {
        return name;
    }
}
