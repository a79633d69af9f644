/*
 * Runs one small job chosen by the integer kind, and each job reads target and payload as the
 * types that kind expects, so a mismatched pairing fails on a cast in execute(). Kinds 10, 12, 15,
 * 16, 17 and 19 hand off to private helpers, and the rest run inline. Some kinds chain: kind 1
 * posts a kind 0 task with itself as target, so its own payload must be the WebView, and kind 21
 * posts kind 22 tasks the same way, so its payload must be the ViewObserver. The helpers read the
 * values field of shared settings and config objects inside a synchronized block on that object,
 * then use the reference after the lock is released.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import runtime.CallContext;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import settings.SettingsSource;
import common.StringHelper;
import tracking.ReportSession;

public final class ActionTask extends BaseHandler {
    /**
     * Selects the branch in execute(); any value other than 0 to 23 falls to the default view
     * reconciliation branch.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * Note the order: the second argument becomes target and the third becomes payload.
     */
    public ActionTask(int i, Object obj, Object obj2) {
        super();
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Sends the user segment in payload as one tracked event, but only when the controller in
     * target is enabled. A field is added only when it is set: -1 marks an unset age, level or
     * purchases total, 0 an unset creation date and null an unset paying flag, and a name or
     * gender that is null or empty is skipped.
     */
    private void applyUserSegment() {
        boolean enabled;
        AdQualityController manager = (AdQualityController) this.target;
        // Only the enabled flag is read under the controller's lock; the segment handler is read
        // after the lock is released.
        synchronized (manager) {
            enabled = manager.enabled;
        }
        if (!enabled) {
            Logger.debug(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            return;
        }
        SegmentHandler segmentHandler = ((AdQualityController) this.target).segmentHandler;
        // With no segment handler the segment is dropped and nothing is logged.
        if (segmentHandler != null) {
            ISAdQualitySegment iSAdQualitySegment = (ISAdQualitySegment) this.payload;
            Reporter reporter = segmentHandler.reporter;
            String decrypt2 = StringFog.decrypt("", "");
            JSONObject jSONObject = new JSONObject(iSAdQualitySegment.getCustomData());
            try {
                if (!TextUtils.isEmpty(iSAdQualitySegment.getName())) {
                    jSONObject.put(StringFog.decrypt("", ""), iSAdQualitySegment.getName());
                }
                if (iSAdQualitySegment.getAge() != -1) {
                    jSONObject.put(StringFog.decrypt("", ""), iSAdQualitySegment.getAge());
                }
                if (!TextUtils.isEmpty(iSAdQualitySegment.getGender())) {
                    jSONObject.put(StringFog.decrypt("", ""), iSAdQualitySegment.getGender());
                }
                if (iSAdQualitySegment.getLevel() != -1) {
                    jSONObject.put(StringFog.decrypt("", ""), iSAdQualitySegment.getLevel());
                }
                if (iSAdQualitySegment.getIsPaying() != null) {
                    jSONObject.put(StringFog.decrypt("", ""), iSAdQualitySegment.getIsPaying().get());
                }
                // NaN is not equal to -1.0, so a NaN total still reaches put, and put rejects
                // non-finite doubles with a JSONException.
                if (iSAdQualitySegment.getInAppPurchasesTotal() != -1.0d) {
                    jSONObject.put(StringFog.decrypt("", ""), iSAdQualitySegment.getInAppPurchasesTotal());
                }
                if (iSAdQualitySegment.getUserCreationDate() != 0) {
                    jSONObject.put(StringFog.decrypt("", ""), iSAdQualitySegment.getUserCreationDate());
                }
            } catch (JSONException unused) {
            }
            // A JSONException ends the remaining puts, but the event is still tracked with the
            // fields added so far; for example, a NaN purchases total leaves out the creation
            // date.
            reporter.track(decrypt2, jSONObject, null, null);
        }
    }

    /**
     * Sends one event to the reporting endpoint on a background thread. The payload is either a
     * CachedEvent, whose data is sent and which travels with the request, or a bare JSONObject.
     * The object is sanitized in place before the URL is built.
     */
    private void dispatchReport() {
        ReportSession session = ((ReportRequest) this.target).session;
        // an event, or one kept in the offline cache (stored by TaskRunnable 2 or read back by Reporter.onLoaded)
        CachedEvent cached = this.payload instanceof CachedEvent ? (CachedEvent) this.payload : null;
        JSONObject jSONObject = cached != null ? cached.data : (JSONObject) this.payload;
        ((Reporter) session.reporter).filter.sanitize(jSONObject);
        Reporter reporter = (Reporter) session.reporter;
        ReportSender sender = reporter.sender;
        HostInfo hostInfo = reporter.hostInfo;
        String str;
        // Both branches read the same nested settings object and key, and they differ only in the
        // fallback: defaultPath in normal builds and debugPath in debug builds.
        if (!AppContainer.configHolder().debug) {
            SettingsSource settings = reporter.getSettings();
            JSONObject values;
            synchronized (settings) {
                values = (JSONObject) settings.values;
            }
            JSONObject optJSONObject = values.optJSONObject(StringFog.decrypt("", ""));
            if (optJSONObject != null) {
                str = optJSONObject.optString(StringFog.decrypt("", ""), settings.defaultPath);
            } else {
                str = settings.defaultPath;
            }
        } else {
            SettingsSource settings2 = reporter.getSettings();
            JSONObject values2;
            synchronized (settings2) {
                values2 = (JSONObject) settings2.values;
            }
            JSONObject optJSONObject2 = values2.optJSONObject(StringFog.decrypt("", ""));
            if (optJSONObject2 != null) {
                str = optJSONObject2.optString(StringFog.decrypt("", ""), settings2.debugPath);
            } else {
                str = settings2.debugPath;
            }
        }
        String str3 = hostInfo.baseUrl;
        // The URL is the base URL, then a fixed separator, then the path, with a null base or path
        // treated as empty.
        String sb = new StringBuilder().append(str3 != null ? str3 : "").append(StringFog.decrypt("", "")).append(str != null ? str : "").toString();
        Reporter reporter2 = (Reporter) session.reporter;
        DeviceInfoCollector deviceInfo = reporter2.environment.deviceInfo;
        Context context = reporter2.context;
        ConfigHolder current = AppContainer.configHolder();
        JSONObject currentValues;
        synchronized (current) {
            currentValues = (JSONObject) current.values;
        }
        // True only when the flag is enabled in the config values and the current state differs
        // from lastState.
        boolean z = currentValues.optBoolean(current.flagKey, false) && current.lastState != current.getState();
        ListFilter listFilter = new ListFilter(session, 10);
        // An empty URL ends the send with a logged error, and nothing is queued.
        if (TextUtils.isEmpty(sb)) {
            Logger.logError(ReportSender.TAG, ReportSender.TAG, StringFog.decrypt("", ""), true);
            return;
        }
        ReportPayload reportPayload = new ReportPayload(jSONObject, sb, deviceInfo, context, z);
        // This is null when the payload was a bare JSONObject.
        reportPayload.cached = cached;
        // A closed sender drops the event with a warning, and it is not requeued here.
        if (sender.closed) {
            Logger.warn(ReportSender.TAG, StringFog.decrypt("", ""));
            return;
        }
        TaskRunnable taskRunnable = new TaskRunnable(sender, listFilter, reportPayload, 6);
        String runnerTag = BackgroundRunner.TAG;
        // A failure to hand the task to the background runner is logged and not rethrown.
        try {
            BackgroundRunner.execute(taskRunnable);
        } catch (Throwable th) {
            StringUtils.logError(BackgroundRunner.TAG, StringFog.decrypt("", ""), th, false);
        }
    }

    /**
     * Prepares one event and hands it to the reporter. It strips blocked keys, limits value sizes
     * and, when a store exists, posts the event for storage before apply runs. It then posts the
     * callback task built from the registry to the main thread.
     */
    private void processConfig() {
        JSONObject jSONObject;
        ClientRegistry clientRegistry = ((ConfigTask) this.target).registry;
        JSONObject jSONObject2 = (JSONObject) this.payload;
        ((Reporter) clientRegistry.client).filter.sanitize(jSONObject2);
        Reporter reporter = (Reporter) clientRegistry.client;
        TaskRunnable2 callbackTask = new TaskRunnable2(clientRegistry, 23);
        // The empty block guards no data; it only waits until no other thread holds the store's
        // monitor before the settings are read.
        synchronized (reporter.store) {
        }
        SettingsSource settings = reporter.getSettings();
        MediationConfig mediationConfig = settings.mediation != null ? (MediationConfig) settings.mediation : new MediationConfig();
        JSONObject jSONObject3 = mediationConfig.values;
        String str = mediationConfig.filterKey;
        ArrayList arrayList = new ArrayList();
        String str2 = JsonUtils.TAG;
        JSONArray optJSONArray = jSONObject3.optJSONArray(str);
        if (optJSONArray != null) {
            arrayList = JsonUtils.toList(optJSONArray);
        }
        synchronized (settings) {
            jSONObject = (JSONObject) settings.values;
        }
        String decrypt2 = StringFog.decrypt("", "");
        ArrayList arrayList2 = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(decrypt2);
        if (optJSONArray2 != null) {
            arrayList2 = JsonUtils.toList(optJSONArray2);
        }
        // The keys from the mediation list and the settings list are merged. A key found in both
        // is removed twice, and JSONObject.remove does nothing the second time.
        arrayList.addAll(arrayList2);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            jSONObject2.remove((String) it.next());
        }
        // The event is wrapped with its name, and optString gives an empty string when the name is
        // missing.
        CachedEvent jsonHolder = new CachedEvent(jSONObject2.optString(Reporter.NAME_KEY), jSONObject2);
        CachedEvent jsonGuard = jsonHolder;
        SettingsSource limits = reporter.getSettings();
        int maxSize;
        // The labeled block picks one limit. A debug build with the debug flag set reads the debug
        // key, defaulting to 1000000, and leaves by break; every other case reads the normal key,
        // defaulting to 9850.
        limit: {
            if (AppContainer.configHolder().debug) {
                JSONObject debugValues;
                synchronized (limits) {
                    debugValues = (JSONObject) limits.values;
                }
                if (debugValues.optBoolean(StringFog.decrypt("", ""), false)) {
                    JSONObject debugLimitValues;
                    synchronized (limits) {
                        debugLimitValues = (JSONObject) limits.values;
                    }
                    maxSize = debugLimitValues.optInt(StringFog.decrypt("", ""), 1000000);
                    break limit;
                }
            }
            JSONObject limitValues;
            synchronized (limits) {
                limitValues = (JSONObject) limits.values;
            }
            maxSize = limitValues.optInt(StringFog.decrypt("", ""), 9850);
        }
        // The holder itself is the lock, and it is the same object given to the store task below;
        // truncateValues gets maxSize and a list that exempts KEEP_KEY.
        synchronized (jsonGuard) {
            JSONObject json = jsonHolder.data;
            if (json != null) {
                JsonUtils.truncateValues(json, maxSize, Arrays.asList(new String[]{Constants.KEEP_KEY}));
            }
        }
        Descriptor store = reporter.store;
        if (store != null) {
            // The store task is posted to the main handler and runs later, so it may still be
            // pending when apply runs below.
            AppHelper.getMainHandler().post(new TaskRunnable(store, jsonHolder, callbackTask, 2));
        }
        JSONObject trimmed;
        // The data is read again under the holder's lock because the store task shares this
        // holder.
        synchronized (jsonGuard) {
            trimmed = jsonHolder.data;
        }
        reporter.apply(store != null ? jsonHolder : trimmed);   // a stored event is deleted once sent
        // The callback is posted after apply returns, whether or not a store exists.
        MainThreadPoster.post(callbackTask);
    }

    /**
     * Appends the listener to the pending list, then calls it at once if initialization has
     * finished. The add comes before the check and outside the lock, so an initialized holder
     * keeps the listener in the list as well as calling it.
     */
    private void registerListener() {
        ((ConfigHolder) this.target).pendingListeners.add((InitListener) this.payload);
        ConfigHolder configHolder = (ConfigHolder) this.target;
        boolean z = false;
        synchronized (configHolder) {
            z = configHolder.initialized;
        }
        if (z) {
            ((InitListener) this.payload).onInitialized();
        }
    }

    private void requestAd() {
        // A load already in progress makes this request do nothing, and it is not queued for
        // later.
        if (((SdkLoader) ((LoadRequest) this.target).loader).loading.get()) {
            return;
        }
        Logger.info(StringFog.decrypt("", ""), StringFog.decrypt("", "") + ((String) this.payload));
        try {
            LoadRequest request = (LoadRequest) this.target;
            ((SdkLoader) request.loader).load((Context) (request.context), (String) (request.placementKey), (String) this.payload, (NetworkAdapter) request.owner, (BaseHandler) request.listener);
        } catch (Throwable th) {
            // Any throwable from load ends up here: the helper is told of the failure on the main
            // thread, the root cause is recorded per placement, and the error is reported.
            AppHelper appHelper = ((SdkLoader) ((LoadRequest) this.target).loader).helper;
            if (appHelper != null) {
                MainThreadPoster.post(new TaskRunnable(appHelper, (String) this.payload, ErrorFormat.FAILED, 11));
            }
            SdkLoader loader = ((SdkLoader) ((LoadRequest) this.target).loader);
            HashMap errors;
            // The lock covers only reading the errors map reference; the put below runs outside
            // it.
            synchronized (loader) {
                errors = loader.errors;
            }
            Throwable rootCause;
            // walk down to the innermost cause
            for (rootCause = th; rootCause.getCause() != null; rootCause = rootCause.getCause()) {
            }
            // Only the innermost cause is stored, keyed by placement, and it replaces any earlier
            // error for that placement; for example, a RuntimeException wrapping an IOException
            // stores the IOException's toString().
            errors.put((String) ((LoadRequest) this.target).placementKey, rootCause.toString());
            StringUtils.report(StringFog.decrypt("", ""), StringFog.decrypt("", "") + ((String) this.payload), th, true, true, true);
        }
    }

    /**
     * Broadcasts the JSON in target once for each holder in payload, through the local hub of that
     * holder's app context. A hub that is not active is skipped, and the intent is sent only when
     * at least one receiver is registered for its action.
     */
    private void sendBroadcast() {
        ArrayList holders = (ArrayList) this.payload;
        int size = holders.size();
        int i = 0;
        while (i < size) {
            Object next = holders.get(i);
            i += 1;
            AdConfigHolder result = (AdConfigHolder) next;
            JSONObject jSONObject = (JSONObject) this.target;
            Context context = ((AdQualityController) result.config.owner).appContext;
            String str = Constants.BROADCAST_ACTION;
            int version = BuildInfo.VERSION;
            Intent putExtra = new Intent(str).putExtra(Constants.BROADCAST_EXTRA, jSONObject.toString());
            LocalBroadcastHub hub = LocalBroadcastHub.getInstance(context);
            // continue moves on to the next holder, so one inactive hub does not stop the rest.
            if (!hub.active) {
                continue;
            }
            HashMap receiverFilters = hub.receiverFilters;
            // The receiver lookup runs under the hub's receiverFilters lock, and sendBroadcast is
            // called while that lock is still held.
            synchronized (receiverFilters) {
                putExtra.getAction();
                String type = putExtra.resolveTypeIfNeeded(hub.context.getContentResolver());
                putExtra.getData();
                String scheme = putExtra.getScheme();
                putExtra.getCategories();
                int i3 = 0;
                // Flag 8 is Intent.FLAG_DEBUG_LOG_RESOLUTION, and the verbose resolution logs are
                // written only when it is set.
                if ((putExtra.getFlags() & 8) != 0) {
                    i3 = 1;
                } else {
                    i3 = 0;
                }
                if (i3 != 0) {
                    Log.v(LocalBroadcastHub.TAG, StringFog.decrypt("", "") + type + StringFog.decrypt("", "") + scheme + StringFog.decrypt("", "") + putExtra);
                }
                ArrayList receivers = (ArrayList) hub.actionReceivers.get(putExtra.getAction());
                if (receivers != null) {
                    if (i3 != 0) {
                        Log.v(LocalBroadcastHub.TAG, StringFog.decrypt("", "") + receivers);
                    }
                    if (receivers.size() > 0) {
                        hub.sendBroadcast(putExtra);   // match the receivers' filters and queue the delivery
                    }
                }
            }
        }
    }

    @Override
    public final void execute() {
        // Every case returns at once, so exactly one job runs per call.
        switch (this.kind) {
            case 0: {
                // The target is the kind 1 task that posted this one, so the WebView comes from
                // that task's payload, and this payload is the encoded string it built.
                WebView webView = (WebView) ((ActionTask) this.target).payload;
                String str = (String) this.payload;
                String tag = WebViewClientFactory.TAG;
                // WebView.loadUrl must run on the UI thread, and this task arrives from kind 1
                // through MainThreadPoster.
                if (webView != null && (webView.getHandler() != null || webView.isAttachedToWindow())) {   // only while attached
                    StringBuilder sb2 = new StringBuilder();
                    StringUtils.appendTo("", "", str, sb2);
                    webView.loadUrl(sb2.append(StringFog.decrypt("", "")).toString());
                }
                return;
            }
            case 1: {
                Descriptor descriptor = (Descriptor) this.target;
                // Starts from the template and replaces four placeholders in turn: the server
                // host, the version, the debug suffix (empty when not in debug) and the label.
                String str2 = Descriptor.defaults.template;
                try {
                    String decrypt3 = StringFog.decrypt("", "");
                    ServerConfig serverConfig = AppContainer.configHolder().serverConfig;
                    JSONObject values;
                    synchronized (serverConfig) {
                        values = (JSONObject) serverConfig.values;
                    }
                    // The host comes from the server config values and falls back to defaultHost
                    // when the key is absent.
                    str2 = str2.replace(decrypt3, values.optString(StringFog.decrypt("", ""), serverConfig.defaultHost));
                    str2 = str2.replace(StringFog.decrypt("", ""), Descriptor.defaults.version);
                    String str3 = descriptor.debug ? Descriptor.defaults.debugSuffix : "";
                    String str6 = str2.replace(StringFog.decrypt("", ""), str3);
                    str2 = str6.replace(StringFog.decrypt("", ""), descriptor.label);
                } catch (Throwable th) {
                    // On failure the string keeps the replacements already made, and it is still
                    // encoded and posted below.
                    Logger.warn(Descriptor.TAG, StringFog.decrypt("", "") + th.getLocalizedMessage());
                }
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                String encoded = StringUtils.encodeBytes(str2.getBytes());
                // This task becomes the target of the kind 0 task, which reads the WebView from
                // this task's payload.
                MainThreadPoster.post(new ActionTask(0, this, encoded));
                return;
            }
            case 2: {
                try {
                    // Math.round on the raw float rounds half up, so 1080.5 becomes 1081 and fails
                    // a width of 1080, while 1080.4 becomes 1080 and passes.
                    int x = Math.round(((MotionEvent) this.payload).getRawX());
                    int y = Math.round(((MotionEvent) this.payload).getRawY());
                    String str7 = DeviceKeys.TAG;
                    // The bounds are inclusive at both ends. A missing width or height reads as 0
                    // through optInt, so only a coordinate of 0 passes on that axis.
                    if (x >= 0 && y >= 0 && x <= JsonUtils.copyJson(DeviceKeys.screenInfo(), false).optInt(DeviceKeys.WIDTH_KEY)
                            && y <= JsonUtils.copyJson(DeviceKeys.screenInfo(), false).optInt(DeviceKeys.HEIGHT_KEY)) {
                        String runnerTag = BackgroundRunner.TAG;
                        // Both wall-clock time and elapsed realtime are kept; elapsed realtime is
                        // not changed when the user sets the clock.
                        long timeInMillis = Calendar.getInstance().getTimeInMillis();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        TouchEvent touchEvent = new TouchEvent(x, y, timeInMillis, elapsedRealtime);
                        TouchOverlayManager overlayManager = (TouchOverlayManager) this.target;
                        // Only the latest touch is kept, and each accepted touch replaces the
                        // previous one under the manager's lock.
                        synchronized (overlayManager) {
                            overlayManager.lastTouch = touchEvent;
                        }
                    } else {
                        Logger.warn(StringFog.decrypt("", ""), StringFog.decrypt("", "") + x + StringFog.decrypt("", "") + y + StringFog.decrypt("", ""));
                    }
                } catch (Throwable th) {
                    // Any failure here, including a failed cast of the payload, is logged and
                    // swallowed.
                    StringUtils.logError(StringFog.decrypt("", ""), StringFog.decrypt("", ""), th, false);
                }
                return;
            }
            case 3: {
                Descriptor store = (Descriptor) this.target;
                AppHelper helper = store.store;
                // The delete key is the store name followed directly by the campaign id, with no
                // separator.
                String key = ((CachedEvent) this.payload).campaignId;
                // deleteByKey's where-clause is hidden, so SQLite refuses this delete (a bind argument and no clause); it stays so
                helper.deleteByKey(store.name + key);
                return;
            }
            case 4: {
                Descriptor store2 = (Descriptor) this.target;
                AppHelper helper2 = store2.store;
                String suffix = StringFog.decrypt("", "");
                StringBuilder builder = new StringBuilder();
                // The key is the store name plus a fixed suffix.
                String key = StringHelper.concat(store2.name, suffix, builder);
                EncryptedStore registry = (EncryptedStore) helper2.data;
                int storedAdId = 0;
                try {
                    // The count for the key is read from the table, and the result is posted to
                    // the main thread; it stays 0 when the query throws.
                    storedAdId = ((KeyValueTable) registry.table).count(key);
                } catch (Throwable th) {
                    // a failed lookup keeps the id at 0
                }
                MainThreadPoster.post(new ResultTask(this, storedAdId));
                return;
            }
            case 5: {
                ((CacheLoadTask) this.target).callback.onLoaded((ArrayList) this.payload);
                return;
            }
            case 6: {
                // Only event names in TRIGGER_EVENTS schedule the follow-up task, and all other
                // names are ignored.
                if (Constants.TRIGGER_EVENTS.contains((String) this.payload)) {
                    MainThreadPoster.post(new TaskRunnable2(this, 1));
                }
                return;
            }
            case 7: {
                ViewScanner.scanViews((ViewScanner) ((TaskRunnable) this.target).target, (ArrayList) this.payload);
                return;
            }
            case 8: {
                ((ConfigHolder) this.target).singleListener = (InitListener) this.payload;
                ConfigHolder configHolder = (ConfigHolder) this.target;
                boolean initialized = false;
                synchronized (configHolder) {
                    initialized = configHolder.initialized;
                }
                if (initialized) {
                    ((InitListener) this.payload).onInitialized();
                }
                return;
            }
            case 9: {
                ConfigHolder configHolder3 = (ConfigHolder) this.target;
                boolean initialized2 = false;
                synchronized (configHolder3) {
                    initialized2 = configHolder3.initialized;
                }
                // A banner is either notified now or queued until initialization, never both,
                // unlike a listener in registerListener.
                if (initialized2) {
                    ((Banner) this.payload).onInitialized();
                } else {
                    ((ConfigHolder) this.target).pendingBanners.add((Banner) this.payload);
                }
                return;
            }
            case 10: {
                registerListener();
                return;
            }
            case 11: {
                // The target is a TaskRunnable whose second slot holds the helper.
                AppHelper appHelper = (AppHelper) ((TaskRunnable) this.target).second;
                boolean empty = TextUtils.isEmpty((String) this.payload);
                // TextUtils.isEmpty treats null and the empty string alike. Only an empty result
                // posts the extra event, while the helper callback below is posted in both cases
                // with the emptiness flag.
                if (empty) {
                    AppHelper runtimeHelper = ((RuntimeState) ((TaskRunnable2) ((TaskRunnable2) appHelper.data).payload).payload).services.helper;
                    String first = StringFog.decrypt("", "");
                    String second = StringFog.decrypt("", "");
                    AppHelper.getMainHandler().post(new EventTask(runtimeHelper, first, second, 1));
                }
                MainThreadPoster.post(new HelperCallback(appHelper, empty));
                return;
            }
            case 12: {
                requestAd();
                return;
            }
            case 13: {
                ((MessageHandler) this.target).handle((String) this.payload);
                return;
            }
            case 14: {
                ProxyRecorder recorder = (ProxyRecorder) this.target;
                // skipNulls is set before the activity is forwarded and is never reset here.
                recorder.skipNulls = true;
                ((ActivityTracker) recorder.name).onActivity((Activity) this.payload);
                return;
            }
            case 15: {
                applyUserSegment();
                return;
            }
            case 16: {
                dispatchReport();
                return;
            }
            case 17: {
                processConfig();
                return;
            }
            case 18: {
                ((QualityComponent) ((CallContext) this.target).owner).manager.eventSink.record(StringFog.decrypt("", ""), Collections.singletonList((String) this.payload));
                return;
            }
            case 19: {
                sendBroadcast();
                return;
            }
            case 20: {
                AppHelper stateHelper = (AppHelper) ((ReportSession) ((ListFilter) this.target).owner).helper;
                if (stateHelper != null) {   // no sender state is kept without a state helper
                    stateHelper.clearPendingState(this.payload);
                }
                return;
            }
            case 21: {
                // Posts one kind 22 task for each tracked view that is still alive, with this task
                // as target, so this task's payload must be the ViewObserver that kind 22 reads.
                ArrayList views = ((CacheRegistry) this.target).views;
                int size = views.size();
                int i = 0;
                while (i < size) {
                    Object o = views.get(i);
                    i++;
                    View view = (View) ((WeakReference) o).get();
                    // Cleared references are skipped but left in the list; only the default branch
                    // removes them.
                    if (view != null) {
                        MainThreadPoster.post(new ActionTask(22, this, view));
                    }
                }
                return;
            }
            case 22: {
                ((ViewObserver) ((ActionTask) this.target).payload).observe((View) this.payload);
                return;
            }
            case 23: {
                ScanRequest request = (ScanRequest) this.target;
                request.matcher.track(request.layout, request.layout.root, request.options, (ArrayList) this.payload);
                return;
            }
            default: {
                // Reconciles the tracked views with the new list in payload, comparing by identity
                // rather than equals. For example, tracked A and B with a new list of B and C
                // removes A and posts a kind 0 view event for it, adds C with a kind 1 event, and
                // leaves B untouched.
                CacheUpdate update = (CacheUpdate) this.target;
                CacheRegistry cacheRegistry = update.registry;
                ArrayList tracked = cacheRegistry.views;
                final ArrayList arrayList = (ArrayList) this.payload;
                Rect geometry = ViewGeometry.TEMP_RECT;
                Set set = Collections.newSetFromMap(new IdentityHashMap());
                set.addAll(arrayList);
                ArrayList arrayList2 = new ArrayList();
                Iterator listIterator = tracked.iterator();
                while (listIterator.hasNext()) {
                    WeakReference weakReference = (WeakReference) listIterator.next();
                    final View view2 = (View) weakReference.get();
                    // A reference is kept only if its view is alive and in the new list, and
                    // cleared references are removed without an event.
                    if (view2 != null && set.contains(view2)) {
                        continue;
                    }
                    listIterator.remove();
                    if (view2 != null) {
                        arrayList2.add(view2);
                    }
                }
                Iterator iterator2 = arrayList.iterator();
                while (iterator2.hasNext()) {
                    final View view3 = (View) iterator2.next();
                    boolean alreadyTracked = false;
                    // The inner scan sees views added earlier in this loop, so a view listed twice
                    // is added only once.
                    Iterator iterator3 = cacheRegistry.views.iterator();
                    while (iterator3.hasNext()) {
                        if (((WeakReference) iterator3.next()).get() == view3) {
                            alreadyTracked = true;
                            break;
                        }
                    }
                    if (!alreadyTracked) {
                        cacheRegistry.views.add(new WeakReference(view3));
                        // Events for added views are posted before events for removed views,
                        // because the removals are posted after this loop.
                        MainThreadPoster.post(new ViewEventTask(this, view3, 1));
                    }
                }
                Iterator iterator4 = arrayList2.iterator();
                while (iterator4.hasNext()) {
                    final View view4 = (View) iterator4.next();
                    MainThreadPoster.post(new ViewEventTask(this, view4, 0));
                }
                return;
            }
        }
    }

    /**
     * Builds a kind 19 broadcast task, with the holders list as payload and the JSON to broadcast
     * as target.
     */
    public ActionTask(ArrayList holders, JSONObject jSONObject) {
        super();
        this.kind = 19;
        this.payload = holders;
        this.target = jSONObject;
    }
}
