/*
 * Runs one of many small deferred actions, chosen by the integer type given at construction, with
 * payload holding whatever object that action needs. Many actions post further tasks through
 * MainThreadPoster, so a flow such as SDK start-up or adapter set-up is spread over several hops.
 * Type 20 starts an ID-source chain and type 13 repeats its pop-and-chain step. Types 14, 15, 18
 * and 22 run or defer a nested task. Adapter flows share state held on AdManager (the states and
 * adData maps keyed by config id, and the init listener) and read those references under that
 * manager's lock. Type 17 also has its own failure path, which marks the adapter data and posts a
 * failed status.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable2 extends BaseHandler {
    /**
     * Selects the branch in execute and onFailure. Type 29 and any unlisted value fall to the
     * default branch of execute.
     */
    public final int type;
    /**
     * Its expected class depends on type, and each branch casts it without checking, so a
     * mismatched type and payload throws ClassCastException when the task runs.
     */
    public final Object payload;

    public TaskRunnable2(Object payload, int type) {
        super();
        this.type = type;
        this.payload = payload;
    }

    /**
     * Used by type 11: flushes the manager's pending work only when the shared config holder
     * reports ready, otherwise nothing is flushed. The readiness check runs while holding the
     * manager's lock.
     */
    private final void flushPendingInit() {
        AdManager manager = (AdManager) ((TaskRunnable) payload).target;
        String tag = AdManager.TAG;
        boolean ready;
        synchronized (manager) {
            ready = AppContainer.configHolder().isReady();
        }
        if (ready) {
            AdManager.flushPending((AdManager) ((TaskRunnable) payload).target);
        }
    }

    /**
     * Used by type 16 to start one adapter's initialisation at most once per config id. The id
     * becomes a key in the manager's states map, so a later task for the same id stops at the
     * containsKey check even when the stored message is null, because HashMap keeps null values.
     * When the manager has no helper nothing happens and the id is not recorded.
     */
    private final void startInitialization() {
        AdManager owner = ((AdLoadTask) this.payload).manager;
        String tag = AdManager.TAG;
        HashMap states;
        synchronized (owner) {
            states = owner.states;
        }
        if (!states.containsKey(((AdLoadTask) this.payload).request.config.id)) {
            AppHelper helper = ((AdLoadTask) this.payload).manager.helper;
            if (helper != null) {
                String id = ((AdLoadTask) this.payload).request.config.id;
                ErrorFormat status = ErrorFormat.STARTED;
                // STARTED for the id is posted before any data is built, so it is already queued
                // if a later step throws.
                MainThreadPoster.post(new TaskRunnable(helper, id, status, 11));
                AdLoadTask task = (AdLoadTask) this.payload;
                JSONObject object = AdManager.buildData(task.manager, task.request);
                try {
                    // A JSONException from put is ignored, leaving the data object without this
                    // flag.
                    object.put(StringFog.decrypt("", ""), false);
                } catch (JSONException e) {}
                AdManager dataOwner = ((AdLoadTask) this.payload).manager;
                HashMap adData;
                synchronized (dataOwner) {
                    adData = dataOwner.adData;
                }
                // adData is keyed by config id; onFailure for type 17 reads this entry back by the
                // same id.
                adData.put(((AdLoadTask) this.payload).request.config.id, object);
                NetworkStatusEntry entry = helper.getEntry(((AdLoadTask) this.payload).request.config.id);
                // A missing network status entry gives a null message, which is still stored in
                // states and passed to the report below.
                String message = entry != null ? entry.formatMessage(entry.format) : null;
                AdManager stateOwner = ((AdLoadTask) this.payload).manager;
                HashMap stateMap;
                synchronized (stateOwner) {
                    stateMap = stateOwner.states;
                }
                stateMap.put(((AdLoadTask) this.payload).request.config.id, message);
                AdRequest request = ((AdLoadTask) this.payload).request;
                boolean outdated;
                synchronized (request) {
                    outdated = request.settings.isOutdated();
                }
                // Outdated settings do not stop this path: the listener is told initialisation
                // failed, with the adapter name, its SDK version and the minimum version in the
                // message, and the report below still runs.
                if (outdated) {
                    AdManager listenerOwner = ((AdLoadTask) this.payload).manager;
                    InitListenerProxy listener;
                    synchronized (listenerOwner) {
                        listener = listenerOwner.initListener;
                    }
                    listener.adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK,
                            StringUtils.build("", "",
                            new StringBuilder().append(((AdLoadTask) this.payload).request.config.name)
                            .append(StringFog.decrypt("", ""))
                            .append(((AdLoadTask) this.payload).request.settings.getVersion())
                            .append(StringFog.decrypt("", ""))
                            .append(((AdLoadTask) this.payload).request.getMinVersion())));
                }
                StringUtils.report(StringFog.decrypt("", ""), message, null, true, true, false);
                return;
            }
        }
    }

    /**
     * Used by type 17 once an adapter's request is ready. It attaches options, builds one
     * EventProcessor per enabled component, then walks each processor's event configs to wire
     * observers, interaction and web-event bridges, inspection and change watchers. Each processor
     * then gets its report tasks, and finally the ENABLED status is posted and the adapter name
     * logged. onFailure holds the matching failure path for type 17.
     */
    private final void onAdapterInitialized() {
        AdRequest request = (AdRequest) ((AdTask) this.payload).request;
        AdapterConfig config = request.config;
        // Options are parsed from the config JSON once and cached on the config, so later requests
        // sharing the same config reuse that object.
        if (config.options == null) {
            config.options = new AdapterOptions(config.json.optJSONObject(AdapterConfig.OPTIONS_KEY));
        }
        AdapterOptions options = config.options;
        if (options != null) {
            synchronized (request) {
                request.options = options;
            }
            // Only primary settings publish their options as GlobalOptions.current; each later
            // primary request overwrites the value.
            if (request.settings.isPrimary()) {
                GlobalOptions.current = options;
            }
        }
        ComponentRegistry registry = request.config.getRegistry();
        String registrationName = StringFog.decrypt("", "");
        registry.register(request.settings, registrationName);
        for (String key : (Set<String>) request.config.getComponents().keySet()) {
            NetworkConfig component = (NetworkConfig) request.config.getComponents().get(key);
            // Disabled components get no client and no processor, so none of the later loops see
            // them.
            if (!component.disabled) {
                ClientRegistry client = request.createClient(component);
                EventProcessor processor = new EventProcessor(request, request.environment, request.settings, client,
                        request.config.getRegistry());
                request.processors.add(processor);
            }
        }
        synchronized (request) {
            // The outdated check and the tracking by component name run together under the request
            // lock; for current settings nothing is tracked.
            if (request.settings.isOutdated()) {
                ArrayList list = request.getProcessors();
                int size = list.size();
                int index = 0;
                while (index < size) {
                    Object item = list.get(index);
                    index++;
                    EventProcessor processor = (EventProcessor) item;
                    request.config.getRegistry().tracker.track(processor,
                            ((NetworkConfig) processor.client.action).name);
                }
            }
        }
        // The report tasks at the end of this loop body are posted per processor, after all of
        // that processor's event configs have been wired.
        ArrayList processors = request.getProcessors();
        int size = processors.size();
        int index = 0;
        while (index < size) {
            Object item = processors.get(index);
            index++;
            EventProcessor processor = (EventProcessor) item;
            ArrayList events = processor.client.getEventConfigs();
            int eventCount = events.size();
            int eventIndex = 0;
            while (eventIndex < eventCount) {
                Object eventItem = events.get(eventIndex);
                eventIndex++;
                AdMetadata event = (AdMetadata) eventItem;
                ConfigHolder sdkConfig = AppContainer.configHolder();
                // disabledAdTypes is parsed lazily from the config values and cached on the shared
                // holder. If the array is absent the field stays null, so the parse is retried for
                // every event and every event is then processed.
                if (sdkConfig.disabledAdTypes == null) {
                    JSONObject data;
                    synchronized (sdkConfig) {
                        data = (JSONObject) sdkConfig.values;
                    }
                    JSONArray array = data.optJSONArray(sdkConfig.disabledAdTypesKey);
                    ArrayList types;
                    if (array != null) {
                        types = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            // Codes for which fromInt returns null are dropped rather than stored.
                            ISAdQualityAdType parsed = ISAdQualityAdType.fromInt(array.optInt(i));
                            if (parsed != null) {
                                types.add(parsed);
                            }
                        }
                    } else {
                        types = null;
                    }
                    sdkConfig.disabledAdTypes = types;
                }
                List disabledTypes = sdkConfig.disabledAdTypes;
                ISAdQualityAdType adType = event.type;
                // Events are skipped only for known ad types listed as disabled
                if (disabledTypes != null && adType != ISAdQualityAdType.UNKNOWN ? !disabledTypes.contains(adType) : true) {
                    String action = event.name;
                    // Branches on the action's hash code and then confirms with equals, so a
                    // different string with the same hash reaches a case but does nothing there.
                    switch (action.hashCode()) {
                        case -1825565413:
                            {
                                // An observer is created at most once per processor, so a second
                                // observe config for the same processor is ignored. Observe
                                // configs are not passed to markHandled.
                                if (action.equals(EventProcessor.ACTION_OBSERVE) && processor.observer == null) {
                                    ArrayList targets = processor.resolveTargets(event.trackers);
                                    processor.observer = new ViewObserver(processor, targets);
                                    Pool pool = Pool.getInstance();
                                    ViewObserver observer = processor.observer;
                                    synchronized (pool) {
                                        pool.items.add(observer);
                                    }
                                    CacheRegistry.getInstance().register(observer);
                                }
                                break;
                            }
                        case -1655966961:
                            {
                                String interact = EventProcessor.ACTION_INTERACT;
                                if (action.equals(interact)) {
                                    // A null payload skips dispatch, but the event is still marked
                                    // handled below.
                                    JSONObject object = processor.buildPayload(event.extras);
                                    if (object != null) {
                                        TaskHolder clickTask = null;
                                        String clickTarget = event.clickUrl;
                                        // An empty click URL means no click task. A non-empty URL
                                        // that matches no tracker logs a warning and the
                                        // interaction is still dispatched, with a null click task.
                                        if (!TextUtils.isEmpty(clickTarget)) {
                                            ClickTracker target;
                                            if (clickTarget != null) {
                                                target = processor.client.findTarget(clickTarget);
                                            } else {
                                                target = null;
                                            }
                                            if (target != null) {
                                                clickTask = new TaskHolder(processor, target, clickTarget, false, 17);
                                            } else {
                                                String processorTag = processor.getTag();
                                                StringBuilder builder = new StringBuilder();
                                                StringUtils.appendTo("", "", clickTarget,
                                                        builder);
                                                Diagnostics.warn(processorTag, StringUtils.build("", "", builder), null,
                                                        null);
                                            }
                                        }
                                        WebEventTracker plainListener = new WebEventTracker(processor, false);
                                        WebEventTracker mirroredListener = new WebEventTracker(processor, true);
                                        CacheHolder bridge = processor.bridge;
                                        // The mirrored listener goes first and the plain one
                                        // second, the same order used for the web-events and
                                        // inspect bridges below.
                                        DualEventDispatcher tee = new DualEventDispatcher(mirroredListener, plainListener);
                                        LifecycleCallbacks callbacks = new LifecycleCallbacks(processor, 3);
                                        MainThreadPoster.post(new GenericTask(bridge, object, clickTask, tee, callbacks));
                                    }
                                    processor.markHandled(interact, event);
                                }
                                break;
                            }
                        case -787751952:
                            {
                                String webEvents = EventProcessor.ACTION_WEB_EVENTS;
                                if (action.equals(webEvents)) {
                                    // Same pattern as interact but without any click target: the
                                    // posted task carries the payload and a TeeWebListener over a
                                    // mirrored and a plain EventSender.
                                    JSONObject object = processor.buildPayload(event.extras);
                                    if (object != null) {
                                        EventSender plainSender = new EventSender(processor, false);
                                        EventSender mirroredSender = new EventSender(processor, true);
                                        CacheHolder bridge = processor.bridge;
                                        TeeWebListener tee = new TeeWebListener(mirroredSender, plainSender);
                                        MainThreadPoster.post(new TaskRunnable(bridge, object, tee, 20));
                                    }
                                    processor.markHandled(webEvents, event);
                                }
                                break;
                            }
                        case 3619493:
                            {
                                String inspect = EventProcessor.ACTION_INSPECT;
                                if (action.equals(inspect)) {
                                    JSONObject object = processor.buildPayload(event.extras);
                                    if (object != null) {
                                        String viewTarget = event.url;
                                        BridgeHandler mirroredListener = new BridgeHandler(processor, true);
                                        BridgeHandler plainListener = new BridgeHandler(processor, false);
                                        // Unlike interact, a URL that matches no tracker only logs
                                        // a warning and posts nothing, while an empty URL posts
                                        // the inspect task with a null client.
                                        if (!TextUtils.isEmpty(viewTarget)) {
                                            ClickTracker target;
                                            if (viewTarget != null) {
                                                target = processor.client.findTarget(viewTarget);
                                            } else {
                                                target = null;
                                            }
                                            if (target != null) {
                                                ClientRegistry client = new ClientRegistry(17, processor, target, false);
                                                CacheHolder bridge = processor.bridge;
                                                WebViewBridgeDecorator tee = new WebViewBridgeDecorator(mirroredListener, plainListener);
                                                MainThreadPoster.post(new AdTask(bridge, object, client, tee, 4));
                                            } else {
                                                String processorTag = processor.getTag();
                                                StringBuilder builder = new StringBuilder();
                                                StringUtils.appendTo("", "", viewTarget,
                                                        builder);
                                                Diagnostics.warn(processorTag, StringUtils.build("", "", builder), null,
                                                        null);
                                            }
                                        } else {
                                            CacheHolder bridge = processor.bridge;
                                            WebViewBridgeDecorator tee = new WebViewBridgeDecorator(mirroredListener, plainListener);
                                            MainThreadPoster.post(new AdTask(bridge, object, null, tee, 4));
                                        }
                                    }
                                    processor.markHandled(inspect, event);
                                }
                                break;
                            }
                        case 1144592183:
                            {
                                // Each change config replaces the processor's watcher, so the last
                                // one for a processor wins. Change configs are not marked handled.
                                if (action.equals(EventProcessor.ACTION_CHANGE)) {
                                    ArrayList targets = processor.resolveTargets(event.trackers);
                                    ClientRegistry client = new ClientRegistry(19, processor, targets, false);
                                    processor.changeWatcher = new ChangeWatcher(client);
                                }
                                break;
                            }
                        default:
                            break;
                    }
                }
            }
            // Three report tasks share one results list. Types 2 and 1 are posted directly, while
            // type 0 is wrapped in a type 8 task that posts it when run, so it passes through one
            // more posting step.
            String reportName = StringFog.decrypt("", "");
            ArrayList results = new ArrayList<>();
            MainThreadPoster.post(new ReportTask(processor, reportName, results, 2));
            MainThreadPoster.post(new ReportTask(processor, reportName, results, 1));
            ReportTask finalReport = new ReportTask(processor, reportName, results, 0);
            try {
                // A throwable from posting the wrapper is ignored; the first two report tasks are
                // already posted at that point.
                MainThreadPoster.post(new TaskRunnable2(finalReport, 8));
            } catch (Throwable e) {}
        }
        // Reached after every processor is wired: the ENABLED status for the ad unit is posted
        // only when the manager has a helper.
        AppHelper helper = ((AdManager) ((AdTask) this.payload).manager).helper;
        if (helper != null) {
            String adUnitId = (String) ((AdTask) this.payload).adUnitId;
            ErrorStatus result = ErrorStatus.ENABLED;
            MainThreadPoster.post(new TaskRunnable(helper, adUnitId, result, 10));
        }
        Logger.info(StringFog.decrypt("", ""),
                ((AdRequest) ((AdTask) this.payload).request).config.name
                + StringFog.decrypt("", ""));
    }

    /**
     * Used by type 20 with a RuntimeState payload. When enabled and the manager is not yet
     * initialised, the first call starts the ID-source chain and sets initRequested, all under the
     * manager lock. Later calls before initialisation post onReady straight away. Once the manager
     * is initialised, or when the state is disabled, nothing happens.
     */
    private final void initializeSdk() {
        RuntimeState bootstrap = (RuntimeState) this.payload;
        if (bootstrap.enabled) {
            AdManager manager = bootstrap.services.manager;
            Context context = bootstrap.context;
            // onReady is a type 21 task wrapping this one so it can reach the RuntimeState; it is
            // handed to the type 14 TaskRunnable that ends the source chain, or posted at once on
            // a repeat call.
            TaskRunnable2 onReady = new TaskRunnable2(this, 21);
            synchronized (manager) {
                if (!manager.initialized.get()) {
                    if (!manager.initRequested) {
                        String tag = StringFog.decrypt("", "");
                        Logger.logError(tag, tag,
                                StringFog.decrypt("",
                                "") + IronSourceAdQuality.getSDKVersion()
                                + StringFog.decrypt("", ""), true);
                        BaseHandler next = new TaskRunnable(manager, onReady, context, 14);
                        if (manager.useSourceChain()) {
                            String defaultSource = SourceNames.DEFAULT_SOURCE;
                            // Worked case: of the three sources, the first is posted now with a
                            // type 3 GenericTask holding IdSource(3) and IdSource(4) as its next
                            // step. Case 13 of execute does the same pop on such lists:
                            // IdSource(3) goes next with IdSource(4) left, and IdSource(4) gets
                            // next directly because nothing remains. Names are removed in step
                            // with sources, so CHAIN_SOURCES needs at least as many entries as
                            // there are sources.
                            List sources = Arrays.asList(new Source[]{new IdSource(1), new IdSource(3), new IdSource(4)});
                            ArrayList remainingSources = new ArrayList<>(sources);
                            List names = SourceNames.CHAIN_SOURCES;
                            ArrayList remainingNames = new ArrayList<>(names);
                            if (!remainingSources.isEmpty()) {
                                Source source = (Source) remainingSources.remove(0);
                                String sourceName = (String) remainingNames.remove(0);
                                BaseHandler nextStep = !remainingSources.isEmpty()
                                        ? new GenericTask(manager, context, remainingSources, remainingNames, next, 3) : next;
                                MainThreadPoster.post(new GenericTask(manager, sourceName, context, source, nextStep, 2));
                            }
                        } else {
                            // Without the chain, a single IdSource(2) under the default source
                            // name leads straight to next.
                            IdSource source = new IdSource(2);
                            String defaultSource = SourceNames.DEFAULT_SOURCE;
                            MainThreadPoster.post(new GenericTask(manager, defaultSource, context, source, next, 2));
                        }
                        // Set after posting but still inside the lock, so a concurrent call sees
                        // it and takes the repeat branch.
                        manager.initRequested = true;
                    } else {
                        MainThreadPoster.post(new TaskRunnable2(onReady, 14));
                    }
                    return;
                }
            }
            return;
        }
    }

    @Override
    public final void execute() {
        // Each branch returns after its action, and the cast in each branch fixes what the creator
        // of a task of that type must pass as payload.
        switch (this.type) {
            case 0:
                ((CacheLoadTask) this.payload).callback.onLoaded(new ArrayList<>());
                return;
            case 1:
                {
                    ReportCore core = ((EventTracker) ((ActionTask) this.payload).target).core;
                    synchronized (core) {
                        // Type 1 drops every pending callback and message on the core's handler
                        // before completing the core with true; both steps happen under the core's
                        // lock.
                        Handler handler = core.handler;
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        core.complete(true);
                    }
                    return;
                }
            case 2:
                {
                    TaskHolder holder = (TaskHolder) this.payload;
                    ((ConfigHolder) holder.target).refresh((Context) holder.context, (ConfigCallback) holder.listener, false);
                    return;
                }
            case 3:
                {
                    // Type 3 expects an Activity payload. Device keys are initialised with its
                    // application context under the DeviceKeys class lock, and a null activity is
                    // skipped.
                    Context context = (Activity) this.payload;
                    String tag = DeviceKeys.TAG;
                    synchronized (DeviceKeys.class) {
                        if (context != null) {
                            DeviceKeys.init(context.getApplicationContext());
                        }
                    }
                    return;
                }
            case 4:
                {
                    PendingFlush flush = (PendingFlush) ((LifecycleCallbacks) this.payload).target;
                    // The pending flag is cleared only after dispatching, so a second run of the
                    // same flush finds it false and dispatches nothing.
                    if (flush.pending) {
                        AdManager manager = flush.manager;
                        String event = StringFog.decrypt("", "");
                        manager.dispatchEvent(event, new ArrayList<>());
                        flush.pending = false;
                    }
                    return;
                }
            case 5:
                {
                    AppHelper helper = (AppHelper) this.payload;
                    HashMap data = (HashMap) helper.data;
                    // Type 5 empties the helper's data map if one exists; the map object itself is
                    // kept.
                    if (data != null) {
                        data.clear();
                    }
                    return;
                }
            case 6:
                ((Releaser) this.payload).resource.release();
                return;
            case 7:
                {
                    // Type 7 pools the tracker's callbacks, then posts a type 9 task wrapping this
                    // one, so the tracker is registered on a later hop; type 9 unwraps this task
                    // to reach the TrackerTask.
                    Pool pool = Pool.getInstance();
                    LifecycleCallbacks callbacks = (LifecycleCallbacks) ((TrackerTask) this.payload).tracker.callbacks;
                    synchronized (pool) {
                        pool.items.add(callbacks);
                    }
                    MainThreadPoster.post(new TaskRunnable2(this, 9));
                    return;
                }
            case 8:
                // Type 8 only posts its ReportTask payload.
                MainThreadPoster.post((ReportTask) this.payload);
                return;
            case 9:
                TrackerRegistry.register(((TrackerTask) ((TaskRunnable2) this.payload).payload).tracker);
                return;
            case 10:
                {
                    ConfigFetchTask batch = (ConfigFetchTask) this.payload;
                    AdManager manager = batch.owner;
                    Context context = batch.context;
                    LinkedHashMap configs = batch.cache;
                    TaskRunnable2 callback = batch.callback;
                    String tag = AdManager.TAG;
                    // Type 10 hands the batch's cached configs and its follow-up callback to the
                    // manager.
                    manager.applyConfigs(context, configs, callback);
                    return;
                }
            case 11:
                flushPendingInit();
                return;
            case 12:
                // Type 12 flushes without the readiness check that type 11 makes.
                AdManager.flushPending(((ClearListenersTask) this.payload).manager);
                return;
            case 13:
                {
                    GenericTask task = (GenericTask) this.payload;
                    AdManager manager = (AdManager) task.manager;
                    Context context = (Context) task.context;
                    ArrayList sources = (ArrayList) task.sources;
                    ArrayList names = (ArrayList) task.sourceNames;
                    BaseHandler next = (TaskRunnable) task.next;
                    String tag = AdManager.TAG;
                    // Type 13 continues an ID-source chain: it pops the next source and name,
                    // chains a further type 3 GenericTask while sources remain, and gives the last
                    // source the final next task. Empty lists post nothing here.
                    if (!sources.isEmpty()) {
                        Source source = (Source) sources.remove(0);
                        String name = (String) names.remove(0);
                        BaseHandler nextStep = !sources.isEmpty() ? new GenericTask(manager, context, sources, names, next, 3) : next;
                        MainThreadPoster.post(new GenericTask(manager, name, context, source, nextStep, 2));
                    }
                    return;
                }
            case 14:
                ((TaskRunnable2) this.payload).run();
                return;
            case 15:
                ((TaskRunnable2) ((TaskRunnable) this.payload).first).run();
                return;
            case 16:
                startInitialization();
                return;
            case 17:
                onAdapterInitialized();
                return;
            case 18:
                // Type 18 defers by one post: the type 22 task it creates reaches back through
                // this task to run this task's own payload.
                MainThreadPoster.post(new TaskRunnable2(this, 22));
                return;
            case 19:
                {
                    CopyOnWriteArraySet listeners = ((SdkInitializer) this.payload).listeners;
                    // Type 19 tells every non-null init listener of success and then clears the
                    // set, so each registered listener is told once; the loop walks the set's
                    // snapshot.
                    for (ISAdQualityInitListener listener : (CopyOnWriteArraySet<ISAdQualityInitListener>) listeners) {
                        if (listener != null) {
                            listener.adQualitySdkInitSuccess();
                        }
                    }
                    listeners.clear();
                    return;
                }
            case 20:
                initializeSdk();
                return;
            case 21:
                {
                    // Type 21 is the onReady built by initializeSdk: its payload is the type 20
                    // task, whose RuntimeState supplies the helper. It posts to the main handler a
                    // type 7 TaskRunnable carrying a new type 11 AppHelper callback made from this
                    // task.
                    AppHelper helper = ((RuntimeState) ((TaskRunnable2) this.payload).payload).services.helper;
                    String event = StringFog.decrypt("", "");
                    AppHelper callback = new AppHelper(this, 11);
                    AppHelper.getMainHandler().post(new TaskRunnable(helper, event, callback, 7));
                    return;
                }
            case 22:
                ((TaskRunnable2) ((TaskRunnable2) this.payload).payload).run();
                return;
            case 23:
                {
                    ClientRegistry registry = (ClientRegistry) this.payload;
                    ReportCore core = (ReportCore) registry.report;
                    String tag = ReportCore.TAG;
                    // Type 23 completes the report core with false before running the action. An
                    // exception from the action is reported and not rethrown, so this task still
                    // returns normally.
                    if (core != null) {
                        core.complete(false);
                    }
                    ActionTask action = (ActionTask) registry.action;
                    if (action != null) {
                        try {
                            action.execute();
                        } catch (Exception e) {
                            StringUtils.report(StringFog.decrypt("", ""),
                                    StringFog.decrypt("",
                                    ""), e, false, false, true);
                        }
                    }
                    return;
                }
            case 24:
                {
                    ((ActivityEventTask) this.payload).owner.callbacks.getClass();
                    return;
                }
            case 25:
                {
                    ActivityEventTask task = (ActivityEventTask) this.payload;
                    // Type 25 passes the activity to the owner's callbacks as a resume.
                    task.owner.callbacks.onActivityResumed(task.activity);
                    return;
                }
            case 26:
                {
                    SdkInitializer initializer = (SdkInitializer) ((InitCompletionTask) this.payload).owner.initializer;
                    String tag = SdkInitializer.TAG;
                    // Type 26 marks the initializer as initialised.
                    initializer.setInitialized(true);
                    return;
                }
            case 27:
                {
                    ClassProbe probe = (ClassProbe) this.payload;
                    try {
                        // Type 27 loads the configured class by name. On success a type 29 task
                        // wrapping this one is posted, and it lands in the default branch, which
                        // adds the probe to the pool. A missing class is logged as a warning and
                        // the probe is not pooled.
                        probe.loadedClass = Class.forName(probe.config.className);
                        MainThreadPoster.post(new TaskRunnable2(this, 29));
                    } catch (ClassNotFoundException e) {
                        Logger.warn(StringFog.decrypt("", ""),
                                StringFog.decrypt("", "")
                                + probe.config.className + StringFog.decrypt("", "") + e.getLocalizedMessage());
                    }
                    return;
                }
            case 28:
                {
                    ((ActivityEventTask) this.payload).owner.callbacks.getClass();
                    return;
                }
            default:
                {
                    // Handles type 29 and any other unlisted type, so the payload must be a
                    // TaskRunnable2 whose own payload is a ClassProbe.
                    ClassProbe probe = (ClassProbe) ((TaskRunnable2) this.payload).payload;
                    Pool pool = Pool.getInstance();
                    synchronized (pool) {
                        pool.items.add(probe);
                    }
                    return;
                }
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // Only type 17, the adapter set-up, has its own failure path; every other type uses
        // BaseHandler's.
        switch (type) {
            case 17:
                {
                    try {
                        AdManager manager = (AdManager) ((AdTask) payload).manager;
                        String tag = AdManager.TAG;
                        HashMap adData;
                        synchronized (manager) {
                            // The adapter's data object is looked up by config id in adData, where
                            // startInitialization stored it, and given the boolean false. A
                            // JSONException from put is logged and the rest of this path still
                            // runs.
                            adData = manager.adData;
                        }
                        ((JSONObject) adData.get(((AdRequest) ((AdTask) payload).request).config.id))
                                .put(StringFog.decrypt("", ""), false);
                    } catch (JSONException jsonException) {
                        String tag = StringFog.decrypt("", "");
                        Logger.logException(tag, tag,
                                StringFog.decrypt("",
                                ""), jsonException, null, false);
                    }
                    AppHelper helper = ((AdManager) ((AdTask) payload).manager).helper;
                    if (helper != null) {
                        String adUnitId = (String) ((AdTask) payload).adUnitId;
                        ErrorFormat status = ErrorFormat.FAILED;
                        // FAILED for the ad unit is posted only when the manager has a helper,
                        // matching the ENABLED status posted on success.
                        MainThreadPoster.post(new TaskRunnable(helper, adUnitId, status, 11));
                    }
                    // The failure is reported with the adapter name and the throwable, then logged
                    // as an error.
                    StringUtils.report(StringFog.decrypt("", ""),
                            StringUtils.build("", "",
                            new StringBuilder()
                            .append(StringFog.decrypt("", ""))
                            .append(((AdRequest) ((AdTask) payload).request).config.name)), e, true, true, true);
                    Logger.error(StringFog.decrypt("", ""),
                            StringFog.decrypt("",
                            "") + ((AdRequest) ((AdTask) payload).request).config.name
                            + StringFog.decrypt("", ""));
                    return;
                }
            default:
                super.onFailure(e);
                return;
        }
    }
}
