// Stand-in for the Vungle (Liftoff) SDK class com.vungle.warren.model.Advertisement: only the members this library calls.
package com.vungle.warren.model;

import java.util.Map;

public class Advertisement {
    public Map downloadableUrls;

    public Map getDownloadableUrls() {
        return downloadableUrls;
    }
}
