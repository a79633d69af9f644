// Stand-in for the Ogury SDK class com.ogury.ad.OguryReward: only the members this library calls.
package com.ogury.ad;

public final class OguryReward {
}
