/*
 * Exercises the event paths end to end against a LocalBackend. It sets a segment after
 * initialising, sends a second segment while offline, then restarts the library so the cached send
 * goes out. It also fetches and caches server data for a keyed event, listens for an in-app
 * broadcast of a recorded event, and sends an error report. Each step starts some work and then
 * polls with ExampleHost.await until the backend or a callback shows the result, so each step
 * depends on the ones before it. Library state is process-wide, so fresh is called at the start,
 * for the restart, and in finally.
 */
package example;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.ads.AdQualityController;
import app.ads.AdResultCallback;
import app.ads.Constants;
import app.ads.EncryptedStore;
import app.ads.ErrorLogger;
import app.ads.KeyValueTable;
import app.ads.KeyedEvent;
import app.ads.LocalBroadcastHub;
import app.ads.NetworkReceiver;
import backend.LocalBackend;
import settings.SettingsSource;

/**
 * Events: a user segment sent after initialising, a send kept in the offline cache while connectivity is off and
 * read back and sent after a restart, server data for a tracked event, an in-app receiver hearing a recorded event,
 * and a probe error report.
 */
public final class EventsExample {

    public static void run() throws Exception {
        LocalBackend backend = new LocalBackend("{}");
        try {
            ExampleHost.fresh();
            SettingsSource.setBaseUrl(backend.url());
            Application app = RuntimeEnvironment.getApplication();
            ISAdQualityConfig config = new ISAdQualityConfig.Builder().setUserId("example-user").build();
            System.out.println("Init listener heard: " + ExampleHost.initialise(app, config));
            AdQualityController controller = AdQualityController.getInstance();
            IronSourceAdQuality.setUserSegment(new ISAdQualitySegment.Builder().setAge(30).build());
            // arrived looks for this text inside any POST the backend received, so this waits
            // until a POST carrying the age-30 segment has come in.
            ExampleHost.await(() -> ExampleHost.arrived(backend, "{\"\":30}"));
            System.out.println("Segment arrived: " + ExampleHost.arrived(backend, "{\"\":30}"));

            NetworkReceiver receiver = controller.reporter.sender.receiver;
            // Broadcasts the connectivity change with its extra set to true and waits until the
            // receiver reports offline. Only then is the level-12 segment set, so its send is
            // deferred.
            app.sendBroadcast(new Intent(StringFog.decrypt("", "")).putExtra(StringFog.decrypt("", ""), true));
            ExampleHost.await(() -> !receiver.isConnected());
            IronSourceAdQuality.setUserSegment(new ISAdQualitySegment.Builder().setLevel(12).build());
            ExampleHost.await(() -> !receiver.listeners.isEmpty());
            // Reaches through the reporter's store to the table behind the encrypted cache. The
            // casts hold only if that store's data is an EncryptedStore whose table is a
            // KeyValueTable.
            KeyValueTable table = (KeyValueTable) ((EncryptedStore) controller.reporter.store.store.data).table;
            System.out.println("Offline: " + receiver.listeners.size() + " send waiting, " + table.count(controller.reporter.store.name)
                    + " events in the encrypted cache, arrived yet: " + ExampleHost.arrived(backend, "{\"\":12}"));
            ExampleHost.fresh();   // the app starts again: the events kept in the cache are read back and sent
            System.out.println("After a restart, init listener heard: " + ExampleHost.initialise(app, config));
            // After the restart, the level-12 segment kept in the cache is sent, and this polls
            // until it arrives.
            ExampleHost.await(() -> ExampleHost.arrived(backend, "{\"\":12}"));
            System.out.println("Read back from the cache and sent: " + ExampleHost.arrived(backend, "{\"\":12}"));

            controller = AdQualityController.getInstance();
            backend.adData.put("example-app-keyclickbannermain", "{\"price\":1.5}");   // app key, then the event's parts (hidden separators "")
            KeyedEvent click = new KeyedEvent("click", "banner", "main", "");
            StringBuilder data = new StringBuilder();
            // The callback fills data asynchronously: onResult appends the server data and
            // onFailure a "failed:" message. Either one ends the wait below.
            controller.requestManager.getCachedAd(click, new AdResultCallback() {
                public void onResult(String result) {
                    data.append(result);
                }

                public void onFailure(String message) {
                    data.append("failed: ").append(message);
                }
            });
            ExampleHost.await(() -> data.length() > 0);
            // This second getCachedAd call passes no callback and prints its return value, which
            // shows what was kept for the same event.
            System.out.println("Server data for the tracked event: " + data + ", kept encrypted and read back: "
                    + controller.requestManager.getCachedAd(click, null));

            StringBuilder heard = new StringBuilder();
            // The receiver is registered before the event is recorded, so the ad_shown broadcast
            // is heard; it appends the extra stored under Constants.BROADCAST_EXTRA.
            LocalBroadcastHub.getInstance(app).registerReceiver(new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    heard.append(intent.getStringExtra(Constants.BROADCAST_EXTRA));
                }
            }, new IntentFilter(Constants.BROADCAST_ACTION));
            controller.eventSink.record("ad_shown", Arrays.asList("banner"));
            ExampleHost.await(() -> heard.length() > 0);
            System.out.println("In-app receiver heard: " + heard);

            ErrorLogger.logError("probe", "example probe error", new IllegalStateException("boom"), null);
            // The report is matched by its message text, so any POST whose body contains it ends
            // the wait.
            ExampleHost.await(() -> ExampleHost.arrived(backend, "example probe error"));
            System.out.println("Error report arrived: " + ExampleHost.arrived(backend, "example probe error"));
        } finally {
            backend.stop();
            ExampleHost.fresh();
        }
    }
}
