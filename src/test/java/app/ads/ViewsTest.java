package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.*;
import android.webkit.*;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.ironsource.adqualitysdk.sdk.*;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.LocalBackend;
import settings.SettingsSource;

/**
 * View parts from the facade: the backend's config gives the network a hook script, the script hears the activity
 * lifecycle and installs the view parts through the view natives.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    public static class AdBanner extends FrameLayout {
        public AdBanner(Context context) { super(context); }
    }

    /** An ad SDK's video player as a hook script sees it: its players and the "prepared" listener the SDK set. */
    public static class AdPlayer extends FrameLayout {
        public final MediaPlayer player = new MediaPlayer();
        public final VideoView video;
        public MediaPlayer.OnPreparedListener listener;
        public AdPlayer(Context context) { super(context); video = new VideoView(context); }
    }

    LocalBackend backend;
    ActivityController<Activity> screen;
    Activity activity;
    AdBanner banner;
    WebView web;

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    static void idle() {
        shadowOf(ThreadUtils.backgroundHandler.getLooper()).idle();
        ShadowLooper.idleMainLooper();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Shows an activity titled "x" with an ad banner holding a WebView, initialises the library afresh through the
     * facade with a config whose network "" has the component "views" running the script functions, and returns
     * the component's hook processor.
     */
    EventProcessor start(String functions) throws Exception {
        InitTest.freshStart();
        backend = new LocalBackend(HooksTest.hookConfig("views", new JSONObject(("{" + functions + "}").replace('\'', '"'))));
        SettingsSource.setBaseUrl(backend.url());
        Pool pool = Pool.getInstance();
        synchronized (pool) {   // the lifecycle pool is process-wide: drop what the earlier tests' starts put in
            pool.items.removeIf(item -> !(item instanceof TouchOverlayManager || item instanceof CacheRegistry));
        }
        CacheRegistry.getInstance().listeners.clear();
        screen = Robolectric.buildActivity(Activity.class).setup();
        activity = screen.get();
        activity.setTitle("x");
        banner = new AdBanner(activity);
        web = new WebView(activity);
        banner.addView(web);
        activity.setContentView(banner);
        IronSourceAdQuality.initialize(activity, "views-app-key", new ISAdQualityConfig.Builder().build(), null);
        AdQualityController controller = AdQualityController.getInstance();
        await(() -> controller.placementManager != null && !controller.placementManager.startedAdapters.isEmpty());
        AdManager manager = controller.placementManager;
        Field requests = AdManager.class.getDeclaredField("requests");
        requests.setAccessible(true);
        AdRequest request = (AdRequest) ((Map) requests.get(manager)).get("");
        await(() -> !request.processors.isEmpty());   // the processor TaskRunnable2 17 built for the component
        return (EventProcessor) request.processors.get(0);
    }

    /** The app leaves for a moment and comes back: the scripts hear appLeft and appReturned (ProxyRecorder). */
    void leaveAndComeBack() throws InterruptedException {
        screen.pause();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        idle();
        screen.resume();
        idle();
    }

    static void touch(Activity activity, int action, int x, int y) {
        activity.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static String mark(String what) {   // a script statement appending what to the title of activity a
        return "['method',['var','a'],'setTitle',['+',['method',['var','a'],'getTitle'],'" + what + "']]";
    }

    @Test
    public void scriptHearsTouchesAdViewsPlayersAndViewLists() throws Exception {
        start("'appLeft':{'params':['a'],'body':[['call',['var','addTouchListener'],['var','a'],['var','touched'],'bound '],"
                + "['call',['var','findAdViews'],{'hostClass':'" + AdPlayer.class.getName() + "','singleView':true},"
                + "['var','player']],['call',['var','scanViews'],"
                + "['method',['method',['var','a'],'getWindow'],'getDecorView'],'android.webkit.WebView',"
                + "['var','listed']]]},"
                + "'touched':{'params':['l','s','v','e','b'],'body':[['method',['var','v'],'setTag',"
                + "['+',['var','b'],['method',['call',['var','getLastTouch']],'toString']]]]},"
                + "'player':{'params':['l','ad','v'],'body':[['method',['get',['var','v'],'player'],'setOnPreparedListener',"
                + "['call',['var','wrapPreparedListener'],['get',['var','v'],'listener']]],"
                + "['method',['get',['var','v'],'video'],'setOnPreparedListener',"
                + "['call',['var','wrapVideoPreparedListener'],['get',['var','v'],'listener']]]]},"
                + "'listed':{'params':['list'],'body':[['method',['method',['var','list'],'get',0],'setTag','listed']]}");
        leaveAndComeBack();
        assertEquals("listed", web.getTag());   // scanViews: ScanRequest → ActionTask 23
        View decor = activity.getWindow().getDecorView();

        touch(activity, MotionEvent.ACTION_DOWN, 30, 40);
        assertNull(decor.getTag());   // the script's touch handler runs later (TouchHandler2 mode 1 → TouchTask)
        await(() -> decor.getTag() != null);
        assertTrue(String.valueOf(decor.getTag()), String.valueOf(decor.getTag()).startsWith("bound TouchEvent(30,40"));

        AdPlayer adPlayer = new AdPlayer(activity);   // an ad added to the screen already shown: found on its layout
        List<MediaPlayer> heard = new ArrayList<>();
        adPlayer.listener = heard::add;
        banner.addView(adPlayer);
        await(() -> shadowOf(adPlayer.player).getOnPreparedListener() != null);
        shadowOf(adPlayer.player).invokePreparedListener();
        shadowOf(adPlayer.video).getOnPreparedListener().onPrepared(adPlayer.player);
        assertTrue(heard.isEmpty());   // forwarded on the poster thread (TaskRunnable 21, 22)
        idle();
        assertEquals(Arrays.asList(adPlayer.player, adPlayer.player), heard);
        await(() -> backend.reports().stream().anyMatch(r -> r.contains(String.valueOf(adPlayer.player))));
    }

    @Test
    public void lifecycleReachesTheScriptThroughEachCallbackRole() throws Exception {
        start("'appLeft':{'params':['a'],'body':[['if',['==',['method',['var','a'],'getTitle'],'x'],"
                + "[['call',['var','watchActivity'],'android.app.Activity'],"
                + "['call',['var','every'],1000,['var','tick'],['var','a']]]],"
                + mark("L") + "]},"
                + "'appReturned':{'params':['a'],'body':[" + mark("R") + "]},"
                + "'activityResumed':{'params':['a'],'body':[" + mark("r") + "]},"
                + "'tick':{'params':['t','a'],'body':[" + mark("t") + "]}");
        PendingFlush flush = null;
        for (Object item : Pool.getInstance().items) {
            if (item instanceof LifecycleCallbacks && ((LifecycleCallbacks) item).role == 0) {
                flush = (PendingFlush) ((LifecycleCallbacks) item).target;
            }
        }
        leaveAndComeBack();   // paused over 500 ms: left (role 2, ActionTask 14); the probe's activity resumed (role 3)
        idle();
        assertEquals("xLRr", activity.getTitle());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("xLRrt", activity.getTitle());   // the script's timer (Throttle, DispatchTask)
        screen.pause().stop();   // background: role 1 tells the script, role 4 stops the timer
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals("xLRrtL", activity.getTitle());
        screen.start().resume();
        idle();   // the timer starts again (role 4: ResumeTask)
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("xLRrtLRrt", activity.getTitle());
        assertTrue(flush.pending);
        screen.pause().stop().destroy();
        idle();
        assertFalse(flush.pending);   // role 0: the held event went to the scripts once
    }

    @Test
    public void trackedAdWebViewInjectsTheMonitoringScriptAndAnswersItsCalls() throws Exception {
        EventProcessor p = start("'bridgeAnswer':{'params':['answer'],'body':[['if',['==',['var','answer'],'done'],"
                + "[['call',['var','clearViews']]]]]}");
        List<String> hostHeard = new ArrayList<>();
        web.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) { hostHeard.add(url); }
        });
        String banners = "{'hostClass':'" + AdBanner.class.getName() + "','context':";
        for (String rule : new String[]{banners + "'first'}", banners + "'second','bridgeScheme':'adbridge:'}"}) {
            // cut: the "inspect" rule action is chosen by a hidden name (TaskRunnable2 17); what it posts:
            MainThreadPoster.post(new AdTask(p.bridge, new JSONObject(rule.replace('\'', '"')), null,
                    new WebViewBridgeDecorator(new BridgeHandler(p, true), new BridgeHandler(p, false)), 4));
        }
        // cut: the "webEvents" rule action is chosen by a hidden name (TaskRunnable2 17); what it posts:
        MainThreadPoster.post(new TaskRunnable(p.bridge, new JSONObject(), new TeeWebListener(new EventSender(p, true),
                new EventSender(p, false)), 20));
        await(() -> p.bridge.scanners.size() == 2 && web.getWebViewClient() instanceof ProbeWebViewClient
                && ((ProbeWebViewClient) web.getWebViewClient()).delegate instanceof ProbeWebViewClient);
        assertSame(web, ((ViewCache) p.bridge.cache.values().iterator().next()).bindingRef.get());

        WebViewClient client = web.getWebViewClient();
        assertNull(shadowOf(web).getLastLoadedUrl());
        client.onPageFinished(web, "http://ad/page");   // the second scanner's tracker injects the monitoring script
        idle();
        assertEquals(Collections.singletonList("http://ad/page"), hostHeard);
        assertNotNull(shadowOf(web).getLastLoadedUrl());   // the page's load injected the monitoring script
        assertTrue(client.shouldOverrideUrlLoading(web, request("adbridge:ready")));   // the script calls the library
        idle();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("second"));   // the ad's data
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("done");   // its answer: stop (clearViews)
        idle();
        assertTrue(p.bridge.scanners.isEmpty() && p.bridge.cache.isEmpty());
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
    public void observedRootsAndTappedAdViewsReachTheScript() throws Exception {
        EventProcessor p = start("'seen':{'params':['r'],'body':[['try',[['method',['var','r'],'setTag','seen']],'e',[]]]},"
                + "'accept':{'params':['v'],'body':[['method',['var','v'],'setTag','tapped'],['return',true]]},"
                + "'broken':{'params':['r'],'body':[['call',['var','nope'],1]]}");
        // cut: the "observe" rule action is chosen by a hidden name (TaskRunnable2 17); what it does:
        ViewObserver observer = new ViewObserver(p, p.resolveTargets(Arrays.asList("seen", "broken")));
        Pool.getInstance().items.add(observer);
        CacheRegistry.getInstance().register(observer);
        await(() -> "seen".equals(activity.getWindow().getDecorView().getTag()));   // the roots replayed to it
        await(() -> backend.reports().stream().anyMatch(r -> r.contains("ScriptError: broken")));   // a failing one is reported
        // cut: the "interact" rule action is chosen by a hidden name (TaskRunnable2 17); what it posts:
        MainThreadPoster.post(new GenericTask(p.bridge, new JSONObject(), new TaskHolder(p, p.client.findTarget("accept"),
                "accept", false, 17), new DualEventDispatcher(new WebEventTracker(p, true), new WebEventTracker(p, false)),
                new LifecycleCallbacks(p, 3)));
        idle();
        screen.pause().resume();   // the click item watches the touches of each resumed activity
        touch(activity, MotionEvent.ACTION_DOWN, 100, 200);
        assertNull(banner.getTag());
        touch(activity, MotionEvent.ACTION_UP, 100, 200);
        assertEquals("tapped", banner.getTag());   // the tapped ad view went through the click filter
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
}
