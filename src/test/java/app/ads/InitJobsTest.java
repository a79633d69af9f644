/*
 * Tests the library's start sequence: which components initialisation creates, how the user id is
 * generated and kept, how the remote config is fetched and stored, and how present ad-network SDKs
 * are detected and their adapters started. fresh resets the library and swaps the backend's config
 * while keeping one backend per test, and start then initialises and waits for both the listener
 * and a ready config holder. heard accumulates "success;" or "error:message;" entries, so a test
 * can see every callback of several starts in order. The nested FailingApp and Absent classes
 * supply the failure cases: storage that throws, and network SDK classes that are missing or
 * switched off.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import backend.LocalBackend;
import settings.SettingsSource;

/** Initialisation, remote config, ad-network detection and adapter start. */
@RunWith(RobolectricTestRunner.class)
public class InitJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalBackend backend;
    /**
     * Collects listener callbacks across the starts of one test until fresh clears it.
     */
    private final StringBuilder heard = new StringBuilder();

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
        // Logger's settings are static, so a level set by one test would otherwise carry over into
        // the next.
        Logger.init(ISAdQualityLogLevel.INFO, false);
    }

    /** A new start of the library (its controller and config are process-wide). */
    private AdQualityController fresh(String config) throws Exception {
        InitTest.freshStart();
        if (backend == null) {
            backend = new LocalBackend(config);
            SettingsSource.setBaseUrl(backend.url());
        }
        // Applied on every fresh call, so a second start in the same test is served the new config
        // by the same backend.
        backend.setConfig(config);
        heard.setLength(0);
        return AdQualityController.getInstance();
    }

    private void init(Context context, String appKey, ISAdQualityConfig config) {
        IronSourceAdQuality.initialize(context, appKey, config, new ISAdQualityInitListener() {
            public void adQualitySdkInitSuccess() {
                heard.append("success;");
            }

            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                heard.append(error).append(':').append(message).append(';');
            }
        });
    }

    private AdQualityController start(String config, ISAdQualityConfig.Builder builder) throws Exception {
        return start(config, "jobs-key", builder);
    }

    private AdQualityController start(String config, String appKey, ISAdQualityConfig.Builder builder) throws Exception {
        AdQualityController controller = fresh(config);
        init(app, appKey, builder.build());
        // Waits for the config holder too, because the listener can be called before the remote
        // config is applied.
        assertTrue(waitFor(() -> heard.length() > 0 && AppContainer.configHolder().isReady()));
        return controller;
    }

    private boolean requested(String prefix) {
        return backend.reports().stream().anyMatch(r -> r.startsWith(prefix));
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void initialiseRunsEveryStepAndKeepsTheGeneratedUserIdForTheNextStart() throws Exception {
        AdQualityController c = start("{}", new ISAdQualityConfig.Builder()
                .setLogLevel(ISAdQualityLogLevel.ERROR).setTestMode(true).setInitializationSource("unity"));
        assertEquals("success;", heard.toString());
        assertTrue(c.isInitialized() && c.enabled);
        assertTrue(LocalBroadcastHub.getInstance(app).active);
        SessionInfo info = AdQualityController.sessionInfo(c);
        assertEquals("jobs-key", info.appKey);
        assertEquals("unity", info.initializationSource);
        // Each component created by an initialisation step must exist after a successful start.
        for (Object step : new Object[]{c.deviceStorage, c.reporter, c.configLoader, c.sessionTracker,
                c.placementManager, c.placementWatcher, c.sessionReporter, c.segmentHandler}) {
            assertNotNull(step);
        }
        assertTrue(Shadows.shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.getBroadcastReceiver() instanceof receivers.EventReceiver));
        assertEquals(ISAdQualityLogLevel.ERROR, Logger.getLogLevel());
        assertTrue(Logger.isEnabled() && c.testMode);
        assertTrue(info.userIdGenerated);
        String generated = c.userId;
        // Parsing and re-formatting the id reproduces it exactly only if it is a canonical UUID
        // string.
        assertEquals(generated, UUID.fromString(generated).toString());
        String stored = app.getSharedPreferences(SessionTracker.prefsName, 0).getString(SessionTracker.userIdKey, null);
        assertTrue(stored != null && !stored.contains(generated));   // kept encrypted

        // the next start reads the stored id back; a host's id wins
        AdQualityController again = start("{}", new ISAdQualityConfig.Builder());
        // No user id is given this time, so the id generated and stored by the first start is read
        // back.
        assertEquals(generated, again.userId);
        AdQualityController host = start("{}", new ISAdQualityConfig.Builder().setUserId("host-user"));
        assertEquals("host-user", host.userId);
        // A host-given id is not flagged as generated.
        assertFalse(AdQualityController.sessionInfo(host).userIdGenerated);
    }

    @Test
    public void aStepThatThrowsTellsExceptionOnInitAndALaterCallMayRetry() throws Exception {
        AdQualityController c = fresh("{}");
        // FailingApp throws as soon as preferences are opened, which fails an initialisation step.
        init(new FailingApp(app), "jobs-key", new ISAdQualityConfig.Builder().build());
        assertTrue(waitFor(() -> heard.length() > 0));
        // The failure arrives as EXCEPTION_ON_INIT followed by a message; heard is passed as the
        // assertion message so the actual text shows up on failure.
        assertTrue(heard.toString(), heard.toString().startsWith(ISAdQualityInitError.EXCEPTION_ON_INIT + ":"));
        assertFalse(c.isInitialized());
        // The placement manager is never created when an earlier step throws.
        assertNull(c.placementManager);
        init(app, "jobs-key", new ISAdQualityConfig.Builder().build());
        // heard is not cleared, so the retry's success is checked at its end; a failed start does
        // not block a later initialize.
        assertTrue(waitFor(() -> heard.toString().endsWith("success;")));
    }

    @Test
    public void anAppIdStandsInWhenNoAppKeyIsGiven() throws Exception {
        // With a null app key the package name is used as the app id, both in the session info and
        // in the config request.
        AdQualityController c = start("{}", null, new ISAdQualityConfig.Builder());
        assertEquals("success;", heard.toString());
        SessionInfo info = AdQualityController.sessionInfo(c);
        assertNull(info.appKey);
        assertEquals(app.getPackageName(), info.appId);
        assertTrue(requested("GET /config?appKey=" + app.getPackageName() + "&"));
    }

    @Test
    public void remoteConfigIsFetchedKeptAndRunsTheCallbacksQueuedBeforeIt() throws Exception {
        fresh("{\"marker\":7}");
        ConfigHolder holder = AppContainer.configHolder();
        StringBuilder told = new StringBuilder();
        InitListener lasting = () -> told.append("10;");
        synchronized (holder) {   // as on the holder's thread, where the program posts them
            // Queues two callbacks on the holder before any config exists; the Banner one is only
            // run here, while the InitListener one is kept in the holder for later.
            new ActionTask(9, holder, (Banner) () -> told.append("9;")).run();
            new ActionTask(10, holder, lasting).run();
        }
        AdQualityController c = start("{\"marker\":7}", new ISAdQualityConfig.Builder().setUserId("u"));
        assertTrue(told.toString(), waitFor(() -> told.indexOf("9;") >= 0 && told.indexOf("10;") >= 0));
        // Removed from pendingListeners once it has run, so it is not left in the shared holder
        // for later tests.
        holder.pendingListeners.remove(lasting);
        assertTrue(requested("GET /config?appKey=jobs-key&userId=u&"));   // the user id is known before the fetch
        // The fetched config is saved to device storage and also kept as the holder's values.
        assertEquals(7, c.deviceStorage.loadConfig().getInt("marker"));
        assertEquals(7, ((org.json.JSONObject) AppContainer.configHolder().values).getInt("marker"));
        // the callbacks queued before the config came ran: ActionTask 8 (init reported) and 10 (queued work released)
        assertTrue(waitFor(() -> backend.reports().stream().anyMatch(r -> r.contains("\"name\":\"init\""))
                && c.placementManager.initialized.get()));
        assertEquals(7, c.settings.getValues().getInt("marker"));
    }

    @Test
    public void aConfigFetchAnsweredWithAnErrorKeepsTheStoredConfig() throws Exception {
        start("{\"marker\":1}", new ISAdQualityConfig.Builder().setUserId("u"));
        // The next config fetch gets a 500 answer.
        backend.setStatus(500);
        AdQualityController c = start("{\"marker\":2}", new ISAdQualityConfig.Builder().setUserId("u"));
        assertEquals("success;", heard.toString());
        // The failed fetch leaves the first start's config, marker 1, in place both in memory and
        // on disk, and initialisation still reports success.
        assertEquals(1, ((org.json.JSONObject) AppContainer.configHolder().values).getInt("marker"));
        assertEquals(1, c.deviceStorage.loadConfig().getInt("marker"));
    }

    @Test
    public void presentNetworkSdksAreFoundAndTheirAdaptersStarted() throws Exception {
        AdQualityController c = start("{\"networks\":{\"\":{}}}", new ISAdQualityConfig.Builder().setUserId("u"));
        AdManager manager = c.placementManager;
        // the table's hidden keys all read "": the one network left is the last registered (MobileAds)
        // its status entry: STARTED by AdLoadTask (TaskRunnable 10), ENABLED once its hooks are in place
        assertTrue(waitFor(() -> manager.helper.getEntry("").status == ErrorStatus.ENABLED));
        // The adapter started for that network is a MobileAdsAdapter.
        assertTrue(manager.startedAdapters.get(0) instanceof MobileAdsAdapter);
        assertTrue(manager.adData.containsKey(""));
        // No rule result was recorded, because the adapter was loaded instead.
        assertTrue(manager.results.isEmpty());
    }

    @Test
    public void aConfigThatSwitchesTheLibraryOffStartsNoAdapter() throws Exception {
        AdQualityController c = start("{\"enabled\":false,\"networks\":{\"\":{}}}", new ISAdQualityConfig.Builder().setUserId("u"));
        assertTrue(waitFor(() -> c.disabledByConfig && !c.enabled));
        // Gives any adapter start a full second to happen before asserting that none did.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertTrue(c.placementManager.startedAdapters.isEmpty());
    }

    @Test
    public void anAdapterLoadThatThrowsKeepsItsRootCause() throws Exception {
        // a component rule whose type is not a number: building the network's config throws in SdkInitTask mode 0
        AdQualityController c = start("{\"networks\":{\"\":{\"\":{\"c\":{\"\":[{\"\":\"x\"}]}}}}}",
                new ISAdQualityConfig.Builder().setUserId("u"));
        AdManager manager = c.placementManager;
        // Waits until the network's entry is marked failed.
        assertTrue(waitFor(() -> manager.helper.getEntry("").format == ErrorFormat.FAILED));
        // The recorded state keeps the NumberFormatException that caused the failure.
        assertTrue(String.valueOf(manager.states.values()).contains("NumberFormatException"));
        assertTrue(manager.startedAdapters.isEmpty());
    }

    @Test
    public void detectionDropsANetworkWhoseSdkClassIsMissingOrSwitchedOff() {
        // The Mobile Ads SDK class is on the test classpath, so detection finds it.
        assertTrue(AdapterRegistry.isClassAvailable(new MobileAdsAdapter()));
        assertFalse(AdapterRegistry.isClassAvailable(new Absent(null)));
        // A NoClassDefFoundError thrown by getSdkClass is caught by isClassAvailable and counts as
        // not available, the same as a null class.
        assertFalse(AdapterRegistry.isClassAvailable(new Absent(new NoClassDefFoundError("com/example/Sdk"))));
    }

    @Test
    public void aConfigRuleStandsInForTheNetworkInsteadOfLoadingItsAdapters() throws Exception {
        AdQualityController c = start("{\"networks\":{\"\":{}},\"rules\":{\"\":true}}",
                new ISAdQualityConfig.Builder().setUserId("u"));
        AdManager manager = c.placementManager;
        // The rule's result is recorded under the network's key and the manager finishes
        // initialising without loading any adapter.
        assertTrue(waitFor(() -> manager.results.containsKey("") && manager.initialized.get()));
        assertTrue(manager.startedAdapters.isEmpty());
    }

    @Test
    public void aNetworkSdkOlderThanTheConfigMinimumIsReportedToTheInitListener() throws Exception {
        // the network's minimum library version sits under its (hidden, so "") key
        AdQualityController c = start("{\"networks\":{\"\":{\"\":\"99.0\"}}}", new ISAdQualityConfig.Builder().setUserId("u"));
        // The success callback comes first and a second callback then reports that the network
        // needs a newer library, because the minimum "99.0" is above the library's own version.
        assertTrue(waitFor(() -> heard.toString().contains("success;") && heard.toString().contains(
                ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK.toString())));
        assertTrue(c.placementManager.startedAdapters.isEmpty());
    }

    /** An app whose storage cannot be opened: initialisation steps that need it throw. */
    static final class FailingApp extends Application {
        FailingApp(Application base) {
            // Attaches the real application as base context, so every call not overridden here is
            // delegated to it.
            attachBaseContext(base);
        }

        @Override
        public Context getApplicationContext() {
            // Returns itself instead of the base, so code that asks for the application context
            // still reaches the throwing getSharedPreferences.
            return this;
        }

        @Override
        public SharedPreferences getSharedPreferences(String name, int mode) {
            throw new IllegalStateException("storage unavailable");
        }
    }

    /** A network whose SDK class is not in the app (it throws) or that switched itself off (null). */
    static final class Absent extends NetworkAdapter {
        /**
         * When set, getSdkClass throws it; when null, getSdkClass returns null.
         */
        private final Error error;

        Absent(Error error) {
            this.error = error;
        }

        public String getNetworkName() {
            return null;
        }

        public Class getSdkClass() {
            if (error != null) {
                throw error;
            }
            return null;
        }

        public AdapterBase createAdapter() {
            return null;
        }
    }
}
