// Stand-in for the Chartboost SDK class com.chartboost.sdk.Chartboost: only the members this library calls.
package com.chartboost.sdk;

public class Chartboost {
    public static ChartboostDelegate delegate;

    public static void setDelegate(ChartboostDelegate delegate) {
        Chartboost.delegate = delegate;
    }
}
