/*
 * Runs one of two start-up jobs, chosen by the mode that each constructor sets. Mode 0 loads every
 * NetworkAdapter in a list through an AdManager; on failure it records the innermost cause under
 * the appId and reports it. Mode 1 initializes an AdQualityController from an ISAdQualityConfig.
 * It stores config values, sets up device keys, session info, storage, reporting, config loading
 * and a session tracker, resolves a user id, posts follow-up tasks, registers a receiver and
 * finishes init. The generic fields hold different objects in each mode, so each path casts them
 * back to the types its constructor stored.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SdkInitTask extends BaseHandler
{
    /**
     * Chooses the path in execute: 0 loads placements, and any other value runs ad-quality
     * initialization.
     */
    public final int mode;
    /**
     * Holds an AdManager in mode 0 and an AdQualityController in mode 1.
     */
    public final Object owner;
    /**
     * Holds a Context in mode 0 and the ISAdQualityConfig in mode 1.
     */
    public final Object context;
    public final String appKey;
    public final String appId;
    /**
     * Holds the list of NetworkAdapter in mode 0 and the Application in mode 1.
     */
    public final Object placements;
    /**
     * Holds a FetchCallback in mode 0 and an Activity, which may be null, in mode 1.
     */
    public final Object callback;

    /**
     * Mode 0 stores what loadPlacements needs, and placements must hold NetworkAdapter items
     * because the loop casts each one.
     */
    public SdkInitTask(AdManager manager, String appKey, Context context, String appId, List placements, FetchCallback callback)
    {
        this.mode = 0;
        this.owner = manager;
        this.appKey = appKey;
        this.context = context;
        this.appId = appId;
        this.placements = placements;
        this.callback = callback;
    }

    /**
     * Mode 1 keeps the config in context, the application in placements and the activity in
     * callback, matching the casts in execute.
     */
    public SdkInitTask(AdQualityController controller, ISAdQualityConfig config, String appKey, String appId, Application application, Activity activity)
    {
        this.mode = 1;
        this.owner = controller;
        this.context = config;
        this.appKey = appKey;
        this.appId = appId;
        this.placements = application;
        this.callback = activity;
    }

    /**
     * Loads each adapter in list order with the same context, ids and callback. Any throw ends the
     * loop, so the adapters after the failing one are not loaded.
     */
    private final void loadPlacements()
    {
        Logger.debug(StringFog.decrypt("", ""),
                StringFog.decrypt("", "")
                        + this.appKey);
        try
        {
            AdManager manager = (AdManager) this.owner;
            Context context = (Context) this.context;
            String appId = this.appId;
            String appKey = this.appKey;
            List list = (List) this.placements;
            FetchCallback placementCallback = (FetchCallback) this.callback;
            for (NetworkAdapter adapter : (List<NetworkAdapter>) list)
            {
                manager.load(context, appId, appKey, adapter, placementCallback);
            }
        }
        catch (Throwable error)
        {
            // A TaskRunnable with FAILED and code 11 is posted only when the manager has a helper,
            // but the error is recorded either way.
            AppHelper reporter = ((AdManager) this.owner).helper;
            if (reporter != null)
            {
                String appKey = this.appKey;
                ErrorFormat eventType = ErrorFormat.FAILED;
                ThreadUtils.post(new TaskRunnable(reporter, appKey, eventType, 11));
            }
            AdManager manager = (AdManager) this.owner;
            HashMap errors;
            // Only the read of the states map happens under the manager's lock, and the put below
            // runs outside it.
            synchronized (manager) {
                errors = manager.states;
            }
            // store the innermost cause of the failure
            Throwable cause;
            // Follows getCause to the last link. For example, a RuntimeException wrapping an
            // IOException that has no cause stops on the IOException, so the IOException's text is
            // stored.
            for (cause = error; cause.getCause() != null; cause = cause.getCause())
            {
            }
            // The map is keyed by appId, so a later failure for the same appId replaces the
            // earlier text.
            errors.put(this.appId, cause.toString());
            // The log gets the outer error itself, not the stored cause.
            StringUtils.logException(StringFog.decrypt("", ""),
                    StringFog.decrypt("", "")
                            + this.appKey, error, true, true, false);
        }
    }

    @Override
    public final void execute()
    {
        switch (this.mode)
        {
            case 0:
                loadPlacements();
                return;
            default:
                String userId;
                boolean appKeyEmpty;
                // Setup that fails in this first block reports EXCEPTION_ON_INIT and returns
                // before session info or any services are built.
                try
                {
                    // The config's user id is kept unless the config reports that no user id was
                    // set, in which case it is replaced below.
                    userId = ((ISAdQualityConfig) this.context).getUserId();
                    AdQualityController controller = (AdQualityController) this.owner;
                    ISAdQualityLogLevel logLevel = ((ISAdQualityConfig) this.context).getLogLevel();
                    synchronized (controller) {
                        controller.logLevel = logLevel;
                    }
                    synchronized ((AdQualityController) this.owner) {
                    }
                    // Whether an app key was given decides, all the way through, whether appKey or
                    // appId identifies the app to session info, SdkManager, the request manager
                    // and the placement manager.
                    appKeyEmpty = TextUtils.isEmpty(this.appKey);
                    if (!appKeyEmpty)
                    {
                        String tag = StringFog.decrypt("", "");
                        Logger.info(tag, tag,
                                StringFog.decrypt("", "")
                                        + this.appKey, true);
                    }
                    else
                    {
                        String tag = StringFog.decrypt("", "");
                        Logger.info(tag, tag,
                                StringFog.decrypt("", "")
                                        + this.appId, true);
                    }
                    LocalBroadcastHub localBroadcastHub = LocalBroadcastHub.getInstance(((Application) this.placements).getApplicationContext());
                    synchronized (localBroadcastHub) {
                        // The shared broadcast hub is marked active under its own lock.
                        localBroadcastHub.active = true;
                    }
                    AdQualityController testController = (AdQualityController) this.owner;
                    // The test flag is copied to the controller under the controller's lock, and
                    // the config is read again for the warning.
                    boolean testMode = ((ISAdQualityConfig) this.context).isTestMode();
                    synchronized (testController) {
                        testController.testMode = testMode;
                    }
                    if (((ISAdQualityConfig) this.context).isTestMode())
                    {
                        Logger.warn(StringFog.decrypt("", ""),
                                StringFog.decrypt("", ""));
                    }
                    try
                    {
                        // A failed class lookup is swallowed, so it cannot stop init.
                        Class.forName(StringFog.decrypt("", ""));
                    }
                    catch (Throwable ignored)
                    {
                    }
                    Activity activity = (Activity) this.callback;
                    // Device keys come from the activity's application context when an activity
                    // was given, and from the application otherwise. Only the activity path holds
                    // the DeviceKeys class lock.
                    if (activity != null)
                    {
                        synchronized (DeviceKeys.class) {
                            DeviceKeys.init(activity.getApplicationContext());
                        }
                    }
                    else
                    {
                        Application application = (Application) this.placements;
                        if (application != null)
                        {
                            DeviceKeys.init(application.getApplicationContext());
                        }
                    }
                }
                catch (Throwable initError)
                {
                    String message = StringFog.decrypt("", "");
                    StringUtils.logException(StringFog.decrypt("", ""), message, initError, true, false, true);
                    AdQualityController failedController = (AdQualityController) this.owner;
                    ISAdQualityInitError initFailure = ISAdQualityInitError.EXCEPTION_ON_INIT;
                    // The init listener gets EXCEPTION_ON_INIT with the message, and the return
                    // keeps the second block from running on half-done setup.
                    AdQualityController.notifyInitFailed(failedController.initListener, initFailure, message);
                    return;
                }
                AdQualityController controller = (AdQualityController) this.owner;
                try
                {
                    // Later failures are reported the same way, but any state already written is
                    // not undone.
                    if (!appKeyEmpty)
                    {
                        AdQualityController.sessionInfo(controller).appKey = this.appKey;
                    }
                    else
                    {
                        AdQualityController.sessionInfo(controller).appId = this.appId;
                    }
                    AdQualityController.sessionInfo((AdQualityController) this.owner).initializationSource = ((ISAdQualityConfig) this.context).getInitializationSource();
                    AdQualityController.sessionInfo((AdQualityController) this.owner).coppa = ((ISAdQualityConfig) this.context).getCoppa();
                    AdQualityController.sessionInfo((AdQualityController) this.owner).deviceIdType = ((ISAdQualityConfig) this.context).getDeviceIdType();
                    // Metadata is copied only when the config has some, and the old map is cleared
                    // first so that only the config's entries remain.
                    if (((ISAdQualityConfig) this.context).getMetaData() != null)
                    {
                        SessionInfo info = AdQualityController.sessionInfo((AdQualityController) this.owner);
                        Map metaData = ((ISAdQualityConfig) this.context).getMetaData();
                        info.metaData.clear();
                        if (metaData != null)
                        {
                            info.metaData.putAll(metaData);
                        }
                        // The value under one particular key is also kept on its own as
                        // metaDataValue.
                        if (((ISAdQualityConfig) this.context).getMetaData().containsKey(StringFog.decrypt("", "")))
                        {
                            AdQualityController.sessionInfo((AdQualityController) this.owner).metaDataValue = (String) ((ISAdQualityConfig) this.context).getMetaData().get(StringFog.decrypt("", ""));
                        }
                    }
                    Context applicationContext = ((Application) this.placements).getApplicationContext();
                    ((AdQualityController) this.owner).appContext = applicationContext;
                    // SdkManager is initialized with the app key, or with the app id when no key
                    // was given.
                    SdkManager.instance.initialize(applicationContext, !appKeyEmpty ? this.appKey : this.appId);
                    ((AdQualityController) this.owner).deviceStorage = new DeviceStorage(applicationContext);
                    controller.reporter = new Reporter(applicationContext, controller.settings.reportUrl, new String(new char[]{}));
                    // The same id from IdProvider goes to the session tracker and to the IdTask
                    // posted later.
                    String id = IdProvider.getId(applicationContext);
                    AdQualityController.attachContext((AdQualityController) this.owner, applicationContext);
                    synchronized (((AdQualityController) this.owner).broadcastTargets)
                    {   // the in-app broadcast of recorded events (ActionTask kind 19) goes out through this init
                        ((AdQualityController) this.owner).broadcastTargets.add(new AdConfigHolder(this));
                    }
                    ((AdQualityController) this.owner).sessionTracker = new SessionTracker(applicationContext, AdQualityController.sessionInfo((AdQualityController) this.owner), ((AdQualityController) this.owner).settings, (Activity) this.callback != null, id, new common.Callback(this, 10));
                    // A user id is made here only when the config set none. A stored id is read
                    // and decrypted first, and a fresh UUID is created and saved only when that
                    // gives nothing.
                    if (!((ISAdQualityConfig) this.context).isUserIdSet())
                    {
                        AdQualityController.sessionInfo((AdQualityController) this.owner).userIdGenerated = true;
                        Context trackerContext = ((AdQualityController) this.owner).sessionTracker.context;
                        String prefsName = SessionTracker.prefsName;
                        String cipherKey = SessionTracker.cipherKey;
                        Context applicationContext2 = trackerContext.getApplicationContext();
                        PreferenceStore store = new PreferenceStore(applicationContext2, prefsName);
                        Encryptor encryptor = new Encryptor(StringUtils.cipherSeed, applicationContext2.getPackageName(), AppSignature.get(applicationContext2), cipherKey);
                        String userIdKey = SessionTracker.userIdKey;
                        try
                        {
                            userId = store.read(userIdKey);
                            // A stored value that fails to decrypt becomes empty, and a read error
                            // gives null. Both lead to a new id below.
                            if (userId != null && !TextUtils.isEmpty(userId))
                            {
                                try
                                {
                                    userId = encryptor.decrypt(userId);
                                }
                                catch (CryptoException decryptError)
                                {
                                    userId = "";
                                }
                            }
                        }
                        catch (Throwable readError)
                        {
                            userId = null;
                        }
                        // isEmpty treats null and the empty string alike, so every failure path
                        // above ends up here.
                        if (TextUtils.isEmpty(userId))
                        {
                            userId = UUID.randomUUID().toString();
                            try
                            {
                                // The new id is stored encrypted. A failed write is ignored, so
                                // the id is not kept and a later start may create another one.
                                store.write(userIdKey, encryptor.encrypt(userId));
                            }
                            catch (Throwable writeError)
                            {
                            }
                        }
                    }
                    AdQualityController.sessionInfo(controller).userId = userId;   // the config request carries it
                    ConfigHolder configHolder = AppContainer.configHolder();
                    // Config setup gets an InitCallback bound to this task together with the
                    // controller's config listener.
                    configHolder.setup(applicationContext, controller.deviceStorage, controller.settings, new InitCallback(this), AdQualityController.configListener(controller));
                    controller.configLoader = new ConfigLoader(applicationContext, controller.deviceStorage, controller.settings.configUrl);
                    // This needs controller.reporter, built above, for its sender, so the Reporter
                    // must be created first.
                    controller.requestManager = new AdRequestManager(applicationContext, controller.reporter.sender, !appKeyEmpty ? this.appKey : this.appId);
                    ConfigHolder idHolder = AppContainer.configHolder();
                    IdTask idTask = new IdTask(this, id);
                    Handler handler = idHolder.handler;
                    // The IdTask runs on the config holder's handler as ActionTask kind 8, and it
                    // is skipped when there is no handler.
                    if (handler != null)
                    {
                        handler.post(new ActionTask(8, idHolder, idTask));
                    }
                    ConfigHolder stepHolder = AppContainer.configHolder();
                    InitStepTask stepTask = new InitStepTask(this, 4);
                    Handler handler2 = stepHolder.handler;
                    // InitStepTask with step 4 is posted the same way as kind 9, and it is also
                    // skipped when there is no handler.
                    if (handler2 != null)
                    {
                        handler2.post(new ActionTask(9, stepHolder, stepTask));
                    }
                    boolean observeSessions;
                    // The flag is read under the controller's lock. The observer is added only
                    // when the flag is set, while the listener below is always added.
                    synchronized (controller) {
                        observeSessions = controller.observeSessions;
                    }
                    if (observeSessions)
                    {
                        ((AdQualityController) this.owner).sessionTracker.registerObserver(new SessionObserver(this));
                    }
                    ((AdQualityController) this.owner).sessionTracker.registerListener(new SessionListener(this));
                    // A new AdManager replaces any earlier placementManager. It gets the chosen
                    // identifier and an InitCallback in its queue before the watcher wraps it.
                    AppHelper placementReporter = new AppHelper(9);
                    ((AdQualityController) this.owner).placementManager = new AdManager(placementReporter, new InitListenerProxy(controller.initializer));
                    AdManager manager = ((AdQualityController) this.owner).placementManager;
                    manager.appKey = !appKeyEmpty ? this.appKey : this.appId;
                    InitCallback initCallback = new InitCallback(this);
                    manager.enqueue(initCallback);
                    controller.placementWatcher = new PlacementWatcher(((AdQualityController) this.owner).placementManager);
                    controller.sessionReporter = new SessionReporter(controller.sessionTracker);
                    Logger.debug(StringFog.decrypt("", ""),
                            StringFog.decrypt("", "")
                                    + ((AdQualityController) this.owner).settings.sdkVersion);
                    Activity activity = (Activity) this.callback;
                    // Starts the controller with the activity if there is one, otherwise with the
                    // application context, and passes the resolved userId.
                    controller.start(activity != null ? activity : applicationContext, userId, true, false, true);
                    // Both branches deliver broadcasts on the background handler, and a failed
                    // registration is only logged so init goes on.
                    try
                    {
                        if (android.os.Build.VERSION.SDK_INT >= 33)   // an unflagged registration throws from Android 14 on
                            applicationContext.registerReceiver(new receivers.EventReceiver(1), new IntentFilter(StringFog.decrypt("", "")), null, ThreadUtils.backgroundHandler, Context.RECEIVER_NOT_EXPORTED);
                        else
                            applicationContext.registerReceiver(new receivers.EventReceiver(1), new IntentFilter(StringFog.decrypt("", "")), null, ThreadUtils.backgroundHandler);
                    }
                    catch (Throwable registerError)
                    {
                        String tag = AdQualityController.TAG;
                        Logger.logException(tag, tag,
                                StringFog.decrypt("", ""),
                                registerError, null, true);
                    }
                    // Tracking starts before init is marked finished, and both run only if every
                    // step above succeeded.
                    AdQualityController.startTracking((AdQualityController) this.owner);
                    AdQualityController.finishInit((AdQualityController) this.owner);
                }
                catch (Throwable initError)
                {
                    // Handled like the first block: the error is logged and the init listener gets
                    // EXCEPTION_ON_INIT.
                    String message = StringFog.decrypt("", "");
                    StringUtils.logException(StringFog.decrypt("", ""), message, initError, true, false, true);
                    AdQualityController failedController = (AdQualityController) this.owner;
                    ISAdQualityInitError initFailure = ISAdQualityInitError.EXCEPTION_ON_INIT;
                    AdQualityController.notifyInitFailed(failedController.initListener, initFailure, message);
                }
                return;
        }
    }
}
