package app.ads;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/*
 * Starting one ad network's hooks: its config, the network SDK it hooks (settings), the options, the
 * natives its scripts may call (environment) and the event processors built for its components.
 * Also the report the integration-status log reads (info, settings.getPath(), getDetail()). Used as a lock.
 */
public final class AdRequest {
    public final AdapterConfig config;
    public final Settings settings;
    public AdapterOptions options;
    public final HashMap environment;
    public final ArrayList processors = new ArrayList();
    public final ErrorInfo info;

    public AdRequest(AdapterConfig config, NetworkAdapter network, boolean primary) {
        this.config = config;
        AdapterBase adapter = null;
        try {
            adapter = network != null ? network.createAdapter() : null;
        } catch (Throwable ignored) {
        }
        this.settings = new Settings(network, adapter, primary, getMinVersion());
        this.environment = adapter != null ? adapter.getAdapters() : new HashMap();
        if (config.options == null) {
            config.options = new AdapterOptions(config.json.optJSONObject(AdapterConfig.OPTIONS_KEY));
        }
        this.options = config.options;
        this.info = new ErrorInfo(config.name, adapter != null ? adapter.name : null);
    }

    /** The lowest library version the network's hooks need; null when any will do. */
    public final String getMinVersion() {
        String version = config.json.optString(AdapterConfig.MIN_VERSION_KEY, "");
        return version.length() == 0 ? null : version;
    }

    public final synchronized ArrayList getProcessors() {
        return new ArrayList(processors);
    }

    /** The script client of one component: the event rules and named functions of that component. */
    public final ClientRegistry createClient(NetworkConfig component) {
        return new ClientRegistry(0, null, component, false);
    }

    public final String getDetail() {
        String version = settings.getVersion();
        return version != null ? version : "";
    }

    /* The network SDK a request hooks. */
    public static final class Settings {
        public final NetworkAdapter network;
        public final AdapterBase adapter;
        public final boolean primary;
        public final String requiredVersion;

        public Settings(NetworkAdapter network, AdapterBase adapter, boolean primary, String requiredVersion) {
            this.network = network;
            this.adapter = adapter;
            this.primary = primary;
            this.requiredVersion = requiredVersion;
        }

        /** The version of the network SDK in the app, or null. */
        public final String getVersion() {
            try {
                return adapter != null ? adapter.getSdkVersion() : null;
            } catch (Throwable e) {
                return null;
            }
        }

        /** Whether the hooks need a newer library than this one. */
        public final boolean isOutdated() {
            return requiredVersion != null
                    && StringUtils.compareVersions(IronSourceAdQuality.getSDKVersion(), requiredVersion) < 0;
        }

        public final boolean isPrimary() {
            return primary;
        }

        /** Where the network SDK was found: its marker class name. */
        public final String getPath() {
            try {
                return network != null ? network.getNetworkName() : null;
            } catch (Throwable e) {
                return null;
            }
        }
    }
}
