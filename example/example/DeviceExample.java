/*
 * Initialises the library against a LocalBackend, prints the collected device info and the cached
 * integrity result, then takes connectivity down and back up. Going offline means setting a
 * disconnected active network in Robolectric's ConnectivityManager shadow, broadcasting the
 * change, and polling until the NetworkReceiver reports offline. A report tracked during that time
 * waits among the receiver's listeners. It goes out after a connected network is set and the task
 * for a connected network is posted, and the backend's reports are polled until one names the
 * event. The finally block stops the backend and clears library state so the next example starts
 * clean.
 */
package example;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.CountDownLatch;

import app.ads.AdQualityController;
import app.ads.MainThreadPoster;
import app.ads.NetworkReceiver;
import app.ads.SdkManager;
import app.ads.StateToggleTask;
import app.ads.TaskRunnable;
import backend.LocalBackend;
import settings.SettingsSource;

/**
 * Device parts: the device info the reports carry, connectivity going off and on (a report waits, then goes out),
 * and the integrity result collected at initialisation.
 */
public final class DeviceExample {

    public static void run() throws Exception {
        LocalBackend backend = new LocalBackend("{}");
        try {
            ExampleHost.fresh();   // a library of its own for this example (a host app initialises once)
            // The base URL must point at this backend before initialising, so that the config
            // request and every report reach it.
            SettingsSource.setBaseUrl(backend.url());
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Init listener heard: " + ExampleHost.initialise(app, new ISAdQualityConfig.Builder().setUserId("example-user").build()));
            AdQualityController controller = AdQualityController.getInstance();
            System.out.println("Device info: " + controller.reporter.environment.deviceInfo.collect(null, false, true, false));
            System.out.println("Integrity result: " + SdkManager.instance.sdk.cachedResult.data.toJson());

            NetworkReceiver receiver = controller.reporter.sender.receiver;
            ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
            app.sendBroadcast(new Intent(StringFog.decrypt("", "")).putExtra(StringFog.decrypt("", ""), true));
            // ExampleHost.await gives up silently after 20 seconds, so the next line prints
            // whatever state was actually reached.
            ExampleHost.await(() -> !receiver.isConnected());
            System.out.println("Connectivity off: online=" + receiver.isConnected());
            // The network is offline at this point, so this send is held in receiver.listeners
            // instead of going out, which the wait below checks.
            controller.reporter.track("sent-while-offline", new JSONObject(), null, null);
            ExampleHost.await(() -> !receiver.listeners.isEmpty());
            System.out.println("Report waiting: " + receiver.listeners.size() + " deferred send(s)");

            Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            Intent change = new Intent(StringFog.decrypt("", ""));
            app.sendBroadcast(change);
            // The main looper is idled, and a latch that a runInBackground task counts down is
            // awaited. This gives work queued earlier a chance to run, and the second idle drains
            // whatever that work posted back to the main thread.
            ShadowLooper.idleMainLooper();
            CountDownLatch handled = new CountDownLatch(1);
            MainThreadPoster.runInBackground(handled::countDown);
            ExampleHost.await(() -> handled.getCount() == 0);
            ShadowLooper.idleMainLooper();
            System.out.println("Connectivity on, broadcast: online=" + receiver.isConnected()
                    + " (the online check asks getSystemService under a hidden name)");
            // what TaskRunnable 4 posts for a connected network
            MainThreadPoster.post(new StateToggleTask(new TaskRunnable(receiver, change, app, 4), 1));
            // sent stays null until some report containing the event name reaches the backend, so
            // this waits for the deferred send.
            ExampleHost.await(() -> sent(backend) != null);
            // Only the first 120 characters are printed; Math.min keeps substring inside a report
            // shorter than that.
            System.out.println("Online again: online=" + receiver.isConnected() + ", backend received "
                    + sent(backend).substring(0, Math.min(120, sent(backend).length())) + "...");
        } finally {
            backend.stop();
            ExampleHost.fresh();
        }
    }

    /**
     * Scans the reports in the order the backend holds them and returns the first one containing
     * the tracked event's name, or null if none does.
     */
    private static String sent(LocalBackend backend) {
        for (String report : backend.reports()) {
            if (report.contains("sent-while-offline")) {
                return report;
            }
        }
        return null;
    }
}
