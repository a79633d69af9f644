// Stand-in for the R8-outlined helper class com.google.android.gms.internal.measurement.a_2: only the members this library calls.
package com.google.android.gms.internal.measurement;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class a_2 {
    private a_2() {
    }

    /** The hidden string {@code (a, b)} followed by {@code value}. */
    public static String f(String a, String b, String value) {
        return StringFog.decrypt(a, b) + value;
    }
}
