// Stand-in for the R8-outlined helper class com.google.android.gms.internal.measurement.a_2: only the members this library calls.
package com.google.android.gms.internal.measurement;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class a_2 {
    private static final String[] BARCODE_FORMATS = {"AZTEC", "CODABAR", "CODE_39", "CODE_93", "CODE_128",
            "DATA_MATRIX", "EAN_8", "EAN_13", "ITF", "MAXICODE", "PDF_417", "QR_CODE", "RSS_14", "RSS_EXPANDED",
            "UPC_A", "UPC_E", "UPC_EAN_EXTENSION"};

    private a_2() {
    }

    /** The hidden string {@code (a, b)} followed by {@code value}. */
    public static String f(String a, String b, String value) {
        return StringFog.decrypt(a, b) + value;
    }

    /** The name of a barcode format numbered from 1 (8 = EAN_13, 15 = UPC_A); "null" when out of range. */
    public static String w(int format) {
        return format >= 1 && format <= BARCODE_FORMATS.length ? BARCODE_FORMATS[format - 1] : "null";
    }
}
