package example;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.ads.AdManager;
import app.ads.AdQualityController;
import app.ads.AdRequest;
import app.ads.AdTask;
import app.ads.BridgeHandler;
import app.ads.EventProcessor;
import app.ads.MainThreadPoster;
import app.ads.ProbeWebViewClient;
import app.ads.WebViewBridgeDecorator;
import backend.LocalBackend;
import settings.SettingsSource;

/**
 * View parts: the backend's config gives the network a hook script. When the app leaves for a moment and
 * comes back, the script hears it and installs a touch handler and an ad-view finder; a touch and the ad banner
 * reach it. The ad banner's WebView is tracked: its page load gets the monitoring script, whose call the library
 * answers. The script reports what it heard to the backend through logError.
 */
public final class ViewsExample {

    /** The ad view class the script looks for. */
    public static class AdBanner extends FrameLayout {
        public AdBanner(Context context) {
            super(context);
        }
    }

    private static final String SCRIPT = "{'appLeft':{'params':['a'],'body':["
            + "['call',['var','logError'],'views example: app left'],"
            + "['call',['var','addTouchListener'],['var','a'],['var','touched']],"
            + "['call',['var','findAdViews'],{'hostClass':'" + AdBanner.class.getName() + "','singleView':true},"
            + "['var','adView']]]},"
            + "'appReturned':{'params':['a'],'body':[['call',['var','logError'],'views example: app back']]},"
            + "'touched':{'params':['l','s','v','e'],'body':[['call',['var','logError'],"
            + "['+','views example: touch ',['method',['call',['var','getLastTouch']],'toString']]]]},"
            + "'adView':{'params':['l','ad','v'],'body':[['call',['var','logError'],'views example: ad view found']]},"
            + "'bridgeAnswer':{'params':['answer'],'body':[['call',['var','logError'],"
            + "['+','views example: page answered ',['var','answer']]]]}}";

    public static void run() throws Exception {
        LocalBackend backend = new LocalBackend(ExampleHost.hookConfig("views", SCRIPT));
        try {
            ExampleHost.fresh();
            SettingsSource.setBaseUrl(backend.url());
            ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
            Activity activity = screen.get();
            AdBanner banner = new AdBanner(activity);
            WebView web = new WebView(activity);
            banner.addView(web);
            activity.setContentView(banner);
            ISAdQualityConfig config = new ISAdQualityConfig.Builder().setUserId("example-user").build();
            System.out.println("Init listener heard: " + ExampleHost.initialise(activity, config));
            EventProcessor script = processor();

            System.out.println("The app leaves for a moment and comes back; then a touch at (30, 40):");
            screen.pause();
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            screen.resume();
            ExampleHost.await(() -> ExampleHost.arrived(backend, "views example: ad view"));
            activity.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 30, 40, 0));
            ExampleHost.await(() -> ExampleHost.arrived(backend, "views example: touch"));

            System.out.println("The ad banner's WebView is tracked; its page loads and calls the library:");
            // cut: the "inspect" rule action is chosen by a hidden name (TaskRunnable2 17); what it posts:
            MainThreadPoster.post(new AdTask(script.bridge, new JSONObject().put("hostClass", AdBanner.class.getName())
                    .put("bridgeScheme", "adbridge:"), null,
                    new WebViewBridgeDecorator(new BridgeHandler(script, true), new BridgeHandler(script, false)), 4));
            ExampleHost.await(() -> web.getWebViewClient() instanceof ProbeWebViewClient);
            WebViewClient client = web.getWebViewClient();
            System.out.println("  client now " + client.getClass().getSimpleName());
            client.onPageFinished(web, "https://ads.example/creative");
            ShadowLooper.idleMainLooper();
            System.out.println("  monitoring script injected: " + (Shadows.shadowOf(web).getLastLoadedUrl() != null));
            System.out.println("  script call claimed: " + client.shouldOverrideUrlLoading(web, call("adbridge:ready")));
            ShadowLooper.idleMainLooper();
            Shadows.shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("ok");
            ExampleHost.await(() -> ExampleHost.arrived(backend, "views example: page answered"));
            for (String report : backend.reports()) {
                int at = report.indexOf("views example: ");
                if (at >= 0) {
                    System.out.println("Backend received: " + report.substring(at, report.indexOf('"', at)));
                }
            }
        } finally {
            backend.stop();
            ExampleHost.fresh();
        }
    }

    /** The hook processor that TaskRunnable2 17 built for the component "views". */
    private static EventProcessor processor() throws Exception {
        AdQualityController controller = AdQualityController.getInstance();
        ExampleHost.await(() -> controller.placementManager != null && !controller.placementManager.startedAdapters.isEmpty());
        Field requests = AdManager.class.getDeclaredField("requests");
        requests.setAccessible(true);
        AdRequest request = (AdRequest) ((Map) requests.get(controller.placementManager)).get("");
        ExampleHost.await(() -> !request.processors.isEmpty());
        return (EventProcessor) request.processors.get(0);
    }

    private static WebResourceRequest call(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }
}
