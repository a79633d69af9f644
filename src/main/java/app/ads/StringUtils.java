package app.ads;

import android.app.Activity;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Two roles in one class.
 * <ul>
 * <li>Base of the view/web-view event listeners: {@code kind} 4 receives page events of an ad WebView, kind 5 view and
 * activity events, kind 14 bridge events. Every event is a no-op here; subclasses override the ones they handle.</li>
 * <li>Static helpers: text building around hidden strings ({@code (a, b)} are {@link StringFog} arguments), version
 * comparison, script-argument access, and error logging/reporting to the backend.</li>
 * </ul>
 */
public class StringUtils {
    /** Seed of the cipher that keeps the user id on the device. */
    public static final String cipherSeed = StringFog.decrypt("", "");

    public final int kind;

    public StringUtils(int kind) {
        this.kind = kind;
    }

    // ---- kind 4: ad WebView page events. The onPage* names (the tee's) lead to the handleWeb* events (the sink's):
    // hidden = visible action, shown = track action, loaded = init, error = action, refreshed = event action,
    // loaded with extra = init with client, changed = client action, started = init with callback. ----

    public void handleWebInit(JSONObject json, WebView webView, View view) {
    }

    public void handleWebInitWithClient(JSONObject json, WebView webView, ProbeWebViewClient client, View view) {
    }

    public void handleWebInitWithCallback(JSONObject json, WebView webView, ViewCallback callback, View view) {
    }

    public void handleWebAction(JSONObject json, WebView webView, View view) {
    }

    public void handleWebTrackAction(JSONObject json, WebView webView, View view) {
    }

    public void handleWebVisibleAction(JSONObject json, WebView webView, View view) {
    }

    public void handleWebEventAction(JSONObject json, WebView webView, View view) {
    }

    public void handleWebClientAction(JSONObject json, WebView webView, ProbeWebViewClient client, View view) {
    }

    public void onPageChanged(JSONObject json, WebView webView, ProbeWebViewClient client, View view) {
        handleWebClientAction(json, webView, client, view);
    }

    public void onPageLoadedWithExtra(JSONObject json, WebView webView, ProbeWebViewClient client, View view) {
        handleWebInitWithClient(json, webView, client, view);
    }

    public void onPageError(JSONObject json, WebView webView, View view) {
        handleWebAction(json, webView, view);
    }

    public void onPageHidden(JSONObject json, WebView webView, View view) {
        handleWebVisibleAction(json, webView, view);
    }

    public void onPageLoaded(JSONObject json, WebView webView, View view) {
        handleWebInit(json, webView, view);
    }

    public void onPageRefreshed(JSONObject json, WebView webView, View view) {
        handleWebEventAction(json, webView, view);
    }

    public void onPageShown(JSONObject json, WebView webView, View view) {
        handleWebTrackAction(json, webView, view);
    }

    public void onPageStarted(JSONObject json, WebView webView, ViewCallback callback, View view) {
        handleWebInitWithCallback(json, webView, callback, view);
    }

    // ---- kind 5: view / activity events ----

    public void handleInit(JSONObject json, View view, Activity activity) {
    }

    public void handleClick(JSONObject json, View view, Activity activity) {
    }

    public void handleVisible(JSONObject json, View view, Activity activity) {
    }

    public void handleTrack(JSONObject json, View view, Activity activity) {
    }

    public void handleInitWithClient(JSONObject json, View view, ProbeWebViewClient client, Activity activity) {
    }

    public void handleInitWithCallback(JSONObject json, View view, ViewCallback callback, Activity activity) {
    }

    public void handleWebClick(JSONObject json, WebView webView, Activity activity) {
    }

    public void handleWebTrack(JSONObject json, WebView webView, ProbeWebViewClient client, Activity activity) {
    }

    // ---- shared by kinds 4 and 5 ----

    public void handleClickWithCallback(JSONObject json, View view, ViewCallback callback, Object target) {
    }

    public void handleClickWithClient(JSONObject json, View view, ProbeWebViewClient client, Object target) {
    }

    public void handleWebVisible(JSONObject json, WebView webView, ProbeWebViewClient client, Object target) {
    }

    // ---- kind 14: web bridge events ----

    public void onBridgeCallAsync(JSONObject json, WebView webView, Object payload, Activity activity) {
    }

    public void onBridgeCallWithData(JSONObject json, WebView webView, Object payload, Activity activity) {
    }

    public void onBridgeDismiss(JSONObject json, WebView webView, Activity activity) {
    }

    public void onBridgeEvent(JSONObject json, WebView webView, Activity activity) {
    }

    public void onBridgeNotify(JSONObject json, WebView webView, Activity activity) {
    }

    public void onBridgeRequest(JSONObject json, WebView webView, Activity activity) {
    }

    public void onBridgeResult(JSONObject json, WebView webView, ViewCallback callback, Activity activity) {
    }

    public void onBridgeSimple(JSONObject json, WebView webView, Activity activity) {
    }

    // ---- text helpers: the hidden string (a, b) is appended to the builder ----

    /** Appends the hidden string, then {@code value}. */
    public static StringBuilder appendTo(String a, String b, String value, StringBuilder builder) {
        return builder.append(StringFog.decrypt(a, b)).append(value);
    }

    /** Appends the hidden string and returns the text. */
    public static String build(String a, String b, StringBuilder builder) {
        return builder.append(StringFog.decrypt(a, b)).toString();
    }

    /** Appends the hidden string, then {@code value}, and returns the text. */
    public static String buildWith(String a, String b, String value, StringBuilder builder) {
        return appendTo(a, b, value, builder).toString();
    }

    /** Puts {@code key → adapters} into the map and returns the next (hidden) key. */
    public static String addEntry(Object[] adapters, Map map, String key, String a, String b) {
        map.put(key, Collections.unmodifiableList(Arrays.asList(adapters)));
        return StringFog.decrypt(a, b);
    }

