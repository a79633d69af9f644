// Stand-in for the Smaato SDK class com.smaato.sdk.core.SmaatoSdk: only the members this library calls.
package com.smaato.sdk.core;

public class SmaatoSdk {
    /** The publisher id the stand-in reports; a test may set it. */
    public static String publisherId;

    public static String getPublisherId() {
        return publisherId;
    }
}
