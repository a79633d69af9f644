/*
 * Runs under Robolectric as a JUnit class, either through main or a test runner. One test
 * initialises the library against a LocalBackend, and each other test runs one example class.
 * runHost prints the SDK version, the init result, the user id and the network adapters, waits,
 * and lists what the backend received. It then restarts twice without a user id to show whether
 * the generated id is kept. The static helpers are shared with the other examples: fresh clears
 * process-wide library state, initialise and await poll the main looper within a 20-second limit,
 * and arrived and hookConfig cover the backend's side.
 */
package example;

import android.app.Application;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.ads.AdManager;
import app.ads.AdQualityController;
import app.ads.AdapterRegistry;
import app.ads.AppContainer;
import app.ads.LocalBroadcastHub;
import app.ads.NetworkAdapter;
import app.ads.SdkManager;
import backend.LocalBackend;
import settings.SettingsSource;

/**
 * Plays the host app under Robolectric: starts the backend stand-in, initialises the library, sets a segment and
 * prints what the init listener heard and what the backend received.
 * Start: mvn -q process-test-classes exec:exec@example
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(ExampleHost.class);
        result.getFailures().forEach(f -> System.out.println("FAILED: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void runHost() throws Exception {
        // the config's network section names the one network the adapter table keeps (its hidden key reads "")
        LocalBackend backend = new LocalBackend("{\"enabled\":true,\"networks\":{\"\":{}}}");
        try {
            SettingsSource.setBaseUrl(backend.url());
            Application app = RuntimeEnvironment.getApplication();
            ISAdQualityConfig config = new ISAdQualityConfig.Builder()
                    .setUserId("example-user")
                    .setLogLevel(ISAdQualityLogLevel.INFO)
                    .build();
            System.out.println("SDK version " + IronSourceAdQuality.getSDKVersion());
            System.out.println("Init listener heard: " + initialise(app, config));
            System.out.println("User id: " + AdQualityController.getInstance().userId);
            IronSourceAdQuality.setUserSegment(new ISAdQualitySegment.Builder()
                    .setSegmentName("vip").setAge(30).setIsPaying(true).build());
            printNetworks(AdQualityController.getInstance().placementManager);
            // A fixed one-second pause followed by a looper idle gives asynchronous sends time to
            // reach the backend, but nothing confirms that all of them did.
            Thread.sleep(1000);
            ShadowLooper.idleMainLooper();
            System.out.println("Backend received:");
            for (String report : backend.reports()) {
                // A report longer than 110 characters is cut to its first 110 and followed by
                // "...".
                System.out.println("  " + (report.length() > 110 ? report.substring(0, 110) + "..." : report));
            }
            // the app starts again with no user id: the library generates one, and keeps it for the next start
            ISAdQualityConfig noUserId = new ISAdQualityConfig.Builder().setLogLevel(ISAdQualityLogLevel.INFO).build();
            System.out.println("After a restart, init listener heard: " + restart(app, noUserId));
            String firstId = AdQualityController.getInstance().userId;
            System.out.println("User id (generated): " + firstId);
            System.out.println("After another restart, init listener heard: " + restart(app, noUserId));
            String secondId = AdQualityController.getInstance().userId;
            // Both restarts use the same config without a user id. Equal ids show that the
            // generated one was stored and read back on the second start.
            System.out.println("User id: " + secondId + (firstId.equals(secondId) ? " (kept)" : " (NOT kept)"));
        } finally {
            backend.stop();
        }
    }

    /** A new controller over the same app storage, as after the app's process restarts. */
    private static String restart(Application app, ISAdQualityConfig config) throws Exception {
        // Clears the process-wide state before initialising again, as a new process would start
        // without it.
        fresh();
        return initialise(app, config);
    }

    /** Each example starts the library afresh (a host app initialises once per process). */
    static void fresh() throws Exception {
        // setAccessible is needed because the field is not accessible from here; because the field
        // is static, the null target passed to set is ignored.
        Field instance = AdQualityController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        LocalBroadcastHub.instance = null;
        SdkManager.instance.reset();
        // initialized is cleared while holding the holder's own lock, so it is not written in the
        // middle of another synchronized block on the holder.
        synchronized (AppContainer.configHolder()) {
            AppContainer.configHolder().initialized = false;
        }
    }

    /** The backend's config: config > networks > the network > its components > component > its functions. */
    static String hookConfig(String component, String functions) throws Exception {
        // Single quotes become double quotes so the script text parses as JSON; for example
        // {'a':1} becomes {"a":1}. The functions are wrapped once and the component map twice
        // under the hidden key, giving the nesting the doc comment lists.
        JSONObject scripts = hidden(new JSONObject(functions.replace('\'', '"')));
        return new JSONObject().put("enabled", true).put(AppContainer.configHolder().settingsKey,
                hidden(hidden(new JSONObject().put(component, scripts)))).toString();
    }

    /** {hidden key: value}: the config sections the library reads under its hidden keys. */
    private static JSONObject hidden(Object value) throws Exception {
        return new JSONObject().put(StringFog.decrypt("", ""), value);
    }

    /**
     * True when any report starts with POST and contains the text anywhere. It is a substring
     * match, so the text appearing in an unrelated POST also counts.
     */
    static boolean arrived(LocalBackend backend, String text) {
        return backend.reports().stream().anyMatch(r -> r.startsWith("POST") && r.contains(text));
    }

    /**
     * Checks every 20 ms, idling the main looper each time, for at most 20 seconds. It returns
     * without error on timeout, so callers print or recheck the condition themselves.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Initialises through the facade with the example's app key; returns what the init listener heard. */
    static String initialise(Context context, ISAdQualityConfig config) throws InterruptedException {
        // Either listener method counts the latch down. The loop idles the main looper between 50
        // ms waits because the listener may only be called once queued main-thread work runs.
        CountDownLatch done = new CountDownLatch(1);
        StringBuilder heard = new StringBuilder();
        IronSourceAdQuality.initialize(context, "example-app-key", config, new ISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitSuccess() {
                heard.append("init success");
                done.countDown();
            }

            @Override
            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                heard.append("init failed: ").append(error).append(' ').append(message);
                done.countDown();
            }
        });
        long end = System.currentTimeMillis() + 20000;
        while (done.getCount() > 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            done.await(50, TimeUnit.MILLISECONDS);
        }
        // Returns "nothing" when neither callback ran within 20 seconds; otherwise it returns the
        // text the callbacks appended.
        return heard.length() == 0 ? "nothing" : heard.toString();
    }

    /** The ad-network SDKs found on the class path and the adapters started once the config came. */
    private static void printNetworks(AdManager manager) throws InterruptedException {
        // Each registry value is a list of adapters, and each adapter is reported found or absent
        // according to isClassAvailable.
        for (Object adapters : AdapterRegistry.NETWORKS.values()) {
            for (Object adapter : (List) adapters) {
                boolean found = AdapterRegistry.isClassAvailable((NetworkAdapter) adapter);
                System.out.println("Network SDK " + adapter.getClass().getSimpleName() + ": "
                        + (found ? "found (" + ((NetworkAdapter) adapter).getSdkClass().getName() + ")" : "absent"));
            }
        }
        long end = System.currentTimeMillis() + 5000;
        // Waits up to 5 seconds for the first adapter to start after the config arrives. If none
        // started by then, "none" is printed.
        while (manager.startedAdapters.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        StringBuilder started = new StringBuilder();
        // Iterates over a copy of startedAdapters so the loop does not walk the live list.
        for (Object adapter : new ArrayList(manager.startedAdapters)) {
            started.append(adapter.getClass().getSimpleName()).append(' ');
        }
        System.out.println("Adapters started: " + (started.length() == 0 ? "none" : started.toString().trim()));
    }

    @Test public void hooks() throws Exception { HooksExample.run(); }
    @Test public void device() throws Exception { DeviceExample.run(); }
    @Test public void unityBridge() throws Exception { UnityExample.run(); }
    @Test public void events() throws Exception { EventsExample.run(); }
    @Test public void views() throws Exception { ViewsExample.run(); }
    @Test public void bundledParts() throws Exception { BundledExample.run(); }
}
