package app.ads;

import org.json.JSONObject;

/* One event of the offline event cache: its data and the campaign (session) id it was recorded under. */
public final class CachedEvent {
    public String campaignId;
    public final JSONObject data;

    public CachedEvent(String campaignId, JSONObject data) {
        this.campaignId = campaignId;
        this.data = data;
    }
}
