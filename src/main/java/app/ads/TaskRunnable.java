/*
 * The mode value fixes the types of target, first and second, so every constructor call must put
 * its arguments where the matching case reads them. Several modes form chains: mode 14 builds a
 * network-to-adapter map and posts mode 13, which applies it; NetworkReceiver posts mode 4 for
 * each broadcast; and mode 6 queues a deferred send on the receiver while offline. Results meant
 * for the main thread go out through MainThreadPoster as ActionTask, TaskRunnable2 or
 * StateToggleTask objects, while the other modes change their target objects directly.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.StringFog;

import common.StringHelper;
import keys.EventKeyBuilder;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Runs one of several small tasks, chosen by mode, on the objects it was given.
 */
public final class TaskRunnable extends BaseHandler {
    /**
     * Values 0 to 23 each have a case, and any other value runs the default click-tracking case.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    /**
     * The object a case acts on, such as a receiver, tracker, cache or manager. Its type depends
     * entirely on mode.
     */
    public final Object target;

    /**
     * Builds mode 1, with the parent in first, the view to add in second and the layout listener
     * in target.
     */
    public TaskRunnable(ViewGroup parent, ContentView view, LayoutChangeHandler layoutListener) {
        super();
        mode = 1;
        first = parent;
        this.second = view;
        this.target = layoutListener;
    }

