package com.ironsource.adqualitysdk.sdk;

/** Log levels from quietest to most verbose; a message prints when its level's value is at most the set level's. */
public enum ISAdQualityLogLevel {
    NONE(0),
    ERROR(1),
    WARNING(2),
    INFO(3),
    DEBUG(4),
    VERBOSE(5);

    private final int value;

    ISAdQualityLogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
