package app.ads;

import android.content.Context;

/**
 * What the ad-network start-up chain (TaskRunnable2 20 → TaskRunnable 14 → ...) runs with: whether the library is
 * enabled, its services (the ad-network manager and the encrypted state store) and the application context.
 */
public final class RuntimeState {

    /** The services the start-up chain uses. */
    public static final class Services {
        public final AdManager manager;
        /** Encrypted key/value store of small state values (e.g. the first-run mark). */
        public final AppHelper helper;

        public Services(AdManager manager, AppHelper helper) {
            this.manager = manager;
            this.helper = helper;
        }
    }

    public final boolean enabled;
    public final Services services;
    public final Context context;

    public RuntimeState(boolean enabled, Services services, Context context) {
        this.enabled = enabled;
        this.services = services;
        this.context = context;
    }
}
