package app.ads;

import org.json.JSONObject;

/* Adds data to an event before it is reported; returns what to merge in, or null. */
public interface EventInterceptor {
    JSONObject intercept(String id, JSONObject event);
}
