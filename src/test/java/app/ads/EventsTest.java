/*
 * Robolectric tests that drive the ad-quality library through its public facade against a
 * LocalBackend and check which events, errors and ad-data requests reach that backend. Each test
 * calls fresh to reset the process-wide library state and to create or reuse the backend, then
 * init to initialise and wait until both the init listener has fired and the remote config is
 * applied. Sent events are read back by parsing the backend's recorded POST reports. waitFor polls
 * while idling the main looper, so work the library posts to the main thread actually runs.
 * Offline cases send a connectivity broadcast, check which tasks are parked on the
 * NetworkReceiver, and release them by posting the state toggle directly.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.LocalBackend;
import settings.SettingsSource;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    /**
     * Created by the first fresh call of a test and kept for later restarts in the same test, so
     * its recorded reports cover every start; stopped after each test.
     */
    private LocalBackend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopBackend() {
        // Stays null when a test fails before fresh runs.
        if (backend != null) {
            backend.stop();
        }
    }

    /** A fresh library (its controller, broadcast hub and config state are process-wide) against a new backend. */
    private String fresh(String config) throws Exception {
        InitTest.freshStart();
        if (backend == null) {   // a restart keeps the backend
            // The backend serves this config; a later fresh in the same test does not replace it,
            // so a restart gets the same config.
            backend = new LocalBackend(config);
            // Points the library's settings requests at the local backend; it must be set before
            // initialize is called.
            SettingsSource.setBaseUrl(backend.url());
        }
        return config;
    }

    private AdQualityController init(String config) throws Exception {
        AdQualityController controller = AdQualityController.getInstance();
        StringBuilder heard = new StringBuilder();
        // Uses a fixed user id so the library does not generate one during these tests.
        IronSourceAdQuality.initialize(app, "events-key", new ISAdQualityConfig.Builder().setUserId("u1").build(),
                new ISAdQualityInitListener() {
                    public void adQualitySdkInitSuccess() {
                        // Either callback writes to heard, so a non-empty heard means
                        // initialisation has finished one way or the other.
                        heard.append("ok");
                    }

                    public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                        heard.append(error);
                    }
                });
        // Parsing and re-serialising the config makes its text match the form
        // getValues().toString() produces; for example "{}" stays "{}" and {"enabled":false} keeps
        // the same key and value.
        String expected = json(config).toString();   // and the remote config applied
        // Waiting for the applied config as well as the listener keeps tests from running against
        // the settings of an earlier start.
        assertTrue(waitFor(() -> heard.length() > 0 && expected.equals(controller.settings.getValues().toString())));
        // On failure heard holds the error's text, so the assertion message shows which init error
        // occurred.
        assertEquals("ok", heard.toString());
        return controller;
    }

    /**
     * Turns the checked JSON exception into an unchecked one, so events can parse report bodies
     * and still be called from inside lambdas.
     */
    private static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for at most 10 s and returns false on timeout instead of throwing, so
        // callers must assert the result; each round idles the main looper so that posted
        // callbacks run before the condition is checked.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Waits a fixed 1.5 s while the looper keeps being idled; used before asserting that something
     * did not happen, because there is no condition to wait for in that case.
     */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The events of the given name the backend received, oldest first. */
    private List<JSONObject> events(String name) {
        List<JSONObject> out = new ArrayList<>();
        for (String report : backend.reports()) {
            // Only POST reports carry event bodies; GET reports such as config or ad-data fetches
            // are skipped.
            if (report.startsWith("POST ")) {
                // A report reads "POST <path> <body>"; searching for a space from index 5 finds
                // the one after the path, so "POST /events {...}" yields the JSON body. Bodies
                // without an "event" object are ignored.
                JSONObject event = json(report.substring(report.indexOf(' ', 5) + 1)).optJSONObject("event");
                if (event != null && name.equals(event.optString(Reporter.NAME_KEY))) {
                    out.add(event);
                }
            }
        }
        return out;
    }

    private JSONObject awaitEvent(String name) throws InterruptedException {
        // The result of waitFor is ignored here; a timeout shows up as the null return, which then
        // fails the caller.
        waitFor(() -> !events(name).isEmpty());
        List<JSONObject> found = events(name);
        // Returns the newest match, so an event left over from an earlier start in the same test
        // does not hide the latest one.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** The connectivity broadcast saying there is no network (TaskRunnable 4 → StateToggleTask 2). */
    private void goOffline(NetworkReceiver receiver) throws InterruptedException {
        // The broadcast's boolean extra is set to true, which the receiver takes as having no
        // network; the wait confirms the receiver has switched before the test continues.
        app.sendBroadcast(new Intent(StringFog.decrypt("", "")).putExtra(StringFog.decrypt("", ""), true));
        assertTrue(waitFor(() -> !receiver.isConnected()));
    }

    /** Whether the given task is parked until connectivity returns (other reports may be parked beside it). */
    private static boolean waiting(NetworkReceiver receiver, Predicate<DeferredTask> task) {
        // Holds the receiver's monitor during the scan; every listener is cast to DeferredTask, so
        // a listener of any other type would throw here.
        synchronized (receiver) {
            return receiver.listeners.stream().anyMatch(l -> task.test((DeferredTask) l));
        }
    }

    /**
     * The event name under which user segments are reported; tests filter backend events by it.
     */
    private static final String SEGMENT = StringFog.decrypt("", "");

    @Test
    public void segmentAfterInitIsPostedWithOnlyTheFieldsSet() throws Exception {
        init(fresh("{}"));
        // Only the age is set, so only one field should appear in the event's data.
        IronSourceAdQuality.setUserSegment(new ISAdQualitySegment.Builder().setAge(41).build());
        assertEquals("{\"\":41}", awaitEvent(SEGMENT).getJSONObject("data").toString());
        // Events go out as POSTs to /events with a JSON body.
        assertTrue(backend.reports().stream().anyMatch(r -> r.startsWith("POST /events {")));
    }

    @Test
    public void segmentIsDroppedBeforeInitAndWhileConfigDisablesTheLibrary() throws Exception {
        // The config switches the library off; this first segment is also set before initialize
        // has been called at all.
        String config = fresh("{\"enabled\":false}");
        IronSourceAdQuality.setUserSegment(new ISAdQualitySegment.Builder().setAge(1).build());
        AdQualityController controller = init(config);
        // disabledByConfig only becomes true once the fetched config is applied, so the second
        // segment is sent while the library is known to be off.
        assertTrue(waitFor(() -> controller.disabledByConfig));
        IronSourceAdQuality.setUserSegment(new ISAdQualitySegment.Builder().setAge(2).build());
        settle();
        // Neither segment, the one from before init nor the one from while disabled, may reach the
        // backend.
        assertTrue(events(SEGMENT).isEmpty());
    }

    @Test
    public void configFilterKeysAreStrippedAndLongStringsCutToTheLimit() throws Exception {
        // removedEventFields lists top-level event keys that are stripped before sending.
        String config = "{\"removedEventFields\":[\"session\"]}";
        init(fresh(config));
        // A 20000-character value, well above the cut limit.
        String text = String.join("", Collections.nCopies(20000, "x"));
        IronSourceAdQuality.setUserSegment(new ISAdQualitySegment.Builder().setCustomData("note", text).build());
        JSONObject event = awaitEvent(SEGMENT);
        assertFalse(event.has("session"));
        // The 20000 characters arrive cut down to 9850.
        assertEquals(9850, event.getJSONObject("data").getString("note").length());
    }

    @Test
    public void sendWaitsWhileOfflineAndGoesOutWhenConnectivityReturns() throws Exception {
        // With no active network info the NetworkReceiver reports disconnected from the very
        // start, without any broadcast.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);   // the device starts offline
        AdQualityController controller = init(fresh("{}"));
        NetworkReceiver receiver = controller.reporter.sender.receiver;
        assertFalse(receiver.isConnected());
        IronSourceAdQuality.setUserSegment(new ISAdQualitySegment.Builder().setLevel(7).build());
        // Waits until a ReportPayload carrying the level value of 7 is parked among the receiver's
        // listeners; other parked reports are ignored.
        assertTrue(waitFor(() -> waiting(receiver, t -> t.callback instanceof ReportPayload
                && ((ReportPayload) t.callback).json.toString().contains("{\"\":7}"))));
        // Nothing may be sent while offline.
        assertTrue(events(SEGMENT).isEmpty());
        // cut: TaskRunnable 4's online check asks getSystemService under a hidden name; this is what it posts once connected
        MainThreadPoster.post(new StateToggleTask(new TaskRunnable(receiver, null, app, 4), 1));
        // Once connectivity is toggled back on, the parked report is sent and carries level 7.
        assertEquals(7, awaitEvent(SEGMENT).getJSONObject("data").getInt(""));
    }

    @Test
    public void eventsCachedEncryptedAreSentAfterARestartAndCappedAtTenThousand() throws Exception {
        AdQualityController first = init(fresh("{}"));
        // Going offline makes the following segment stay in the local cache instead of being sent.
        goOffline(first.reporter.sender.receiver);
        IronSourceAdQuality.setUserSegment(new ISAdQualitySegment.Builder().setSegmentName("cached-vip").build());
        // Gives the event time to be written to the store.
        settle();
        // Reaches through the reporter's descriptor and EncryptedStore to the underlying SQLite
        // KeyValueTable, so the rows can be inspected as they are written.
        KeyValueTable firstTable = (KeyValueTable) ((EncryptedStore) first.reporter.store.store.data).table;
        assertFalse(firstTable.query(0, first.reporter.store.name).isEmpty());
        // No stored value contains the segment name in plain text, so the cached event is stored
        // encrypted.
        assertTrue(firstTable.query(0, "").values().stream().noneMatch(v -> String.valueOf(v).contains("cached-vip")));
        assertTrue(events(SEGMENT).isEmpty());
        // fresh resets the library but keeps the backend, so this second start behaves like an app
        // restart that finds the cache of the first.
        AdQualityController controller = init(fresh("{}"));   // the next start reads the cache back and sends it
        assertTrue(awaitEvent(SEGMENT).toString().contains("cached-vip"));
        Descriptor store = controller.reporter.store;
        KeyValueTable table = (KeyValueTable) ((EncryptedStore) store.store.data).table;
        settle();   // at most 10000 events are kept per store
        SQLiteDatabase db = table.database;
        // Locks the table for the direct inserts, and a single transaction keeps 10000 inserts
        // fast.
        synchronized (table) {
            db.beginTransaction();
            try {
                // Fills from the current row count up to exactly 10000; for example, with 3 rows
                // already present, 9997 filler rows are added.
                for (int i = table.count(store.name); i < 10000; i++) {
                    ContentValues row = new ContentValues();
                    row.put(KeyValueTable.KEY, store.name + "-filler-" + i);
                    row.put(KeyValueTable.VALUE, "x");
                    db.insert(KeyValueTable.TABLE_NAME, null, row);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        // One more event while the store is full.
        IronSourceAdQuality.setUserSegment(new ISAdQualitySegment.Builder().setAge(50).build());
        assertNotNull(awaitEvent(SEGMENT));
        settle();
        // After that event is handled the store still holds 10000 rows, not 10001.
        assertEquals(10000, table.count(store.name));
    }

    @Test
    public void probeAndScriptErrorsAreReportedToTheBackend() throws Exception {
        init(fresh("{}"));
        // A unique hex id per run lets the match ignore error events left by earlier tests.
        String id = Long.toHexString(System.nanoTime());
        ErrorLogger.logError("probe", "probe failed " + id, new IllegalStateException("x"), null);
        // A script-side error reported through ErrorReporter, as opposed to the probe error logged
        // through ErrorLogger above.
        ErrorReporter.logError(new ClickHandlerBase("script", null, null, null),
                new ArrayList(Arrays.asList("script failed " + id)));
        // Exactly two error events must carry this run's id, one from each reporting path.
        assertTrue(waitFor(() -> events(StringUtils.ERROR_EVENT).stream().filter(e -> e.optJSONObject("data")
                .optString("message").endsWith("failed " + id)).count() == 2));
    }

    @Test
    public void serverDataPerEventWaitsForConnectivityThenIsCachedEncrypted() throws Exception {
        AdQualityController controller = init(fresh("{}"));
        backend.adData.put("events-keyclickvcl", "{\"data\":1}");   // the app key, then the event's parts (hidden separators "")
        AdRequestManager requests = controller.requestManager;
        KeyedEvent event = new KeyedEvent("click", "v", "c", "l");
        List<String> results = new ArrayList<>();
        AdResultCallback callback = new AdResultCallback() {
            public void onResult(String data) {
                results.add(data);
            }

            public void onFailure(String message) {
                results.add("failed " + message);
            }
        };
        NetworkReceiver receiver = controller.reporter.sender.receiver;
        goOffline(receiver);
        // Nothing is cached yet, so the lookup returns null at once and, because the device is
        // offline, parks a RequestTask until connectivity returns.
        assertNull(requests.getCachedAd(event, callback));
        assertTrue(waitFor(() -> waiting(receiver, t -> t.owner instanceof RequestTask)));
        // The callback must not be called while the request is parked.
        assertTrue(results.isEmpty());
        // cut: TaskRunnable 4's online check asks getSystemService under a hidden name; this is what it posts once connected
        MainThreadPoster.post(new StateToggleTask(new TaskRunnable(receiver, null, app, 4), 1));
        // After connectivity returns the parked request runs, and its result reaches the callback.
        assertTrue(waitFor(() -> !results.isEmpty()));
        assertEquals("{\"data\":1}", results.get(0));
        // The data was fetched from the backend with a GET to /ad-data.
        assertTrue(backend.reports().stream().anyMatch(r -> r.startsWith("GET /ad-data?key=")));
        // A second lookup for the same event now returns the data synchronously from the cache, so
        // no callback is needed.
        assertEquals("{\"data\":1}", requests.getCachedAd(event, null));
        // The cached data is not readable in plain text in the table, so it is stored encrypted.
        assertFalse(((KeyValueTable) ((EncryptedStore) requests.store.data).table).query(0, "").toString().contains("data"));
        requests.requestAd(new KeyedEvent("other", "v", "c", "l"), callback);   // no data kept for it
        assertTrue(waitFor(() -> results.size() == 2));
        // The backend answers 404 for a key it holds no data for, and that reaches onFailure as
        // the message "HTTP 404".
        assertEquals("failed HTTP 404", results.get(1));
    }

    @Test
    public void eventsReachInAppReceiversUntilUnregistered() throws Exception {
        AdQualityController controller = init(fresh("{}"));
        List<String> heard = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getStringExtra(Constants.BROADCAST_EXTRA));
            }
        };
        // The hub is obtained per application context; registering on it makes the receiver hear
        // the library's in-app broadcasts.
        LocalBroadcastHub hub = LocalBroadcastHub.getInstance(app);
        hub.registerReceiver(receiver, new IntentFilter(Constants.BROADCAST_ACTION));
        // Recording an event through the controller's sink broadcasts it, and the recorded values
        // end up in the broadcast extra.
        controller.eventSink.record("shown", Arrays.asList("first"));
        assertTrue(waitFor(() -> heard.size() == 1));
        assertTrue(heard.get(0).contains("first"));
        hub.unregisterReceiver(receiver);
        // After unregistering, this second record must not reach the receiver; settle gives it
        // time to arrive if it wrongly would.
        controller.eventSink.record("shown", Arrays.asList("second"));
        settle();
        assertEquals(1, heard.size());
    }
}
