package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityAdType {
    UNKNOWN(-1),
    REWARDED_VIDEO(0),
    INTERSTITIAL(1),
    BANNER(2),
    NATIVE_AD(3),
    APP_OPEN(4);

    private final int value;

    ISAdQualityAdType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type whose value is {@code value}; UNKNOWN for any other number. */
    public static ISAdQualityAdType fromInt(int value) {
        for (ISAdQualityAdType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
