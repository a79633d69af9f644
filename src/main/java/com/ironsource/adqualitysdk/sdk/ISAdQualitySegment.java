/*
 * Immutable snapshot of user attributes made by the nested Builder; build() copies the custom-data
 * map, so later builder calls leave built segments unchanged.
 */
package com.ironsource.adqualitysdk.sdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** The host's description of the current user; unset values are -1 (numbers), null (texts, paying) and 0 (date). */
public final class ISAdQualitySegment {
    private final String name;
    private final int age;
    private final String gender;
    private final int level;
    /**
     * An AtomicBoolean, so null can mean unknown apart from false. Segments built from one builder
     * between setIsPaying calls share one instance, and the getter hands out that instance itself.
     */
    private final AtomicBoolean isPaying;
    /**
     * -1.0 when unset, so a real total of 0.0 stays distinct.
     */
    private final double inAppPurchasesTotal;
    /**
     * Stored as given with no range check; it stays 0 when setUserCreationDate is never called.
     */
    private final long userCreationDate;
    private final Map<String, String> customData;

    private ISAdQualitySegment(Builder builder) {
        this.name = builder.name;
        this.age = builder.age;
        this.gender = builder.gender;
        this.level = builder.level;
        this.isPaying = builder.isPaying;
        this.inAppPurchasesTotal = builder.inAppPurchasesTotal;
        this.userCreationDate = builder.userCreationDate;
        this.customData = new HashMap<>(builder.customData);
    }

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public int getLevel() {
        return level;
    }

    public AtomicBoolean getIsPaying() {
        return isPaying;
    }

    public double getInAppPurchasesTotal() {
        return inAppPurchasesTotal;
    }

    public long getUserCreationDate() {
        return userCreationDate;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }

    /**
     * Fields start at the unset values; each setter overwrites without validation and returns the
     * builder for chaining.
     */
    public static final class Builder {
        private String name;
        private int age = -1;
        private String gender;
        private int level = -1;
        private AtomicBoolean isPaying;
        private double inAppPurchasesTotal = -1.0d;
        private long userCreationDate;
        private final Map<String, String> customData = new HashMap<>();

        public Builder setSegmentName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Any int is kept, including negatives; passing -1 is the same as never setting it.
         */
        public Builder setAge(int age) {
            this.age = age;
            return this;
        }

        public Builder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        /**
         * Each call makes a new AtomicBoolean, so segments already built keep their earlier flag.
         */
        public Builder setIsPaying(boolean isPaying) {
            this.isPaying = new AtomicBoolean(isPaying);
            return this;
        }

        public Builder setInAppPurchasesTotal(double total) {
            this.inAppPurchasesTotal = total;
            return this;
        }

        public Builder setUserCreationDate(long millis) {
            this.userCreationDate = millis;
            return this;
        }

        public Builder setCustomData(String key, String value) {
            // Null keys are dropped; a repeated key overwrites, so the last value wins, and a null
            // value is stored.
            if (key != null) {
                customData.put(key, value);
            }
            return this;
        }

        public ISAdQualitySegment build() {
            return new ISAdQualitySegment(this);
        }
    }
}
