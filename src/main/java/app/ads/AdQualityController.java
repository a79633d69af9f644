package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

import settings.SettingsSource;

/**
 * The library's one controller: holds what initialisation ({@link SdkInitTask} mode 1) builds and the state the
 * public calls read. Also known in the tree as the quality manager (segment, hook events, broadcasts).
 */
public final class AdQualityController {

    public static final String TAG = "AdQualityController";

    private static final int IDLE = 0;
    private static final int INITIALIZING = 1;
    private static final int INITIALIZED = 2;

    private static AdQualityController instance;

    public ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    public boolean testMode;
    /** Holds the host's init listeners until they are told (success through {@link SdkInitializer}). */
    public SdkInitializer initializer;
    /** Listeners waiting for the end of initialisation ({@code initializer.listeners} once it exists); cleared once told. */
    public Set initListener = new CopyOnWriteArraySet();
    public Context appContext;
    public DeviceStorage deviceStorage;
    public Reporter reporter;
    public SettingsSource settings = new SettingsSource(IronSourceAdQuality.getSDKVersion());
    public ConfigLoader configLoader;
    public SessionTracker sessionTracker;
    public boolean observeSessions = true;
    public AdManager placementManager;
    public PlacementWatcher placementWatcher;
    /** Server data per tracked event: {@code getCachedAd} / {@code requestAd} (created by the init task). */
    public AdRequestManager requestManager;
    public SessionReporter sessionReporter;
    /** True once initialisation finished (unless the remote config disabled the library); segment and hook events are dropped otherwise. */
    public boolean enabled;
    /** Set when the remote config switched the library off (InitStepTask 4). */
    public boolean disabledByConfig;
    public SegmentHandler segmentHandler;
    /** Records hook events (ad shown, ...) reported by the adapters' scripts. */
    public EventSink eventSink;
    /** The user id in use (the host's or the generated one). */
    public String userId;
    /** In-app receivers of reported events (ActionTask kind 19). */
    public final ArrayList<AdConfigHolder> broadcastTargets = new ArrayList<>();
    /** The owner hook scripts' call contexts lead back through. */
    public final QualityComponent component = new QualityComponent(this);

    private final SessionInfo sessionInfo = new SessionInfo();
    private final InitListener configListener = new ConfigReadyListener(this);
    private int state = IDLE;

    public static synchronized AdQualityController getInstance() {
        if (instance == null) {
            instance = new AdQualityController();
        }
        return instance;
    }

    /** Starts initialisation on the background thread; a repeated call only adds its listener. */
    public void initialize(Context context, String appKey, ISAdQualityConfig config, ISAdQualityInitListener listener) {
        Context appCtx = context == null ? null
                : context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (appCtx == null || config == null || !(appCtx instanceof Application)) {
            Set single = new CopyOnWriteArraySet();
            if (listener != null) {
                single.add(listener);
            }
            notifyInitFailed(single, ISAdQualityInitError.EXCEPTION_ON_INIT,
                    appCtx == null ? "context is null" : config == null ? "config is null" : "no Application context");
            return;
        }
        synchronized (this) {
            if (initializer == null) {
                initializer = new SdkInitializer(appCtx);
                initListener = initializer.listeners;
            }
        }
        Pool.register(context);   // the host's Activity, if it passed one, is known before the next resume
        if (listener != null) {
            initializer.addListener(listener);
        }
        synchronized (this) {
            if (state != IDLE) {
                return;
            }
            state = INITIALIZING;
        }
        Activity activity = context instanceof Activity ? (Activity) context : null;
        Logger.init(config.getLogLevel(), config.isTestMode());
        synchronized (this) {
            settings = new SettingsSource(IronSourceAdQuality.getSDKVersion());
        }
        String appId = appCtx.getPackageName();
        ThreadUtils.backgroundHandler.post(new SdkInitTask(this, config, appKey, appId, (Application) appCtx, activity));
    }

    /** Sends the segment (ActionTask kind 15) on the background thread. */
    public void setUserSegment(ISAdQualitySegment segment) {
        if (segment == null) {
            Logger.warn(TAG, "setUserSegment: segment is null");
            return;
        }
        ThreadUtils.backgroundHandler.post(new ActionTask(15, this, segment));
    }

