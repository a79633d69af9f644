package app.config;

import org.json.JSONObject;

/** A config section: its JSON {@code value} (also the lock it is read under) and its parsed {@code settings}. */
public class ConfigHolder {
    public Object value = new JSONObject();
    public Object settings;
}
