/*
 * Caches the screen size and density and samples motion and environment sensors for a short window
 * after init. init is synchronized on the class: it fills cachedInfo, starts the sensors only
 * while no collector exists, and touches the TouchOverlayManager singleton. screenInfo reads the
 * cache under the same lock. The sample lists and arrays are shared with the SensorCollector,
 * which fills them until a main-thread handler unregisters it, and getExtras sums them up with
 * build details in a new JSON object.
 */
package app.ads;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Device keys, the cached device/screen info and a short sensor sampling window.
 */
public final class DeviceKeys {
    /**
     * Key names for device JSON. Within this class only the three screen keys are written.
     */
    public static final String TAG = "DeviceKeys";
    public static final String WIFI_STATE = "wifiState";
    public static final String RSSI = "rssi";
    public static final String LINK_SPEED = "linkSpeed";
    public static final String NETWORK_STATE = "networkState";
    public static final String NETWORK_TYPE = "networkType";
    public static final String NETWORK_TYPE_NAME = "networkTypeName";
    public static final String SUBTYPE = "subtype";
    public static final String SUBTYPE_NAME = "subtypeName";
    public static final String OPERATOR = "operator";
    public static final String OPERATOR_NAME = "operatorName";
    public static final String COUNTRY_ISO = "countryIso";
    public static final String SIM_OPERATOR = "simOperator";
    public static final String SIM_OPERATOR_NAME = "simOperatorName";
    public static final String RX_RATE = "rxRate";
    public static final String RX_BYTES = "rxBytes";
    public static final String AVAIL_MEM = "availMem";
    public static final String THRESHOLD = "memThreshold";
    public static final String LOW_MEMORY = "lowMemory";
    public static final String TOTAL_MEM = "totalMem";
    public static final String EXTRA_INFO = "extraInfo";
    public static final String WIDTH_KEY = "screenWidth";
    public static final String HEIGHT_KEY = "screenHeight";
    public static final String DENSITY_KEY = "density";
    public static final String SENSOR_WINDOW_MS_KEY = "sensorWindowMs";

    /** Sampling window of the sensors after init, in ms. */
    public static final long SENSOR_WINDOW_MS = 3000L;

    // Read and written under the DeviceKeys.class lock
    public static JSONObject cachedInfo = new JSONObject();

    /**
     * Filled by the SensorCollector while the window is open; each element is a float[] vector, as
     * variance casts it. Copy-on-write lists let getExtras iterate while sensor callbacks are
     * still adding.
     */
    public static final CopyOnWriteArrayList accelerationSamples = new CopyOnWriteArrayList();
    public static final CopyOnWriteArrayList gyroSamples = new CopyOnWriteArrayList();
    /**
     * One-element arrays that the collector can write in place. getExtras reads slot 0, which
     * stays 0 when the sensor is absent.
     */
    public static final float[] pressureReadings = new float[1];
    public static final float[] magneticMagnitude = new float[1];
    /**
     * Set only after a SensorManager is obtained, and init tests it so listeners are not
     * registered twice. If there is no sensor service it stays null, so a later init tries again.
     */
    public static SensorCollector sensorCollector;

    private DeviceKeys() {
    }

    /** Fills the cached screen info and starts a short sensor sampling window (once). */
    public static synchronized void init(Context context) {
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            JSONObject info = new JSONObject();
            info.put(WIDTH_KEY, metrics.widthPixels);
            info.put(HEIGHT_KEY, metrics.heightPixels);
            info.put(DENSITY_KEY, (double) metrics.density);
            // Assigned only after all three puts succeed, so a failure keeps the earlier screen
            // info.
            cachedInfo = info;
        } catch (Throwable e) {
            Logger.logException(TAG, TAG, "init", e, null, false);
        }
        if (sensorCollector == null) {
            // Passes the application context when there is one, otherwise the given context.
            startSensors(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        // The last-touch recorder (its touch check reads the screen size kept here)
        TouchOverlayManager.getInstance();
    }

    /** The cached screen info (width/height under WIDTH_KEY/HEIGHT_KEY). */
    public static synchronized JSONObject screenInfo() {
        return cachedInfo;
    }

    private static void startSensors(Context context) {
        try {
            final SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (manager == null) {
                return;
            }
            final SensorCollector collector = new SensorCollector(accelerationSamples, gyroSamples, pressureReadings, magneticMagnitude);
            sensorCollector = collector;
            int[] types = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_PRESSURE, Sensor.TYPE_MAGNETIC_FIELD};
            // One collector is registered for each of the four types the device has. Missing
            // sensors are skipped, so their lists stay empty or their values stay 0.
            for (int type : types) {
                Sensor sensor = manager.getDefaultSensor(type);
                if (sensor != null) {
                    manager.registerListener(collector, sensor, SensorManager.SENSOR_DELAY_NORMAL);
                }
            }
            // After SENSOR_WINDOW_MS (3000 ms) the main-thread handler unregisters the collector
            // from every sensor and closes the window. The lists keep what was gathered.
            Looper looper = Looper.getMainLooper();
            new Handler(looper).postDelayed(new Runnable() {
                @Override
                public void run() {
                    manager.unregisterListener(collector);
                }
            }, SENSOR_WINDOW_MS);
        } catch (Throwable e) {
            Logger.logException(TAG, TAG, "sensors", e, null, false);
        }
    }

    /** Sensor summary collected during the sampling window plus build details. */
    public static JSONObject getExtras() {
        JSONObject extras = new JSONObject();
        try {
            // Reads whatever has been collected so far. Called before or during the window, it
            // reports partial counts and zeros.
            extras.put("accelerometerSamples", accelerationSamples.size());
            extras.put("accelerometerVariance", variance(accelerationSamples));
            extras.put("gyroscopeSamples", gyroSamples.size());
            extras.put("gyroscopeVariance", variance(gyroSamples));
            extras.put("pressure", (double) pressureReadings[0]);
            extras.put("magneticField", (double) magneticMagnitude[0]);
            extras.put("sdkInt", Build.VERSION.SDK_INT);
            extras.put("brand", Build.BRAND);
            extras.put("device", Build.DEVICE);
            extras.put("hardware", Build.HARDWARE);
        } catch (JSONException e) {
            Logger.logException(TAG, TAG, "extras", e, null, false);
        }
        return extras;
    }

    // Variance of the vector magnitude over the samples (0 when fewer than 2)
    private static double variance(CopyOnWriteArrayList samples) {
        // Computes mean of squares minus square of mean over the magnitudes m = sqrt(x² + y² +
        // z²). For example, magnitudes 9 and 11 give mean 10 and mean square (81 + 121) / 2 = 101,
        // so the variance is 1. Math.max clamps small negative results from rounding to 0.
        int n = samples.size();
        if (n < 2) {
            return 0d;
        }
        double sum = 0d;
        double sumSq = 0d;
        for (Object o : samples) {
            float[] v = (float[]) o;
            double m = 0d;
            for (float f : v) {
                m += f * f;
            }
            m = Math.sqrt(m);
            sum += m;
            sumSq += m * m;
        }
        double mean = sum / n;
        return Math.max(0d, sumSq / n - mean * mean);
    }
}
