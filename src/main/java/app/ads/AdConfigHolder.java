/*
 * Immutable holder exposing one SdkInitTask through a public final field.
 */
package app.ads;

public final class AdConfigHolder {

    public final SdkInitTask config;

    public AdConfigHolder(SdkInitTask config) {
        this.config = config;
    }
}
