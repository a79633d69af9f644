package app.ads;

import org.json.JSONObject;

/**
 * The server section of the remote config (read under this object's lock) and the default host of the monitoring
 * script: the backend's base URL (settings.SettingsSource) until the config names another.
 */
public final class ServerConfig {
    public Object values = new JSONObject();
    public volatile String defaultHost = settings.SettingsSource.getBaseUrl();
}
