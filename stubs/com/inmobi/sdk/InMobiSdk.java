// Stand-in for the InMobi SDK class com.inmobi.sdk.InMobiSdk: only the members this library calls.
package com.inmobi.sdk;

public final class InMobiSdk {
}
