package com.ironsource.adqualitysdk.sdk;

/** Hidden-string accessor: the text is kept as it stands, nothing is decoded. */
public final class StringFog {

    private StringFog() {
    }

    public static String decrypt(String s, String k) {
        return s;
    }
}
