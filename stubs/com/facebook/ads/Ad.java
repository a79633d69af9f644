// Stand-in for the Meta Audience Network SDK interface com.facebook.ads.Ad: only the members this library calls.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
