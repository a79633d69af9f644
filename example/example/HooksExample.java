package example;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import app.ads.AdManager;
import app.ads.AdQualityController;
import app.ads.ValueProvider;
import backend.LocalBackend;
import settings.SettingsSource;

/**
 * Hook scripts: the backend's config gives the network whose SDK stand-in is present a script that wraps
 * an ad view's listener and watches a full-screen ad. The host loads an ad on the stand-in SDK; the callback is
 * reported to the backend and still reaches the app's own listener; the full-screen ad's activity is reported too.
 * A broken script's error is reported with its statement and line.
 */
public final class HooksExample {

    private static final String SCRIPTS = "{"
            + "'onAdView':{'params':['view'],'body':[['method',['var','view'],'setAdListener',"
            + "['call',['var','wrapAdListener'],['method',['var','view'],'getAdListener']]]]},"
            + "'onInterstitial':{'params':['ad'],'body':[['call',['var','watchFullScreenAd'],['var','ad'],'interstitial']]},"
            + "'broken':{'params':[],'body':[['let','n',1],['if',true,[['return',['call',['var','missing'],['var','n']]]]]]}}";

    public static void run() throws Exception {
        LocalBackend backend = new LocalBackend(ExampleHost.hookConfig("banner", SCRIPTS));
        try {
            SettingsSource.setBaseUrl(backend.url());
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("[hooks] init: " + initialise(app));
            AdManager manager = AdQualityController.getInstance().placementManager;
            ExampleHost.await(() -> !manager.startedAdapters.isEmpty());
            System.out.println("[hooks] adapter started: " + manager.startedAdapters.get(0).getClass().getSimpleName());

            // The host's ad view on the stand-in SDK, with the app's own listener.
            AdView adView = new AdView(app);
            StringBuilder heard = new StringBuilder();
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    heard.append("app listener heard onAdFailedToLoad ").append(error);
                }
            });
            // cut: the library hands ad objects to scripts under hidden event names (TaskRunnable2 17's rule switch)
            ExampleHost.await(() -> {
                manager.dispatchEvent("onAdView", new ArrayList(Arrays.asList(adView)));
                return adView.getAdListener() instanceof ValueProvider;
            });
            System.out.println("[hooks] listener is now " + adView.getAdListener().getClass().getSimpleName()
                    + ", wrapping the app's: " + (((ValueProvider) adView.getAdListener()).getValue() != null));

            // The stand-in SDK loads the ad and tells the listener it has.
            LoadAdError error = new LoadAdError(3, "no fill", "example");
            int before = backend.reports().size();
            adView.loadAd(null);
            adView.getAdListener().onAdFailedToLoad(error);
            System.out.println("[hooks] " + heard);
            System.out.println("[hooks] backend received the callback: " + awaitReport(backend, before, String.valueOf(error)));

            // A full-screen ad the script watches: the SDK opens its activity and closes it again.
            before = backend.reports().size();
            manager.dispatchEvent("onInterstitial", new ArrayList(Arrays.asList(new InterstitialAd())));
            Robolectric.buildActivity(Activity.class).create().destroy();
            System.out.println("[hooks] backend received its activity events: " + awaitReport(backend, before, "\"values\":[\"\"]"));

            before = backend.reports().size();
            manager.dispatchEvent("broken", new ArrayList());
            System.out.println("[hooks] broken script reported: " + awaitReport(backend, before, "missing(n)"));
        } finally {
            backend.stop();
        }
    }

    private static String initialise(Application app) throws Exception {
        ExampleHost.fresh();   // a fresh start: the controller and config state are process-wide
        return ExampleHost.initialise(app, new ISAdQualityConfig.Builder().setUserId("example-user").build());
    }

    private static String awaitReport(LocalBackend backend, int from, String text) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            for (String report : backend.reports().subList(Math.min(from, backend.reports().size()), backend.reports().size())) {
                if (report.contains(text)) {
                    return report.length() > 160 ? report.substring(0, 160) + "..." : report;
                }
            }
            Thread.sleep(50);
        }
        return "nothing";
    }
}
