package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.*;
import android.webkit.*;
import android.widget.FrameLayout;

import com.ironsource.adqualitysdk.sdk.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.*;
import java.util.concurrent.TimeUnit;

import backend.LocalBackend;
import settings.SettingsSource;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    public static class AdBanner extends FrameLayout {
        public AdBanner(Context context) { super(context); }
    }

    /** A page-event listener (kind 5) that writes down what the scanner hands it. */
    static final class Heard extends StringUtils {
        final List<String> events = new ArrayList<>();

        Heard() { super(5); }
        public void handleInit(JSONObject d, View v, Activity a) { events.add("found " + v.getClass().getSimpleName()); }
        public void handleInitWithClient(JSONObject d, View v, ProbeWebViewClient c, Activity a) { events.add("loaded " + d.optString("url")); }
        public void handleWebClick(JSONObject d, WebView v, Activity a) { events.add("click " + d.optString("url")); }
    }

    final List<Object> notes = new ArrayList<>();
    AdBanner banner;
    WebView web;

    /** A hook script whose functions may call note(x). */
    EventProcessor script(String functions) throws Exception {
        HashMap<String, Object> globals = new HashMap<>();
        globals.put("note", (Invokable) args -> notes.add(args.get(0)));
        NetworkConfig config = new NetworkConfig("views", "k", new JSONObject().put("", new JSONObject(functions)));
        return new EventProcessor(null, globals, null, new ClientRegistry(0, null, config, false), null);
    }

    static ClickTracker fn(ClickHandlerBase h, String name) {
        return (ClickTracker) h.config.adUnits.get(name);
    }

    ActivityController<Activity> showAd() {
        Pool.register(RuntimeEnvironment.getApplication());
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        banner = new AdBanner(c.get());
        web = new WebView(c.get());
        banner.addView(web);
        c.get().setContentView(banner);
        idle();
        return c;
    }

    static void idle() { ShadowLooper.idleMainLooper(); }

    static JSONObject payload(String prefix, boolean single) throws Exception {
        return new JSONObject().put("hostClass", AdBanner.class.getName()).put("singleView", single)
                .put("packagePrefixes", new org.json.JSONArray().put(prefix));
    }

    static void initLibrary(Context context) throws Exception {
        LocalBackend backend = new LocalBackend("{}");
        SettingsSource.setBaseUrl(backend.url());
        boolean[] ok = {false};
        IronSourceAdQuality.initialize(context, "test-app-key", new ISAdQualityConfig.Builder().build(), new ISAdQualityInitListener() {
            public void adQualitySdkInitSuccess() { ok[0] = true; }
            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) { }
        });
        for (int i = 0; i < 400 && !ok[0]; i++) {
            idle();
            Thread.sleep(50);
        }
        backend.stop();
        assertTrue(ok[0]);
    }

    @Test
    public void inspectDispatchesAdViewsOfConfiguredClassOnlyInConfiguredPackages() throws Exception {
        showAd();
        EventProcessor p = script("{'accept':{'params':['v'],'body':[['return',true]]},"
                + "'seen':{'params':['v'],'body':[['call',['var','note'],['var','v']]]}}");
        ClientRegistry filter = new ClientRegistry(17, p, fn(p, "accept"), false);
        List<View> found = new ArrayList<>(), other = new ArrayList<>();
        new AdTask(p.bridge, payload("app.ads", true), filter, (ViewListener) (ad, v) -> found.add(v), 4).run();
        new AdTask(p.bridge, payload("com.other", true), filter, (ViewListener) (ad, v) -> other.add(v), 4).run();
        idle();
        assertEquals(Collections.singletonList(banner), found);
        assertTrue(other.isEmpty());
        CacheRegistry.getInstance().register(new ViewObserver(p, new ArrayList<>(Arrays.asList(fn(p, "seen")))));
        idle();
        assertTrue(notes.contains(banner.getRootView()));   // the tracked root replayed to a new observer
        ArrayList<ViewScanner> scanners = new ArrayList<>(p.bridge.scanners.values());
        new CacheClearTask(p.bridge, 0).run();
        assertTrue(p.bridge.scanners.isEmpty());
        assertFalse(CacheRegistry.getInstance().listeners.contains(scanners.get(0).activityListener));
    }

    @Test
    public void trackedWebViewReportsPageAndClickThroughItsOwnClient() throws Exception {
        showAd();
        List<String> hostHeard = new ArrayList<>();
        web.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) { hostHeard.add(url); }
        });
        Heard heard = new Heard();
        new AdTask(new CacheHolder(), payload("app.ads", false), null, heard, 4).run();
        idle();
        assertEquals(Collections.singletonList("found WebView"), heard.events);
        WebViewClient client = web.getWebViewClient();
        assertTrue(client instanceof ProbeWebViewClient);
        client.onPageFinished(web, "http://ad/page");
        client.shouldOverrideUrlLoading(web, request("http://ad/click"));
        assertEquals(Arrays.asList("found WebView", "loaded http://ad/page", "click http://ad/click"), heard.events);
        assertEquals(Collections.singletonList("http://ad/page"), hostHeard);
    }

    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return null; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void clientLookupUsesGetterOrCalibratedReflectiveSearch() throws Exception {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        WebViewClient installed = new WebViewClient();
        view.setWebViewClient(installed);   // API 26+: the getter, then the search calibrated on probe clients
        assertSame(installed, WebViewClientFactory.createWebViewClient(view));
        ConfigHolder config = AppContainer.configHolder();
        config.apply(new JSONObject("{'':false,'webViewClientPath':['android.webkit.','org.robolectric.']}"), false);
        WebViewClientFactory.probesPending = true;
        try {
            assertSame(installed, WebViewClientFactory.createWebViewClient(view));
        } finally {
            config.apply(new JSONObject(), false);
        }
    }

    @Test
    public void bridgePushAndScriptInjectionReachOnlyAttachedWebViews() throws Exception {
        showAd();
        WebViewRequest push = new WebViewRequest(new WebViewController(new CacheHolder()), web, "extra", false);
        new TaskRunnable(push, "impression-7", null, 0).run();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("impression-7"));
        Descriptor descriptor = new Descriptor(null, "views", "label");
        new ActionTask(1, descriptor, web).run();
        WebView detached = new WebView(web.getContext());
        new ActionTask(1, descriptor, detached).run();
        idle();
        assertNotNull(shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(detached).getLastLoadedUrl());
    }

    @Test
    public void touchOnScreenIsRecordedAndOffScreenOnlyWarned() throws Exception {
        initLibrary(RuntimeEnvironment.getApplication());
        Activity activity = showAd().get();
        TouchOverlayManager manager = TouchOverlayManager.getInstance();
        manager.lastTouch = null;
        touch(activity, -40, 20);
        assertNull(manager.getLastTouch());
        touch(activity, 30, 40);
        assertEquals(30, manager.getLastTouch().x);
        assertEquals(40, manager.getLastTouch().y);
    }

    static void touch(Activity activity, int x, int y) {
        activity.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        idleBackground();
    }

    static void idleBackground() { shadowOf(ThreadUtils.backgroundHandler.getLooper()).idle(); }

    @Test
    public void scriptTouchViewAndDeferredListenersCallTheirFunctions() throws Exception {
        EventProcessor p = script("{'touch':{'params':['l','s','v','e','x'],'body':[['call',['var','note'],['var','x']],['return',['var','x']]]},"
                + "'view':{'params':['l','ad','v','x'],'body':[['call',['var','note'],['var','x']]]},"
                + "'later':{'params':['t','x'],'body':[['call',['var','note'],['var','x']]]}}");
        View view = new View(RuntimeEnvironment.getApplication());
        assertTrue(new ViewTouchListener(null, fn(p, "touch"), p.scope, p, Arrays.asList("touched")).onTouch(null, view, null));
        assertFalse(new ViewTouchListener(null, fn(p, "touch"), p.scope, p, Arrays.asList("")).onTouch(null, view, null));
        new AsyncViewListener(new ViewClickHandler(null, fn(p, "view"), p.scope, p, Arrays.asList("viewed"))).onView(null, view);
        assertEquals(Arrays.asList("touched", ""), notes);
        idle();
        new DispatchTask(new ArrayList<>(Arrays.asList("dispatched")), fn(p, "later"), p.scope, p).run();
        assertEquals(Arrays.asList("touched", "", "viewed", "dispatched"), notes);
    }

    @Test
    public void lifecycleFromInitFeedsTrackersRecorderFlushAndProbes() throws Exception {
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).create();
        initLibrary(c.get());
        Pool pool = Pool.getInstance();
        assertSame(c.get(), pool.activityRef.get());
        EventProcessor p = script("{'activityPaused':{'params':['a'],'body':[['call',['var','note'],'paused']]},"
                + "'activityResumed':{'params':['a'],'body':[['call',['var','note'],'resumed']]}}");
        TrackerRegistry.getInstance().track(p, "views");
        List<String> tracker = new ArrayList<>();
        ProxyRecorder recorder = new ProxyRecorder(new ActivityTracker() {
            public void onActivity(Activity a) { tracker.add("covered"); }
            public void onResumed(Activity a) { tracker.add("back"); }
        });
        PendingFlush flush = new PendingFlush(AdQualityController.getInstance().placementManager);
        flush.pending = true;
        ClassProbe present = new ClassProbe(AdBanner.class.getName()), absent = new ClassProbe("no.such.Sdk");
        present.start();
        absent.start();
        synchronized (pool) {
            pool.items.add(recorder.callbacks);
            pool.items.add(new LifecycleCallbacks(flush, 0));
        }
        idleBackground();
        idle();
        assertTrue(TrackerRegistry.getInstance().trackers.containsKey("views"));
        assertTrue(pool.items.contains(present));
        assertFalse(pool.items.contains(absent));
        c.start().resume().pause();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("resumed", "paused"), notes);
        assertEquals(Collections.singletonList("covered"), tracker);
        c.resume();
        assertEquals(Arrays.asList("covered", "back"), tracker);
        new ActivityEventTask(new ActivityEventTask.Owner(new LifecycleCallbacks(p, 3)), c.get(), 25).run();
        assertEquals("resumed", notes.get(notes.size() - 1));
        c.pause().stop().destroy();
        idle();
        assertFalse(flush.pending);
    }

    @Test
    public void preparedListenersForwardToTheirDelegatesOnTheMainThread() {
        List<Object> heard = new ArrayList<>();
        PlaybackSession session = new PlaybackSession() {};
        PreparedListenerWrapper wrapper = new PreparedListenerWrapper() {};
        ForwardingPreparedListener forwarding = new ForwardingPreparedListener(session, (s, player) -> heard.add(s));
        forwarding.onPrepared(null);
        new PreparedRelay(wrapper, (w, player) -> heard.add(w)).onPrepared(null);
        assertTrue(heard.isEmpty());
        idle();
        new TaskRunnable(forwarding, session, null, 21).run();
        assertEquals(Arrays.asList(session, wrapper, session), heard);
    }
}