    public static String encodeBytes(byte[] bytes) {
        return bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String normalize(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Compares dotted version strings part by part as numbers ("1.10" &gt; "1.9"); a missing part counts as 0 and the
     * digits leading a part ("2b" → 2) are what count. Negative when {@code first} is older.
     */
    public static int compareVersions(String first, String second) {
        String[] a = first != null ? first.trim().split("[.\\-_]") : new String[0];
        String[] b = second != null ? second.trim().split("[.\\-_]") : new String[0];
        int n = Math.max(a.length, b.length);
        for (int i = 0; i < n; i++) {
            long x = i < a.length ? leadingNumber(a[i]) : 0;
            long y = i < b.length ? leadingNumber(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static long leadingNumber(String part) {
        long value = 0;
        for (int i = 0; i < part.length() && i < 18; i++) {
            char c = part.charAt(i);
            if (c < '0' || c > '9') {
                break;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    // ---- script arguments ----

    public static boolean hasArg(ArrayList args, int index, Class type) {
        return args != null && index >= 0 && index < args.size() && type.isInstance(args.get(index));
    }

    /** The argument at {@code index} (null when not given), which must be null or of {@code type}. */
    public static Object getArg(ArrayList args, int index, Class type) {
        if (args == null || index < 0 || index >= args.size()) {
            return null;
        }
        Object value = args.get(index);
        if (value != null && !type.isInstance(value)) {
            throw new IllegalArgumentException("argument " + index + " is " + value.getClass().getSimpleName()
                    + ", expected " + type.getSimpleName());
        }
        return value;
    }

    // ---- errors ----

    /** Logs an error; {@code send} also reports it to the backend. */
    public static void logError(String tag, String message, Throwable t, boolean send) {
        report(tag, message, null, t, null, null, send, false, false);
    }

    public static void logException(String tag, String message, Throwable t, boolean send) {
        report(tag, message, null, t, null, null, send, false, false);
    }

    public static void logException(String tag, String message, Throwable t, boolean send, boolean print,
                                    boolean repeat) {
        report(tag, message, null, t, null, null, send, print, repeat);
    }

    public static void report(String tag, String message, Throwable t, boolean send, boolean print, boolean repeat) {
        report(tag, message, null, t, null, null, send, print, repeat);
    }

    /**
     * Logs an error and, when {@code send}, reports it to the backend as an error event.
     *
     * @param errorId identifies the error (by default the hex hash of the message); without {@code repeat} an error
     *                already sent in this process is not sent again
     * @param print   also print it for the host (at ERROR level) rather than only in test mode
     */
    public static void report(String tag, String message, String errorId, Throwable t, ErrorHandler scriptError,
                              JSONObject details, boolean send, boolean print, boolean repeat) {
        report(tag, message, errorId, t, scriptError, details, send, print, repeat, true);
    }

    static void report(String tag, String message, String errorId, Throwable t, ErrorHandler scriptError,
                       JSONObject details, boolean send, boolean print, boolean repeat, boolean log) {
        try {
            String msg = message != null ? message : (t != null ? String.valueOf(t) : "");
            if (log || print) {
                Logger.logError(tag, null, t != null ? msg + ": " + t : msg, print);
            }
            if (!send) {
                return;
            }
            String id = errorId != null ? errorId
                    : Integer.toHexString((msg + (t != null ? t.getClass().getName() : "")).hashCode());
            synchronized (SENT) {
                if (!repeat && !SENT.add(id)) {
                    return;
                }
                if (SENT.size() > MAX_SENT) {
                    SENT.clear();
                }
            }
            JSONObject json = new JSONObject();
            json.put("tag", tag != null ? tag : "");
            json.put("message", msg);
            json.put("errorId", id);
            json.put("time", System.currentTimeMillis());
            if (t != null) {
                json.put("exception", t.getClass().getName());
                json.put("stackTrace", stackTrace(t));
            }
            if (scriptError != null) {
                json.put("script", scriptError.getMessage());
            }
            if (details != null) {
                json.put("details", details);
            }
            deliver(json);
        } catch (Throwable ignored) {
        }
    }

    private static final int MAX_SENT = 500;
    private static final Set<String> SENT = new HashSet<>();

    static String stackTrace(Throwable t) {
        StringWriter out = new StringWriter();
        t.printStackTrace(new PrintWriter(out));
        String text = out.toString();
        return text.length() > 4000 ? text.substring(0, 4000) : text;
    }

    /** Name of the error event sent to the backend. */
    public static final String ERROR_EVENT = "sdk_error";

    /** Errors raised before the backend reporter exists (up to 50), sent with the next one that finds it. */
    private static final List<JSONObject> PENDING = new ArrayList<>();
    private static final ThreadLocal<Boolean> SENDING = new ThreadLocal<>();

    /** Hands the error to the library's backend reporter as an {@link #ERROR_EVENT}. */
    private static void deliver(JSONObject json) {
        if (SENDING.get() != null) {
            return;   // an error raised while sending one is not sent again
        }
        List<JSONObject> batch;
        Reporter reporter;
        synchronized (PENDING) {
            reporter = AdQualityController.getInstance().reporter;
            if (reporter == null) {
                if (PENDING.size() < 50) {
                    PENDING.add(json);
                }
                return;
            }
            batch = new ArrayList<>(PENDING);
            PENDING.clear();
        }
        batch.add(json);
        SENDING.set(Boolean.TRUE);
        try {
            for (JSONObject error : batch) {
                try {
                    reporter.track(ERROR_EVENT, error, null, null);
                } catch (Throwable ignored) {
                }
            }
        } finally {
            SENDING.remove();
        }
    }
}