    /**
     * Begins the session: keeps the user id, reports the session start and asks the backend for the remote config.
     */
    public void start(Context context, String userId, boolean fetchConfig, boolean forceFetch, boolean reportStart) {
        synchronized (this) {
            this.userId = userId;
        }
        sessionInfo.userId = userId;
        if (reporter != null) {
            reporter.environment.deviceInfo.settings.userId = userId;
        }
        if (context instanceof Activity && sessionTracker != null) {
            sessionTracker.setActivity((Activity) context);
        }
        if (reportStart && sessionTracker != null) {
            sessionTracker.startSession();
        }
        // The config holder set up by the init task fetches the config itself; a forced fetch goes through the loader.
        if (fetchConfig && forceFetch && configLoader != null) {
            configLoader.fetch(sessionInfo, true, new ConfigLoader.Listener() {
                @Override
                public void onConfig(JSONObject config, boolean fromNetwork) {
                    AppContainer.configHolder().apply(config, true);
                }
            });
        }
    }

    public static void notifyInitFailed(Set listeners, ISAdQualityInitError error, String message) {
        AdQualityController controller = getInstance();
        synchronized (controller) {
            if (listeners == controller.initListener) {
                controller.state = IDLE;   // a later call may try again
            }
        }
        Logger.logException(TAG, TAG, "init failed: " + error + " " + message, null, null, true);
        MainThreadPoster.post(new TaskRunnable(listeners, error, message));
    }


    public static SessionInfo sessionInfo(AdQualityController controller) {
        return controller.sessionInfo;
    }

    public static InitListener configListener(AdQualityController controller) {
        return controller.configListener;
    }

    /** Remembers the application context and sets up the hook event sink and broadcast targets bound to it. */
    public static void attachContext(AdQualityController controller, Context context) {
        synchronized (controller) {
            controller.appContext = context;
            if (controller.eventSink == null) {
                controller.eventSink = new EventSink(controller);
            }
        }
    }

    /** Starts following the app's activity lifecycle (the lifecycle pool, with the session tracker and the manager). */
    public static void startTracking(AdQualityController controller) {
        Context context = controller.appContext;
        Pool.register(context);
        SessionTracker tracker = controller.sessionTracker;
        Pool pool = Pool.getInstance();
        if (tracker != null) {
            synchronized (pool) {
                if (!pool.items.contains(tracker)) {
                    pool.items.add(tracker);
                }
            }
        }
        AdManager manager = controller.placementManager;
        if (manager != null) {   // the hook scripts hear the first activity destroyed, the app leaving and coming back
            synchronized (pool) {
                pool.items.add(new LifecycleCallbacks(new PendingFlush(manager), 0));
                pool.items.add(new LifecycleCallbacks(manager, 1));
                pool.items.add(new ProxyRecorder(manager).callbacks);
            }
        }
    }

    /** Marks the library ready and tells the waiting listeners. */
    public static void finishInit(AdQualityController controller) {
        synchronized (controller) {
            controller.segmentHandler = new SegmentHandler(controller.reporter);
            controller.enabled = !controller.disabledByConfig;
            controller.state = INITIALIZED;
        }
        // the config may have arrived before the ad-network manager existed
        if (AppContainer.configHolder().isReady() && controller.placementWatcher != null) {
            controller.placementWatcher.start();
        }
        Logger.info(TAG, "initialized, user id " + controller.userId);
        MainThreadPoster.post(new InitCompletionTask(controller.initializer));
    }

    public synchronized boolean isInitialized() {
        return state == INITIALIZED;
    }

    /** Applies a newly arrived remote config to the endpoint settings the reporter reads. */
    static final class ConfigReadyListener implements InitListener {
        private final AdQualityController controller;

        ConfigReadyListener(AdQualityController controller) {
            this.controller = controller;
        }

        @Override
        public void onInitialized() {
            ConfigHolder holder = AppContainer.configHolder();
            JSONObject values;
            synchronized (holder) {
                values = (JSONObject) holder.values;
            }
            if (values != null) {
                controller.settings.setValues(values);
            }
            synchronized (holder.configSnapshot) {
                if (holder.configSnapshot.settings != null) {
                    controller.settings.mediation = holder.configSnapshot.settings;
                }
            }
        }
    }
}