    /**
     * The arguments come in the order target, first, second, which differs from the field order,
     * so callers pass the object being acted on first.
     */
    public TaskRunnable(Object target, Object first, Object second, int mode) {
        super();
        this.mode = mode;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds mode 17, with the listener set in second, the error in target and the message in
     * first.
     */
    public TaskRunnable(Set listeners, ISAdQualityInitError error, String message) {
        super();
        mode = 17;
        this.second = listeners;
        this.target = error;
        first = message;
    }

    /**
     * Runs for mode 14, with an AdManager in target and a Context in second. It posts a
     * TaskRunnable2 in mode 15 at once, schedules an init timeout when the config is not ready
     * yet, then maps each registered network to its usable adapters and posts mode 13 with that
     * map.
     */
    private final void loadPlacements() {
        MainThreadPoster.post(new TaskRunnable2(this, 15));
        AdManager initializer = (AdManager) this.target;
        Context context = (Context) this.second;
        boolean ready;
        synchronized (initializer) {
            ready = AppContainer.configHolder().isReady();
        }
        int index = 0;
        if (!ready) {
            InitTimeoutTask timeoutTask = new InitTimeoutTask(initializer, 0);
            ConfigHolder config = AppContainer.configHolder();
            JSONObject json;
            synchronized (config) {
                json = (JSONObject) config.values;
            }
            // The delay is read from the config values under initDelayKey. It falls back to
            // defaultInitDelay when the key is missing or not a number.
            MainThreadPoster.postDelayed(timeoutTask, json.optInt(config.initDelayKey, config.defaultInitDelay));
        }
        String tag = AdapterRegistry.KEY;
        // The keys are copied first, so the loop walks a fixed snapshot of the registry.
        ArrayList names = new ArrayList<>(AdapterRegistry.NETWORKS.keySet());
        Map validNetworks = new LinkedHashMap<>();
        int size = names.size();
        while (index < size) {
            Object name = names.get(index);
            index++;
            String key = (String) name;
            List adapters = (List) AdapterRegistry.NETWORKS.get(key);
            // A network whose adapter list is null is left out, while a network with no usable
            // adapter still gets an empty list. For example, two registered adapters with only one
            // class present give a one-element list.
            if (adapters != null) {
                ArrayList available = new ArrayList<>();
                for (NetworkAdapter adapter : (List<NetworkAdapter>) adapters) {
                    if (AdapterRegistry.isClassAvailable(adapter)) {
                        available.add(adapter);
                    }
                }
                validNetworks.put(key, available);
            }
        }
        // The LinkedHashMap keeps the snapshot's key order, and mode 13 casts second back to
        // LinkedHashMap, so the map type must stay this way.
        MainThreadPoster.post(new TaskRunnable(initializer, context, validNetworks, 13));
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0:
                {
                    // Builds the message for the web view from the request payload, a fixed store
                    // value and the impression data in first. The do-not-track flag is added only
                    // when the request sets it.
                    WebViewRequest request = (WebViewRequest) this.target;
                    JSONObject data = new JSONObject();
                    try {
                        data.put(JsonKeys.EXTRA_DATA, (String) request.payload);
                        data.put(JsonKeys.STORE, StringFog.decrypt("", ""));
                        data.put(JsonKeys.IMPRESSION_DATA, (String) first);
                        if (request.doNotTrack) {
                            data.put(JsonKeys.DO_NOT_TRACK, true);
                        }
                    } catch (JSONException exception) {
                        Logger.error(StringFog.decrypt("", ""),
                                StringFog.decrypt("", "")
                                + exception.getLocalizedMessage());
                    }
                    CacheHolder bridge = ((WebViewController) request.controller).bridge;
                    WebView webView = (WebView) request.webView;
                    BridgeState state = bridge.state;
                    BridgeListener listener;
                    Reference reference;
                    // The bridge listener is held through a Reference. A missing state, a missing
                    // reference or a cleared referent all leave the listener null, and sendMessage
                    // receives that null.
                    if (state != null && (reference = state.listenerHolder.reference) != null) {
                        listener = (BridgeListener) reference.get();
                    } else {
                        listener = null;
                    }
                    bridge.sendMessage(data, webView, listener, this.second);
                    return;
                }
            case 1:
                {
                    ViewGroup parent = (ViewGroup) first;
                    // Passing -1 for both width and height is MATCH_PARENT, so the added view
                    // fills the parent.
                    parent.addView((ContentView) this.second, new ViewGroup.LayoutParams(-1, -1));
                    LayoutChangeHandler layoutListener = (LayoutChangeHandler) this.target;
                    // Removing the listener before adding it keeps it registered only once, even
                    // if this mode runs again for the same parent.
                    parent.removeOnLayoutChangeListener(layoutListener);
                    parent.addOnLayoutChangeListener(layoutListener);
                    return;
                }
            case 2:
                {
                    // Stores one event under the descriptor's name. second may hold a
                    // TaskRunnable2 to post once the case finishes.
                    CachedEvent event = (CachedEvent) first;
                    Descriptor descriptor = (Descriptor) this.target;
                    AppHelper store = descriptor.store;
                    String suffix = StringFog.decrypt("", "");
                    StringBuilder builder = new StringBuilder();
                    String name = descriptor.name;
                    String storeKey = StringHelper.concat(name, suffix, builder);
                    EncryptedStore storage = (EncryptedStore) store.data;
                    storage.getClass();
                    int count = 0;
                    // If counting throws, count stays 0 and the event is still stored.
                    try {
                        count = ((KeyValueTable) storage.table).count(storeKey);
                    } catch (Throwable ignored) {}
                    // Stores the event only while the stored count is within the limit
                    if (count < 10000) {
                        // For example, a count of 9999 stores the event and a count of 10000 skips
                        // it. The callback is posted in both cases.
                        String eventKey = EventKeyBuilder.build(name, event.data);
                        // An empty key is logged and the case returns before the callback is
                        // posted.
                        if (TextUtils.isEmpty(eventKey)) {
                            Logger.logException(Descriptor.describe(descriptor), StringFog.decrypt("", ""),
                                    StringFog.decrypt("",
                                    ""), null, null, true);
                            return;
                        }
                        // The id is the key with its first name.length() characters removed. For a
                        // 4-character name and a 10-character key, the id is the last 6
                        // characters.
                        event.campaignId = eventKey.substring(name.length());   // ActionTask 3 deletes this row by it once sent
                        String json;
                        JSONObject object = new JSONObject();
                        // The stored value holds the id string and the data object, the two parts
                        // that CacheLoadTask reads back into a CachedEvent.
                        try {
                            object.put(StringFog.decrypt("", ""), event.campaignId);
                            object.put(StringFog.decrypt("", ""), event.data);
                            json = object.toString();
                        } catch (JSONException exception) {
                            // A JSON failure returns without storing the event or posting the
                            // callback.
                            return;
                        }
                        Logger.reportEvent(Descriptor.describe(descriptor), StringFog.decrypt("", ""),
                                StringFog.decrypt("", ""), object, true);
                        // The value is written encrypted under the full event key, not the
                        // shortened id.
                        descriptor.store.writeEncrypted(eventKey, json);
                    }
                    TaskRunnable2 callback = (TaskRunnable2) this.second;
                    if (callback != null) {
                        MainThreadPoster.post(callback);
                    }
                    return;
                }
            case 3:
                {
                    // The scanner's list is cleared and refilled, so afterwards it holds only this
                    // scan's matches.
                    ViewScanner scanner = (ViewScanner) this.target;
                    scanner.viewList.clear();
                    Activity activity = (Activity) first;
                    View root = (View) this.second;
                    Class targetClass = scanner.hostClass;
                    ScanConfig options = scanner.config;
                    boolean deepScan = options.searchHidden;
                    ArrayList includeFilters = options.includePrefixes;
                    ArrayList excludeFilters = options.excludePrefixes;
                    ArrayList matches = scanner.viewList;
                    // root takes priority over activity. When both are null nothing is collected
                    // and the root check below fails too, so the result is empty.
                    if (root != null) {
                        ViewUtils.collect(root, targetClass, null, false, deepScan, includeFilters, excludeFilters, matches);
                    } else if (activity != null) {
                        ViewUtils.collect(activity.getWindow().getDecorView(), targetClass, null, false, deepScan, includeFilters, excludeFilters, matches);
                    }
                    Class rootClass = scanner.hostClass;
                    ScanConfig rootOptions = scanner.config;
                    String rootName = root != null ? root.getClass().getName() : null;
                    // The root itself is added when it passes the same filters: it may be any
                    // class if hostClass is null, any name if the include list is empty, and it
                    // must not have an excluded prefix.
                    if (root != null && (rootClass == null || rootClass.isInstance(root))
                            && (rootOptions.includePrefixes.isEmpty() || ViewUtils.startsWithAny(rootName, rootOptions.includePrefixes))
                            && !ViewUtils.startsWithAny(rootName, rootOptions.excludePrefixes)) {
                        matches.add(root);
                    }
                    // The copy keeps the handed-off result unchanged if a later scan clears the
                    // scanner's list.
                    ArrayList results = new ArrayList<>(matches);
                    // With postResults the copy goes to ActionTask 7 on the UI thread; otherwise
                    // scanViews runs on the current thread.
                    if (scanner.config.postResults) {
                        MainThreadPoster.runOnUiThread(new ActionTask(7, this, results));
                    } else {
                        ViewScanner.scanViews(scanner, results);
                    }
                    return;
                }
            case 4:
                {
                    // Posted by NetworkReceiver.onReceive, with the receiver in target, the intent
                    // in first and the context in second.
                    Intent intent = (Intent) first;
                    try {
                        // A null action makes equals throw, and the catch below logs it. Intents
                        // with any other action are ignored.
                        if (intent.getAction()
                                .equals(StringFog.decrypt("",
                                ""))) {
                            String tag = NetworkReceiver.TAG;
                            Logger.info(tag, StringFog.decrypt("", ""));
                            // The boolean extra is checked first. When it is true, StateToggleTask
                            // mode 2 is posted without querying the network; otherwise mode 1 or
                            // mode 0 is posted depending on the active network.
                            if (intent.getBooleanExtra(StringFog.decrypt("", ""), false)) {
                                Logger.info(tag, StringFog.decrypt("",
                                        ""));
                                MainThreadPoster.post(new StateToggleTask(this, 2));
                            } else if (NetworkReceiver.isNetworkConnected((NetworkReceiver) this.target, (Context) this.second)) {
                                MainThreadPoster.post(new StateToggleTask(this, 1));
                            } else {
                                MainThreadPoster.post(new StateToggleTask(this, 0));
                            }
                        }
                    } catch (Exception exception) {
                        StringUtils.logException(NetworkReceiver.TAG, StringFog.decrypt("", ""), exception, false);
                    }
                    return;
                }
            case 5:
                {
                    // Each interceptor may add fields to the event before it is sent.
                    EventTracker tracker = (EventTracker) this.target;
                    String identifier = (String) first;
                    JSONObject event = (JSONObject) this.second;
                    tracker.getClass();
                    // Looping over a copy means interceptors added or removed during the loop
                    // cannot break it. HashSet iteration order means no order among interceptors
                    // can be relied on.
                    for (Iterator iterator = new HashSet<>(tracker.interceptors).iterator(); iterator.hasNext();) {
                        EventInterceptor interceptor = (EventInterceptor) iterator.next();
                        JSONObject extra = interceptor.intercept(identifier, event);
                        if (extra != null) {
                            JsonUtils.merge(event, extra, false);
                        }
                    }
                    JSONObject stats = new JSONObject();
                    try {
                        String adIdKey = JsonKeys.AD_ID;
                        // The ad id and URL move out of the event and into stats. In org.json,
                        // putting the null that remove returns for a missing key drops the key
                        // instead of storing null.
                        stats.put(adIdKey, event.remove(adIdKey));
                        String urlKey = JsonKeys.URL;
                        stats.put(urlKey, event.remove(urlKey));
                    } catch (JSONException ignored) {}
                    // ActionTask 6 receives the tracker and the identifier and acts as the
                    // completion callback.
                    tracker.sender.track(identifier, event, stats, new ActionTask(6, tracker, identifier));
                    return;
                }
            case 6:
                {
                    // Sends the report now when connected and defers it otherwise.
                    ListFilter listener = (ListFilter) first;
                    ReportPayload request = (ReportPayload) this.second;
                    NetworkReceiver receiver = ((ReportSender) this.target).receiver;
                    boolean connected = true;
                    // With no receiver the sender counts as online and sends right away.
                    if (receiver != null) {
                        synchronized (receiver) {
                            connected = receiver.connected;
                        }
                    }
                    if (!connected) {
                        NetworkReceiver pendingReceiver = ((ReportSender) this.target).receiver;
                        DeferredTask deferredTask = new DeferredTask(this, listener, request, 0);
                        // The deferred task joins receiver.listeners under the receiver's lock,
                        // the same lock notifyListeners takes when it copies the set.
                        synchronized (pendingReceiver) {
                            pendingReceiver.listeners.add(deferredTask);
                        }
                    } else {
                        try {
                            // Sends the payload and tells the listener the outcome
                            boolean sent = ((ReportSender) this.target).send(request, listener);
                            Logger.debug(StringFog.decrypt("", ""),
                                    StringFog.decrypt("",
                                    "") + sent);
                        } catch (Exception exception) {
                            // A thrown exception becomes a failure call with a null first argument
                            // and the exception's message.
                            listener.onFailure(null,
                                    StringFog.decrypt("", "")
                                    + exception.getLocalizedMessage());
                        }
                    }
                    return;
                }
            case 7:
                {
                    // The decrypted read happens in this task, and its value is posted as
                    // ActionTask 11.
                    String value = ((AppHelper) this.target).readDecrypted((String) first);
                    MainThreadPoster.post(new ActionTask(11, this, value));
                    return;
                }
            case 8:
                {
                    ClickSession session = (ClickSession) this.target;
                    String text = (String) first;
                    List list = (List) this.second;
                    ClickHandlerBase.handle(session.clickHandler,
                            com.google.android.gms.internal.measurement.a_2.f("",
                            "", text), false, false, list);
                    return;
                }
            case 9:
                {
                    // Copies error details from the AdRequest in second into the status entry for
                    // the key in first. An unknown key changes nothing.
                    NetworkStatusEntry entry = ((AppHelper) this.target).getEntry((String) first);
                    if (entry != null) {
                        AdRequest report = (AdRequest) this.second;
                        ErrorInfo info = report.info;
                        entry.source = info.source;
                        entry.label = info.label;
                        entry.path = report.settings.getPath();
                        // Either of two path values is replaced by DEFAULT_PATH, so the entry
                        // never keeps those two paths.
                        if (StringFog.decrypt("", "").equals(entry.path)
                                || StringFog.decrypt("", "").equals(entry.path)) {
                            entry.path = NetworkStatusEntry.DEFAULT_PATH;
                        }
                        ErrorInfo errorInfo = report.info;
                        entry.errorType = errorInfo.errorType;
                        entry.errorMessage = errorInfo.errorMessage;
                        entry.detail = report.getDetail();
                    }
                    return;
                }
            case 10:
                {
                    NetworkStatusEntry entry = ((AppHelper) this.target).getEntry((String) first);
                    if (entry != null) {
                        entry.setStatus((ErrorStatus) this.second);
                    }
                    return;
                }
            case 11:
                {
                    NetworkStatusEntry entry = ((AppHelper) this.target).getEntry((String) first);
                    if (entry != null) {
                        // Setting a new format also resets the status to UNKNOWN.
                        entry.format = (ErrorFormat) this.second;
                        entry.setStatus(ErrorStatus.UNKNOWN);
                    }
                    return;
                }
            case 12:
                // The put runs under the registry's lock, and a repeated name replaces the earlier
                // tracker.
                synchronized ((TrackerRegistry) this.target) {
                    ((TrackerRegistry) this.target).trackers.put((String) first, (Tracker) this.second);
                }
                return;
            case 13:
                {
                    // Applies the map that loadPlacements built, with the context in first, and
                    // passes TaskRunnable2 mode 11 as the callback.
                    AdManager initializer = (AdManager) this.target;
                    initializer.settings = AppContainer.configHolder().getSettings();
                    initializer.applyConfigs((Context) first, (LinkedHashMap) this.second, new TaskRunnable2(this, 11));
                    ConfigHolder config = AppContainer.configHolder();
                    InitCompleteCallback callback = new InitCompleteCallback(this, 0);
                    Handler handler = config.handler;
                    // Completion goes out only through the config handler. With no handler, the
                    // InitCompleteCallback is never posted.
                    if (handler != null) {
                        handler.post(new ActionTask(10, config, callback));
                    }
                    return;
                }
            case 14:
                loadPlacements();
                return;
            case 15:
                ((AdRequestManager) this.target).requestAd((TrackingEvent) first, (AdResultCallback) this.second);
                return;
            case 16:
                // Works like mode 8, but passes the string in first unchanged and uses the single
                // activity in second as the list.
                ClickHandlerBase.handle(((ClickSession) this.target).clickHandler, (String) first, false, false, Collections.singletonList((Activity) this.second));
                return;
            case 17:
                {
                    // Each non-null listener is told of the failure once. The set is then cleared
                    // so a later failure does not call the same listeners again.
                    Set listeners = (Set) this.second;
                    for (ISAdQualityInitListener listener : (Set<ISAdQualityInitListener>) listeners) {
                        if (listener != null) {
                            listener.adQualitySdkInitFailed((ISAdQualityInitError) this.target, (String) first);
                        }
                    }
                    listeners.clear();
                    return;
                }
            case 18:
                ((AsyncViewListener) this.target).delegate.onView((ScanContext) first, (View) this.second);
                return;
            case 19:
                {
                    // The job, context and intent are passed as a three-element array to
                    // RequestContext.collect. The events it returns are tracked against the root
                    // of the job's scope.
                    Object[] args = new Object[3];
                    TrackingJob job = (TrackingJob) this.target;
                    ClickTracker tracker = job.tracker;
                    Scope trackingTarget = job.target;
                    ClickHandlerBase clickHandler = job.clickHandler;
                    List sources = job.sources;
                    Context context = (Context) first;
                    Intent intent = (Intent) this.second;
                    RequestContext requestContext = job.requestContext;
                    args[0] = job;
                    args[1] = context;
                    args[2] = intent;
                    ArrayList events = RequestContext.collect(requestContext, sources, args);
                    tracker.getClass();
                    tracker.track(trackingTarget, trackingTarget.root, clickHandler, events);
                    return;
                }
            case 20:
                {
                    // Keeps one ViewCache per cache key. A new key creates and registers a cache,
                    // while an existing key updates its cache with the new data.
                    CacheHolder holder = (CacheHolder) this.target;
                    JSONObject creativeData = (JSONObject) first;
                    String cacheId = CacheHolder.cacheKey(holder, creativeData);
                    HashMap cache = holder.cache;
                    ViewCache viewCache = (ViewCache) cache.get(cacheId);
                    if (viewCache == null) {
                        viewCache = new ViewCache(creativeData);
                        cache.put(cacheId, viewCache);
                        CacheRegistry.getInstance().register(viewCache);
                    } else {
                        viewCache.update(creativeData);
                    }
                    // The listener is replaced on every call, whether the cache is new or
                    // existing.
                    viewCache.listener = (TeeWebListener) this.second;
                    return;
                }
            case 21:
            case 23:   // one forwarder since the two were joined
                ((ForwardingPreparedListener) this.target).delegate.onMediaPrepared((PlaybackSession) first, (MediaPlayer) this.second);
                return;
            case 22:
                ((PreparedRelay) this.target).delegate.onPrepared((PreparedListenerWrapper) first, (MediaPlayer) this.second);
                return;
            default:
                {
                    // Any mode without its own case, such as 24, tracks the event list in second
                    // using the dispatch task's scope and session.
                    ClickTracker tracker = (ClickTracker) first;
                    DispatchTask dispatch = (DispatchTask) this.target;
                    Scope trackingTarget = dispatch.context;
                    ClickHandlerBase clickHandler = dispatch.session;
                    ArrayList events = (ArrayList) this.second;
                    tracker.getClass();
                    tracker.track(trackingTarget, trackingTarget.root, clickHandler, events);
                    return;
                }
        }
    }
}
