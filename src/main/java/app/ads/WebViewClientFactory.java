/*
 * Finds the WebViewClient and WebChromeClient set on a given WebView. From API 26, if config
 * allows it, it first checks once whether the platform getter returns the client that was set, and
 * uses that getter when it does. Otherwise initProbes runs once, setting known probe clients on a
 * scratch WebView and searching its fields. The search records whether the client was found
 * directly or inside a wrapper. resolveClient replays that path on the real WebView. Search paths
 * and depths come from config keys, with defaults.
 */
package app.ads;

import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.config.ConfigHolder;
import app.probe.ProbeOptions;

public abstract class WebViewClientFactory {
    public static final String TAG = StringFog.decrypt("", "");
    /**
     * One-shot flags: each check runs at most once per process, even when it fails.
     */
    public static boolean probesPending = true;
    public static boolean clientCheckPending = true;
    public static boolean chromeCheckPending = true;
    /**
     * True only if the check showed that the platform getter returns the exact client object that
     * was set.
     */
    public static boolean clientDirectAccess = false;
    public static boolean chromeDirectAccess = false;
    /**
     * What initProbes learned about where the client sits; stays empty (neither flag set) until
     * probing succeeds.
     */
    public static ProbeResult clientProbe = new ProbeResult();
    public static ProbeResult chromeProbe = new ProbeResult();

    public static WebViewClient createWebViewClient(WebView webView) {
        // WebView.getWebViewClient exists only from API 26, so earlier releases always use the
        // reflective search.
        if (Build.VERSION.SDK_INT >= 26) {
            ConfigHolder lock = WebViewClientFactory.getConfig();
            JSONObject config;
            synchronized (lock) {
                config = (JSONObject) lock.value;
            }
            // A missing config entry counts as true, so the getter shortcut is on unless config
            // turns it off.
            if (config.optBoolean(StringFog.decrypt("", ""), true)) {
                Context context = webView.getContext();
                if (clientCheckPending) {
                    try {
                        // The flag is cleared before the attempt, so a check that throws is not
                        // retried and clientDirectAccess stays false.
                        clientCheckPending = false;
                        WebView webView2 = new WebView(context);
                        ProbeWebViewClient virtualWebViewClient = new ProbeWebViewClient(null, new EmptyWebViewClient());
                        webView2.setWebViewClient(virtualWebViewClient);
                        // Identity comparison: a getter that returns any other object, such as a
                        // wrapper, does not count as direct access.
                        clientDirectAccess = virtualWebViewClient == webView2.getWebViewClient();
                    } catch (Throwable e) {
                        StringUtils.logError(TAG, StringFog.decrypt("", ""), e, false);
                    }
                }
                if (clientDirectAccess) {
                    return webView.getWebViewClient();
                }
            }
        }
        WebViewClientFactory.initProbes(webView.getContext());
        ReflectiveBridge bridge = WebViewClientFactory.resolveClient(webView, new ProbeOptions(14), clientProbe);
        // Throws when probing found no path to the client or the lookup failed; callers get an
        // exception, never null.
        if (bridge == null) {
            throw new IllegalStateException(StringFog.decrypt("", ""));
        }
        return (WebViewClient) bridge.getValue();
    }

    public static WebChromeClient createWebChromeClient(WebView webView) {
        if (Build.VERSION.SDK_INT >= 26) {
            ConfigHolder lock = WebViewClientFactory.getConfig();
            JSONObject config;
            synchronized (lock) {
                config = (JSONObject) lock.value;
            }
            if (config.optBoolean(StringFog.decrypt("", ""), true)) {
                Context context = webView.getContext();
                // Same one-shot check as for the WebViewClient, applied to the chrome client
                // getter.
                if (chromeCheckPending) {
                    try {
                        chromeCheckPending = false;
                        WebView webView2 = new WebView(context);
                        ProbeWebChromeClient virtualWebChromeClient = new ProbeWebChromeClient(new BasicWebChromeClient());
                        webView2.setWebChromeClient(virtualWebChromeClient);
                        chromeDirectAccess = virtualWebChromeClient == webView2.getWebChromeClient();
                    } catch (Throwable e) {
                        StringUtils.logError(TAG, StringFog.decrypt("", ""), e, false);
                    }
                }
                if (chromeDirectAccess) {
                    return webView.getWebChromeClient();
                }
            }
        }
        // Falls back to the reflective search using the path recorded for the chrome client probe.
        WebViewClientFactory.initProbes(webView.getContext());
        ReflectiveBridge bridge = WebViewClientFactory.resolveClient(webView, new ProbeOptions(15), chromeProbe);
        if (bridge != null) {
            return (WebChromeClient) bridge.getValue();
        }
        throw new IllegalStateException(StringFog.decrypt("", ""));
    }

