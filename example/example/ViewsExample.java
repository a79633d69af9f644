package example;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.ads.AdTask;
import app.ads.ClickTracker;
import app.ads.ClientRegistry;
import app.ads.EventProcessor;
import app.ads.Invokable;
import app.ads.NetworkConfig;
import app.ads.ProbeWebViewClient;
import app.ads.StringUtils;
import app.ads.TouchOverlayManager;
import app.ads.TouchSource;
import app.ads.TrackerRegistry;
import app.ads.ViewTouchListener;
import backend.LocalBackend;
import settings.SettingsSource;

/**
 * View jobs: an activity shows an ad banner (the configured class) with a WebView inside; the inspect task finds it
 * and tracks the WebView's page load and click; a touch is recorded and runs a script touch handler; pausing the
 * activity runs the script's pause handler. The script handlers report to the backend through logError.
 */
public final class ViewsExample {

    /** The ad view class the inspect rule names. */
    public static class AdBanner extends FrameLayout {
        public AdBanner(Context context) {
            super(context);
        }
    }

    /** Stands where the library's view-event tee sits and prints what the scanner hands it. */
    static final class PrintingListener extends StringUtils {
        PrintingListener() {
            super(5);
        }

        public void handleInit(JSONObject data, View view, Activity activity) {
            System.out.println("  scanner: tracking " + data.optString("class") + " inside the ad banner");
        }

        public void handleInitWithClient(JSONObject data, View view, ProbeWebViewClient client, Activity activity) {
            System.out.println("  scanner: page loaded " + data.optString("url"));
        }

        public void handleWebClick(JSONObject data, WebView view, Activity activity) {
            System.out.println("  scanner: click to " + data.optString("url"));
        }
    }

    public static void run() throws Exception {
        LocalBackend backend = new LocalBackend("{}");
        try {
            ExampleHost.fresh();
            SettingsSource.setBaseUrl(backend.url());
            ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).create();
            Activity activity = screen.get();
            System.out.println("Init listener heard: " + ExampleHost.initialise(activity, new ISAdQualityConfig.Builder().setUserId("example-user").build()));

            Map<String, Object> globals = new HashMap<>();
            globals.put("note", (Invokable) args -> {
                System.out.println("  script event: " + args.get(0));
                return null;
            });
            String functions = "{\"isAd\":{\"params\":[\"v\"],\"body\":[[\"return\",true]]},"
                    + "\"activityPaused\":{\"params\":[\"a\"],\"body\":[[\"call\",[\"var\",\"note\"],\"activity paused\"],"
                    + "[\"call\",[\"var\",\"logError\"],\"views example: activity paused\"]]},"
                    + "\"touch\":{\"params\":[\"l\",\"s\",\"v\",\"e\"],\"body\":[[\"call\",[\"var\",\"note\"],\"touch\"],"
                    + "[\"call\",[\"var\",\"logError\"],\"views example: touch\"],[\"return\",false]]}}";
            NetworkConfig config = new NetworkConfig("example", "k", new JSONObject().put("", new JSONObject(functions)));
            EventProcessor script = new EventProcessor(null, globals, null, new ClientRegistry(0, null, config, false), null);
            TrackerRegistry.getInstance().track(script, "example");

            screen.start().resume().visible();
            AdBanner banner = new AdBanner(activity);
            WebView web = new WebView(activity);
            banner.addView(web);
            activity.setContentView(banner);
            JSONObject rule = new JSONObject().put("hostClass", AdBanner.class.getName());
            ClientRegistry filter = new ClientRegistry(17, script, config.adUnits.get("isAd"), false);
            new AdTask(script.bridge, rule, filter, new PrintingListener(), 4).run();
            ExampleHost.await(() -> web.getWebViewClient() instanceof ProbeWebViewClient);

            System.out.println("Page load and click in the ad WebView:");
            WebViewClient client = web.getWebViewClient();
            client.onPageFinished(web, "https://ads.example/creative");
            client.shouldOverrideUrlLoading(web, click("https://advertiser.example/"));

            System.out.println("Touch at (30, 40):");
            TouchOverlayManager.getInstance().lastTouch = null;
            TouchSource.install(activity).addHandler(new ViewTouchListener(null,
                    (ClickTracker) config.adUnits.get("touch"), script.scope, script, Arrays.asList()));
            activity.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 30, 40, 0));
            ExampleHost.await(() -> TouchOverlayManager.getInstance().getLastTouch() != null);
            System.out.println("  last touch recorded: " + TouchOverlayManager.getInstance().getLastTouch());

            System.out.println("Pausing the activity:");
            screen.pause();
            ExampleHost.await(() -> ExampleHost.arrived(backend, "activity paused") && ExampleHost.arrived(backend, "views example: touch"));
            System.out.println("Backend received the touch report: " + ExampleHost.arrived(backend, "views example: touch")
                    + ", the pause report: " + ExampleHost.arrived(backend, "activity paused"));
        } finally {
            backend.stop();
            ExampleHost.fresh();
        }
    }

    private static WebResourceRequest click(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }
}
