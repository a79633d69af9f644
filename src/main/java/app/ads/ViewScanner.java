/*
 * Finds WebViews in given view hierarchies and attaches a configured ViewTracker to each, keyed in
 * weak maps so that views can still be garbage-collected. scanViews applies optional
 * package-prefix and click-tracker filters. It then either dispatches the view itself or collects
 * WebViews beneath it and attaches trackers. onViewAttached loads the configured host class and
 * posts the attach task for the current activity, while release detaches listeners. Settings come
 * from the JSON passed to the constructor, and a failure in onViewAttached stops the scanner
 * through release.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONObject;

// VIEW SCANNER — scans a view hierarchy for WebViews and wraps them in
// ViewTracker instances.

public final class ViewScanner extends ScannerBase {

    public static final String LOG_TAG = StringFog.decrypt("", "");

    // Views the scanner has seen or attached to
    public final WeakHashMap adViews = new WeakHashMap();
    /**
     * Maps each view or WebView already handled to this scanner. A non-null entry is what keeps
     * the same view from receiving a second tracker or a second first-time dispatch.
     */
    public final WeakHashMap attachedViews = new WeakHashMap();
    /**
     * release removes layoutListener from every key of this map and then clears it.
     */
    public final WeakHashMap pendingViews = new WeakHashMap();

    // Configuration and state
    public ScanConfig config = new ScanConfig();
    public final ArrayList viewList = new ArrayList();
    public ClientRegistry context;
    public CacheHolder bridge; // the processor's web bridge, which the monitoring script's messages go through
    public Class hostClass; // class loaded by the name in the config

    // Listeners removed again in release()
    public final LayoutListener layoutListener;
    public final LayoutListener activityListener;

    public ViewScanner(JSONObject cacheData, ClientRegistry context) {
        this.config = new ScanConfig(cacheData);
        this.context = context;
        this.layoutListener = new LayoutListener(this, 0);
        this.activityListener = new LayoutListener(this, 1);
        // Only activityListener is registered here, and release unregisters that same instance.
        CacheRegistry.getInstance().register(this.activityListener);
    }

    /**
     * Attaches the scanner to each given view, or to the WebViews found
     * inside it, depending on the configuration.
     */
    public static void scanViews(ViewScanner scanner, ArrayList views) {
        Class<WebView> targetClass = WebView.class;
        // This map persists across calls, so views handled by an earlier scan are skipped or only
        // redispatched.
        WeakHashMap attached = scanner.attachedViews;
        for (int j = 0; j < views.size(); j++) {
            View view = (View) views.get(j);
            ScanConfig config = scanner.config;
            // Filtering applies only when a ClientRegistry is set. With a null context, every view
            // goes straight to attachment.
            if (scanner.context != null) {
                ArrayList<String> prefixes = config.prefixes;
                if (prefixes != null && !prefixes.isEmpty()) {
                    // Only views whose package starts with one of the prefixes go on
                    String str = view.getClass().getPackage().getName();
                    boolean matched = false;
                    int size = prefixes.size();
                    for (int k = 0; k < size; k++) {
                        String s = prefixes.get(k);
                        if (!TextUtils.isEmpty(s)) {
                            // Each prefix is split on a separator and cut to its first three
                            // segments before being rejoined. A five-segment prefix keeps only
                            // segments one to three for the package-name comparison, and an empty
                            // prefix becomes null and never matches.
                            List<String> asList = Arrays.asList(s.split(StringFog.decrypt("", "")));
                            if (asList.size() > 3) {
                                s = TextUtils.join(StringFog.decrypt("", ""), asList.subList(0, 3));
                            }
                        } else {
                            s = null;
                        }
                        if (!TextUtils.isEmpty(s) && str.startsWith(s)) {
                            matched = true;
                            break;
                        }
                    }
                    if (!matched) {
                        continue;
                    }
                }
                ClientRegistry registry = scanner.context;
                ClickTracker tracker = (ClickTracker) registry.clickTracker;
                ClickHandlerBase handler = (ClickHandlerBase) registry.handler;
                Scope scope = handler.scope;
                // The click tracker gets the handler's scope, the scope root, the handler and a
                // one-element list holding this view. A non-truthy answer skips the view.
                if (!tracker.track(scope, scope.root, handler, Collections.singletonList(view)).isTruthy()) {
                    continue;
                }
            }
            boolean singleView = config.singleView;
            String classFilter = config.classFilter;
            // In single-view mode the view itself is dispatched once on first sight, and again on
            // later scans only when reattach is set.
            if (singleView) {
                if (((ViewScanner) attached.get(view)) != null) {
                    if (config.reattach) {
                        scanner.dispatchView(new JSONObject(), view, null);
                    }
                } else {
                    attached.put(view, scanner);
                    scanner.dispatchView(new JSONObject(), view, null);
                }
            } else {
                ArrayList found = new ArrayList();
                // collect gathers WebView descendants subject to the hidden, include and exclude
                // settings. The root is added explicitly when it is itself a WebView, and if it
                // appears twice the attached check below skips the second copy.
                ViewUtils.collect(view, targetClass, null, false, config.searchHidden, config.includePrefixes, config.excludePrefixes, found);
                if (view instanceof WebView) {
                    found.add((WebView) view);
                }
                for (Object item : found) {
                    WebView wv = (WebView) item;
                    // A WebView is taken only if it has not been attached yet and its class name
                    // starts with classPrefix.
                    if (attached.get(wv) == null && wv.getClass().getName().startsWith(config.classPrefix)) {
                        ViewTracker viewTracker = new ViewTracker(0);
                        // The tracker is stored in adViews before it is configured and attached.
                        scanner.adViews.put(wv, viewTracker);
                        String contextName = config.contextName;
                        List trimmed = null;
                        if (!TextUtils.isEmpty(classFilter)) {
                            // classFilter becomes the tracker's list of class names. An empty
                            // filter leaves the list null.
                            trimmed = Arrays.asList(classFilter.split(StringFog.decrypt("", "")));
                        }
                        viewTracker.visibilityFlag = config.trackVisibility;
                        TrackingConfig trackingConfig = new TrackingConfig(contextName, config.verbose);
                        viewTracker.config = trackingConfig;
                        viewTracker.reportOnce = config.reportAll;
                        viewTracker.viewClasses = trimmed;
                        viewTracker.filter = new ListFilter(scanner, 9);
                        // A bridge client wrapping the scanner's bridge is installed only when a
                        // bridge scheme is configured, and it is set before attach is called.
                        if (config.bridgeScheme != null) {
                            AdPageListener page = viewTracker.new PageBridge(config.bridgeScheme, scanner.bridge);
                            viewTracker.bridge = new AdWebViewClient(page);
                        }
                        viewTracker.attach(wv);
                        // The id is the WebView's hash code in hexadecimal; a hash of 255 gives
                        // "ff".
                        viewTracker.id = Integer.toHexString(wv.hashCode());
                        // The WebView is marked attached only after setup. If setup throws, the
                        // view stays eligible for a later scan, although its adViews entry
                        // remains.
                        attached.put(wv, scanner);
                    }
                }
            }
        }
    }

    @Override
    public final String resolveKey(Object contextObj) {
        Activity activity = (Activity) contextObj;
        return null;
    }

    /**
     * Loads the configured class and, if an activity is current and the
     * view's activity is not excluded, posts the attach task for the view.
     */
    public final void onViewAttached(View view) {
        try {
            // The host class is loaded once and cached. If loading fails, the catch below logs the
            // error and releases the scanner.
            if (this.hostClass == null) {
                this.hostClass = Class.forName(this.config.hostClassName);
            }
            Activity currentActivity = null;
            // The current activity comes from a reference held by Pool. A null or cleared
            // reference means no task is posted.
            Reference ref = Pool.getInstance().activityRef;
            if (ref != null) {
                currentActivity = (Activity) ref.get();
            }
            if (currentActivity != null) {
                // Check if the view is in an excluded activity
                if (!this.config.excludedActivities.isEmpty()) {
                    Activity viewActivity = ViewUtils.findActivity(view);
                    if (viewActivity != null && this.config.excludedActivities.contains(viewActivity.getClass().getName())) {
                        return;
                    }
                }
                MainThreadPoster.postAtFront(
                        new TaskRunnable(this, currentActivity, view, 3));
            }
        } catch (Throwable e) {
            // Any Throwable, including class-loading errors, is logged with the configured class
            // name and its message before the scanner releases itself.
            String errMsg = StringFog.decrypt("", "")
                    + this.config.hostClassName
                    + StringFog.decrypt("", "")
                    + e.getLocalizedMessage();
            Logger.error(LOG_TAG, errMsg);
            release();
        }
    }

    /**
     * Stops the scanner: clears the owner, unregisters the activity listener
     * and removes the layout listener from all pending views.
     */
    public final void release() {
        this.owner = null;
        CacheRegistry.getInstance().unregister(this.activityListener);
        // The keys are copied into a HashSet before the map is cleared, so the listener can still
        // be removed from each of those views afterwards.
        HashSet setView = new HashSet(this.pendingViews.keySet());
        this.pendingViews.clear();
        Iterator iterator = setView.iterator();
        while (iterator.hasNext()) {
            ((View) iterator.next()).removeOnLayoutChangeListener(this.layoutListener);
        }
    }
}