    /**
     * Lazily creates the settings object under the snapshot's monitor, so callers can read
     * settings without a null check.
     */
    public static synchronized ConfigSnapshot getConfig() {
        ConfigSnapshot snapshot = AppContainer.configHolder().configSnapshot;
        synchronized (snapshot) {
            if (snapshot.settings == null) {
                snapshot.settings = new MediationConfig();
            }
        }
        return snapshot;
    }

    /**
     * Runs a two-stage search on a scratch WebView for a known client object. It searches the
     * WebView's fields up to the configured depth (default 7). If the object found is the target
     * itself, it sets foundDirect. Otherwise it searches inside that object along the nested path
     * (default depth 2) and sets foundNested on a hit. A result with neither flag set means the
     * client was not found.
     */
    public static ProbeResult probeClient(WebView webView, ProbeTarget target, ProbeMatcher predicate) {
        ProbeResult probeResult = new ProbeResult();
        MediationConfig settings = (MediationConfig) WebViewClientFactory.getConfig().settings;
        JSONObject values = settings.values;
        String fieldPathKey = settings.fieldPathKey;
        List defaultFieldPath = settings.defaultFieldPath;
        String tag = JsonUtils.TAG;
        JSONArray jSONArray = values.optJSONArray(fieldPathKey);
        // A config array overrides the built-in default field path.
        List fieldPath = jSONArray != null ? JsonUtils.toList(jSONArray) : defaultFieldPath;
        MediationConfig depthSettings = (MediationConfig) WebViewClientFactory.getConfig().settings;
        ReflectiveBridge bridge = WebViewClientFactory.lookupClient(webView, predicate, fieldPath, depthSettings.values.optInt(depthSettings.fieldDepthKey, 7));
        if (bridge != null) {
            Object v = bridge.getValue();
            // Identity, not equals, so only the exact object that was set counts as found.
            if (v == target) {
                probeResult.foundDirect = true;
                return probeResult;
            }
            MediationConfig nestedSettings = (MediationConfig) WebViewClientFactory.getConfig().settings;
            JSONObject nestedValues = nestedSettings.values;
            String nestedPathKey = nestedSettings.nestedPathKey;
            ArrayList defaultNestedPath = nestedSettings.defaultNestedPath;
            JSONArray jSONArray2 = nestedValues.optJSONArray(nestedPathKey);
            ArrayList nestedPath = jSONArray2 != null ? JsonUtils.toList(jSONArray2) : defaultNestedPath;
            MediationConfig nestedDepthSettings = (MediationConfig) WebViewClientFactory.getConfig().settings;
            ReflectiveBridge bridge2 = WebViewClientFactory.lookupClient(v, predicate, nestedPath, nestedDepthSettings.values.optInt(nestedDepthSettings.nestedDepthKey, 2));
            if (bridge2 != null && bridge2.getValue() == target) {
                probeResult.foundNested = true;
            }
        }
        return probeResult;
    }

