/*
 * Carries the settings of a view scan as public fields with defaults, and the JSON constructor
 * overrides them from a payload. Missing boolean keys, and the hostClass and webViewClassPrefix
 * keys, keep the field's default. The list fields are always replaced, so a missing array yields
 * an empty list.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * Settings of a ViewScanner, read from the "inspect" action's payload.
 */
public final class ScanConfig {
    public String hostClassName = "android.webkit.WebView";
    public ArrayList<String> prefixes = new ArrayList<>();
    public boolean singleView;
    public boolean reattach;
    public boolean searchHidden;
    public boolean trackVisibility = true;
    public boolean verbose;
    public boolean reportAll;
    public boolean postResults;
    public String classFilter;
    public String classPrefix = "";
    public String contextName;
    // URL scheme of the monitoring script's calls to the library (none: no script is injected)
    public String bridgeScheme;
    public Collection<String> excludedActivities = new HashSet<>();
    // class-name prefixes a collected view must match / must not match
    public ArrayList includePrefixes = new ArrayList();
    public ArrayList excludePrefixes = new ArrayList();

    public ScanConfig() {
    }

    public ScanConfig(JSONObject json) {
        // A null payload leaves every default in place.
        if (json == null) {
            return;
        }
        hostClassName = json.optString("hostClass", hostClassName);
        prefixes = strings(json.optJSONArray("packagePrefixes"));
        singleView = json.optBoolean("singleView", singleView);
        reattach = json.optBoolean("reattach", reattach);
        searchHidden = json.optBoolean("searchHidden", searchHidden);
        trackVisibility = json.optBoolean("trackVisibility", trackVisibility);
        verbose = json.optBoolean("verbose", verbose);
        reportAll = json.optBoolean("reportAll", reportAll);
        postResults = json.optBoolean("postResults", postResults);
        // These three keys fall back to null rather than to the field's value, so classFilter,
        // contextName and bridgeScheme stay null unless the payload names them.
        classFilter = json.optString("classFilter", null);
        classPrefix = json.optString("webViewClassPrefix", classPrefix);
        contextName = json.optString("context", null);
        bridgeScheme = json.optString("bridgeScheme", null);
        // Copying into a set drops duplicate activity names.
        excludedActivities = new HashSet<>(strings(json.optJSONArray("excludedActivities")));
        includePrefixes = strings(json.optJSONArray("include"));
        excludePrefixes = strings(json.optJSONArray("exclude"));
    }

    /**
     * A null array gives an empty list, and entries for which optString yields null are skipped,
     * so no null reaches the list.
     */
    private static ArrayList<String> strings(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                String s = array.optString(i, null);
                if (s != null) {
                    list.add(s);
                }
            }
        }
        return list;
    }
}
