/*
 * Immutable initialisation settings produced by the nested Builder. The constructor derives
 * userIdSet from the user id and copies the metadata map, so builder calls after build() leave an
 * existing config unchanged. Unset fields default to log level INFO, false for test mode and
 * coppa, and null for user id, source and device id type.
 */
package com.ironsource.adqualitysdk.sdk;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/** What the host sets for initialisation; build it with {@link Builder}. */
public final class ISAdQualityConfig {
    private final String userId;
    private final boolean userIdSet;
    private final ISAdQualityLogLevel logLevel;
    private final boolean testMode;
    private final String initializationSource;
    private final boolean coppa;
    private final String deviceIdType;
    private final Map<String, String> metaData;

    private ISAdQualityConfig(Builder builder) {
        // TextUtils.isEmpty is true for both null and "", so either leaves userIdSet false, while
        // " " counts as set.
        this.userIdSet = !TextUtils.isEmpty(builder.userId);
        this.userId = builder.userId;
        this.logLevel = builder.logLevel;
        this.testMode = builder.testMode;
        this.initializationSource = builder.initializationSource;
        this.coppa = builder.coppa;
        this.deviceIdType = builder.deviceIdType;
        this.metaData = new HashMap<>(builder.metaData);
    }

    public String getUserId() {
        return userId;
    }

    /** True when the host gave a user id; otherwise one is generated and kept across starts. */
    public boolean isUserIdSet() {
        return userIdSet;
    }

    public ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public String getInitializationSource() {
        return initializationSource;
    }

    public boolean getCoppa() {
        return coppa;
    }

    public String getDeviceIdType() {
        return deviceIdType;
    }

    /**
     * Returns the map held by this config itself, not a further copy.
     */
    public Map<String, String> getMetaData() {
        return metaData;
    }

    public static final class Builder {
        private String userId;
        private ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
        private boolean testMode;
        private String initializationSource;
        private boolean coppa;
        private String deviceIdType;
        private final Map<String, String> metaData = new HashMap<>();

        /**
         * Not checked here; the built config decides userIdSet from this value.
         */
        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setLogLevel(ISAdQualityLogLevel logLevel) {
            // A null level is ignored and the previous one is kept, INFO if none was set.
            if (logLevel != null) {
                this.logLevel = logLevel;
            }
            return this;
        }

        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Builder setInitializationSource(String source) {
            this.initializationSource = source;
            return this;
        }

        public Builder setCoppa(boolean coppa) {
            this.coppa = coppa;
            return this;
        }

        public Builder setDeviceIdType(String deviceIdType) {
            this.deviceIdType = deviceIdType;
            return this;
        }

        public Builder setMetaData(String key, String value) {
            // Null keys are skipped; null values are stored, and a repeated key replaces the
            // earlier value.
            if (key != null) {
                metaData.put(key, value);
            }
            return this;
        }

        /**
         * One builder can build several configs, and each gets its own metadata copy.
         */
        public ISAdQualityConfig build() {
            return new ISAdQualityConfig(this);
        }
    }
}