    /**
     * Replays the path probing recorded, on the real WebView. It returns null if probing found
     * nothing or the search throws. With foundNested, it searches one level deeper inside the
     * outer match.
     */
    public static ReflectiveBridge resolveClient(WebView webView, ProbeMatcher predicate, ProbeResult probeResult) {
        try {
            if (probeResult.foundDirect || probeResult.foundNested) {
                MediationConfig settings = (MediationConfig) WebViewClientFactory.getConfig().settings;
                JSONObject values = settings.values;
                String fieldPathKey = settings.fieldPathKey;
                List defaultFieldPath = settings.defaultFieldPath;
                String tag = JsonUtils.TAG;
                JSONArray jSONArray = values.optJSONArray(fieldPathKey);
                List fieldPath = jSONArray != null ? JsonUtils.toList(jSONArray) : defaultFieldPath;
                MediationConfig depthSettings = (MediationConfig) WebViewClientFactory.getConfig().settings;
                ReflectiveBridge reflectiveBridge = WebViewClientFactory.lookupClient(webView, predicate, fieldPath, depthSettings.values.optInt(depthSettings.fieldDepthKey, 7));
                // A direct-only probe returns the first-stage result unchanged.
                if (probeResult.foundNested && reflectiveBridge != null) {
                    Object value = reflectiveBridge.getValue();
                    // The found object is a wrapper, so search one level deeper inside it
                    if (value != null && !value.getClass().equals(reflectiveBridge.field.getType())) {
                        MediationConfig nestedSettings = (MediationConfig) WebViewClientFactory.getConfig().settings;
                        JSONObject nestedValues = nestedSettings.values;
                        String nestedPathKey = nestedSettings.nestedPathKey;
                        ArrayList defaultNestedPath = nestedSettings.defaultNestedPath;
                        JSONArray jSONArray2 = nestedValues.optJSONArray(nestedPathKey);
                        ArrayList nestedPath = jSONArray2 != null ? JsonUtils.toList(jSONArray2) : defaultNestedPath;
                        MediationConfig nestedDepthSettings = (MediationConfig) WebViewClientFactory.getConfig().settings;
                        reflectiveBridge = WebViewClientFactory.lookupClient(value, predicate, nestedPath, nestedDepthSettings.values.optInt(nestedDepthSettings.nestedDepthKey, 2));
                    }
                }
                return reflectiveBridge;
            }
        } catch (Throwable e) {
            String s = StringFog.decrypt("", "");
            StringUtils.logError(TAG, s, e, false);
        }
        return null;
    }

    /**
     * Builds a request for the shared client registry. The matcher picks the wanted client, a list
     * filter limits the search to the given path, and the depth caps how far it goes. The
     * registry's find returns the match or null.
     */
    public static ReflectiveBridge lookupClient(Object object, ProbeMatcher predicate, List clientClassNames, int priority) {
        ClientRegistry registry = (ClientRegistry) ClientRegistry.getHolder().instance;
        ListFilter filter = new ListFilter(clientClassNames, 0);
        RequestBuilder builder = new RequestBuilder(18);
        RequestConfig options = (RequestConfig) builder.options;
        // Position -1 is set on every request built here.
        options.position = -1;
        builder.matcher = predicate;
        builder.filter = filter;
        options.path = clientClassNames;
        options.depth = priority;
        options.matcherType = predicate.getClass();
        options.filterType = ListFilter.class;
        return registry.find(object, builder);
    }

    /**
     * Runs once per process. It builds a scratch WebView with a known WebViewClient and
     * WebChromeClient, then records where each one is found. If this throws, both probe results
     * stay empty, and resolveClient then returns null for both clients.
     */
    public static void initProbes(Context context) {
        if (probesPending) {
            probesPending = false;
            try {
                // A fresh WebView, so the probe finds exactly the clients set here and not the
                // caller's clients.
                WebView webView = new WebView(context);
                ProbeWebViewClient virtualWebViewClient = new ProbeWebViewClient(null, new EmptyWebViewClient());
                webView.setWebViewClient(virtualWebViewClient);
                ProbeWebChromeClient virtualWebChromeClient = new ProbeWebChromeClient(new BasicWebChromeClient());
                webView.setWebChromeClient(virtualWebChromeClient);
                clientProbe = WebViewClientFactory.probeClient(webView, virtualWebViewClient, new ProbeOptions(14));
                chromeProbe = WebViewClientFactory.probeClient(webView, virtualWebChromeClient, new ProbeOptions(15));
            } catch (Throwable throwable) {
                String s = StringFog.decrypt("", "");
                StringUtils.logError(TAG, s, throwable, false);
            }
        }
    }
}
