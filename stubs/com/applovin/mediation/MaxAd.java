// Stand-in for the AppLovin SDK interface com.applovin.mediation.MaxAd: only the members this library calls.
package com.applovin.mediation;

public interface MaxAd {
    String getCreativeId();
}
