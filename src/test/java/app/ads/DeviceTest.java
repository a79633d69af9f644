/*
 * Robolectric tests start the library through its public initialize call against a local backend.
 * They check the device info sent with reports, that reports are held while offline, and the
 * integrity collector's codes, scores and one-shot keys. init resets state, points the base URL at
 * the backend and waits for the success callback. await polls until its condition holds, idling
 * the main looper each round. report finds the first report that names a given event. Each test
 * stops the backend and resets again in finally, so shared singletons do not carry over into other
 * tests.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import backend.LocalBackend;
import settings.SettingsSource;

/** Device info, connectivity changes, integrity data and key store. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    /** A fresh controller, initialised through the facade against the backend stand-in. */
    static AdQualityController init(LocalBackend backend) throws Exception {
        // Resets first so a controller left over from an earlier test is not reused. The base URL
        // is set before initialising because SettingsSource reads it in its constructor.
        InitTest.freshStart();
        SettingsSource.setBaseUrl(backend.url());
        CountDownLatch done = new CountDownLatch(1);
        IronSourceAdQuality.initialize(RuntimeEnvironment.getApplication(), "device-key",
                new ISAdQualityConfig.Builder().setUserId("device-user").build(), new ISAdQualityInitListener() {
                    public void adQualitySdkInitSuccess() {
                        done.countDown();
                    }

                    // The failure callback does nothing, so a failed start shows up only as the
                    // await timeout.
                    public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                    }
                });
        await(() -> done.getCount() == 0);
        return AdQualityController.getInstance();
    }

    /**
     * Checks every 20 ms and idles the main looper each round so main-thread posts run; it fails
     * with timed out once 20000 ms have passed.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Matches the name with its quotes, so only an exact JSON string matches, not a longer name
     * that contains it. Returns the first report that matches, or null if none does.
     */
    static String report(LocalBackend backend, String name) {
        for (String report : backend.reports()) {
            if (report.contains("\"" + name + "\"")) {
                return report;
            }
        }
        return null;
    }

    @Test
    public void deviceInfoGoesOutWithEachReport() throws Exception {
        LocalBackend backend = new LocalBackend("{}");
        try {
            Application app = RuntimeEnvironment.getApplication();
            SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
            Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
            Shadows.shadowOf(sensors).addSensor(accelerometer);
            DeviceKeys.sensorCollector = null;   // sampled once per process: start again for this app
            DeviceKeys.accelerationSamples.clear();
            AdQualityController controller = init(backend);
            DisplayMetrics metrics = app.getResources().getDisplayMetrics();
            // Width and height come from the application's display metrics.
            assertEquals(metrics.widthPixels, DeviceKeys.screenInfo().getInt(DeviceKeys.WIDTH_KEY));
            // One accelerometer event, which is counted below as one sample.
            Shadows.shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accelerometer, new float[] {0f, 0f, 9.8f}).build());

            controller.reporter.track("device-check", new JSONObject(), null, null);
            await(() -> report(backend, "device-check") != null);
            String report = report(backend, "device-check");
            // The report is parsed from its first brace, so any text before the JSON body is
            // skipped.
            JSONObject device = new JSONObject(report.substring(report.indexOf('{'))).getJSONObject("device");
            assertEquals(app.getPackageName(), device.getString(InfoKeys.PACKAGE_NAME));
            assertEquals(metrics.heightPixels, device.getInt(DeviceKeys.HEIGHT_KEY));
            // The version code is sent as the string 0, not as a number.
            assertEquals("0", device.getString(InfoKeys.VERSION_CODE));
            assertEquals(1, device.getJSONObject(DeviceKeys.EXTRA_INFO).getInt("accelerometerSamples"));
            // the app does not hold the Wi-Fi permission: no Wi-Fi facts
            assertFalse(device.has(DeviceKeys.WIFI_STATE));
            // without the device part only the keys and the host's user id go in
            JSONObject ids = controller.reporter.environment.deviceInfo.collect(null, false, false, false);
            assertEquals("device-user", ids.getString(StringFog.decrypt("", "")));
            // the received-bytes rate is measured between two collects
            DeviceInfoCollector info = controller.reporter.environment.deviceInfo;
            ShadowTrafficStats.setTotalRxBytes(1000);
            info.collect(null, false, true, false);
            Thread.sleep(50);
            ShadowTrafficStats.setTotalRxBytes(6000);
            // The rate needs a gap in time between the two collects: 5000 more bytes across about
            // 50 ms. The bound only checks that it is positive and no more than 100000.
            int rate = info.collect(null, false, true, false).getInt(DeviceKeys.RX_RATE);
            assertTrue("rate " + rate, rate > 0 && rate <= 100000);
        } finally {
            backend.stop();
            InitTest.freshStart();
        }
    }

    @Test
    public void offlineBroadcastHoldsReportsUntilOnline() throws Exception {
        LocalBackend backend = new LocalBackend("{}");
        try {
            AdQualityController controller = init(backend);
            Application app = RuntimeEnvironment.getApplication();
            NetworkReceiver receiver = controller.reporter.sender.receiver;
            assertTrue(receiver.isConnected());

            // the connectivity broadcast with the no-connectivity extra takes the library offline
            app.sendBroadcast(new Intent(StringFog.decrypt("", "")).putExtra(StringFog.decrypt("", ""), true));
            // The broadcast is handled asynchronously, so the test waits until the receiver
            // reports it is offline.
            await(() -> !receiver.isConnected());
            controller.reporter.track("while-offline", new JSONObject(), null, null);
            // The report sent while offline is parked as a listener that waits for connectivity.
            await(() -> !receiver.listeners.isEmpty());

            // without the extra, the online check asks getSystemService under a hidden name: nothing changes
            Intent noExtra = new Intent(StringFog.decrypt("", ""));
            app.sendBroadcast(noExtra);
            ShadowLooper.idleMainLooper();
            CountDownLatch handled = new CountDownLatch(1);
            // Running a task in the background and then idling lets any background check and its
            // main-thread post finish before the test asserts that nothing changed.
            MainThreadPoster.runInBackground(handled::countDown);
            await(() -> handled.getCount() == 0);
            ShadowLooper.idleMainLooper();
            assertFalse(receiver.isConnected());
            assertFalse(receiver.listeners.isEmpty());
            assertNull(report(backend, "while-offline"));

            // online, as TaskRunnable 4 posts it for a connected network: the waiting report goes out
            MainThreadPoster.post(new StateToggleTask(new TaskRunnable(receiver, noExtra, app, 4), 1));
            await(() -> report(backend, "while-offline") != null);
            assertTrue(receiver.isConnected());
            assertTrue(receiver.listeners.isEmpty());
        } finally {
            backend.stop();
            InitTest.freshStart();
        }
    }

    @Test
    public void integrityCollectorScoresSourcesAndKeepsKeys() throws Exception {
        LocalBackend backend = new LocalBackend("{}");
        try {
            init(backend);
            AdInfoCollector sdk = SdkManager.instance.sdk;
            assertEquals(IronSourceAdQuality.getSDKVersion(), sdk.settings.version);
            assertEquals("device-key", sdk.settings.key);
            // Entry 1 of the registry is the key store, and cached codes are already present right
            // after init.
            assertTrue(sdk.registry.entries.get(1) instanceof SdkKeyStore);
            assertNotNull(sdk.cachedResult.data.codes);

            // the library's own checks: a clean device, then developer options and USB debugging on, a debuggable
            // app and a test-keys emulator build
            ResultData clean = sdk.collect().data;
            Application app = RuntimeEnvironment.getApplication();
            Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
            Settings.Global.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
            app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
            ShadowBuild.setTags("test-keys");
            ShadowBuild.setFingerprint("generic/sdk_gphone");
            ShadowBuild.setModel("Android SDK built for x86");
            ShadowBuild.setHardware("ranchu");
            ShadowBuild.setProduct("sdk_gphone");
            ResultData device = sdk.collect().data;
            assertTrue(device.codes.containsAll(Arrays.asList(1, 2, 11, 12, 13, 14, 30, 52)));
            assertEquals(Arrays.asList(52), device.warningCodes);
            assertTrue(device.severeCodes.isEmpty());
            assertEquals(clean.score + 8, device.score); // 1 + 1 settings, 2 emulator build, 2 + 2 root and debug sources

            // severe codes and a source that fails cannot be brought about on a test machine: stand-in sources
            AdCoordinator devices = sdk.collector;
            sdk.collector = new AdCoordinator(sdk.context, Arrays.asList(
                    source(new ResponseConfig(Arrays.asList(), false, null, null))));
            // A single source with no codes gives the base score to compare against.
            int base = sdk.collect().data.score;
            // One source reports 31, 52 and 61 with its flag set and a message, and the second
            // source throws.
            sdk.collector = new AdCoordinator(sdk.context, Arrays.asList(
                    source(new ResponseConfig(Arrays.asList(31, 52, 61), true, null, "found")),
                    source(null)));
            ResultData data = sdk.collect().data;
            assertEquals(Arrays.asList(61), data.severeCodes);
            assertEquals(Arrays.asList(52), data.warningCodes);
            assertTrue(data.codes.containsAll(Arrays.asList(31, 52, 61)));
            assertEquals(1, data.errors.size());   // the source that threw
            assertEquals(base + 2, data.score);     // the hidden source names all weigh 2
            sdk.collector = devices;

            // a payload sealed with the request's one-shot key opens once; one sealed with another key does not
            byte[] secret = sdk.cache.put("request-1", "bound-text");
            assertEquals("payload", new String(sdk.decryptPayload(seal(secret, "bound-text"), "request-1"), "UTF-8"));
            // Opening uses up the key, so a second open of the same payload gives null.
            assertNull(sdk.decryptPayload(seal(secret, "bound-text"), "request-1"));
            sdk.cache.put("request-2", "bound-text");
            // request-2 has its own secret, so a payload sealed with request-1's secret does not
            // open and gives null.
            assertNull(sdk.decryptPayload(seal(secret, "bound-text"), "request-2"));

            // After reset, the manager no longer holds the collector.
            SdkManager.instance.reset();
            assertNull(SdkManager.instance.sdk);
        } finally {
            backend.stop();
            InitTest.freshStart();
        }
    }

    /** [iv length][iv][AES-GCM of "payload"] under the key the server derives from the one-shot secret. */
    static byte[] seal(byte[] secret, String boundText) throws Exception {
        byte[] iv = new byte[12];
        iv[0] = 7;
        // info is KEY_INFO with three bytes added: the last two set to 1 and 2, and the one before
        // them left at 0.
        byte[] info = Arrays.copyOf(CryptoUtils.KEY_INFO, CryptoUtils.KEY_INFO.length + 3);
        info[info.length - 2] = 1;
        info[info.length - 1] = 2;
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The AES key is derived from the secret, the IV and info, and GCM uses a 128-bit tag over
        // the 12-byte IV.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CryptoUtils.deriveKey(secret, iv, info), "AES"),
                new GCMParameterSpec(128, iv));
        // The bound text is authenticated but not encrypted, so opening under a different text
        // fails the tag check.
        cipher.updateAAD(boundText.getBytes("UTF-8"));
        byte[] sealed = cipher.doFinal("payload".getBytes("UTF-8"));
        byte[] payload = new byte[1 + iv.length + sealed.length];
        // The IV length is stored in the first byte, then the IV, then the ciphertext with its
        // tag.
        payload[0] = (byte) iv.length;
        System.arraycopy(iv, 0, payload, 1, iv.length);
        System.arraycopy(sealed, 0, payload, 1 + iv.length, sealed.length);
        return payload;
    }

    /**
     * Returns the given result from load, or throws when given null, which the collector records
     * as an error. getName returns the same name for every source.
     */
    static AdSource source(ResponseConfig result) {
        return new AdSource() {
            public ResponseConfig load() throws Exception {
                if (result == null) {
                    throw new Exception("unreadable");
                }
                return result;
            }

            public String getName() {
                return StringFog.decrypt("", "");
            }
        };
    }
}
