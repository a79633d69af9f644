package example;

import android.app.Application;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Iterator;

import app.ads.AdRequest;
import app.ads.AdapterConfig;
import app.ads.AppContainer;
import app.ads.ClickHandlerBase;
import app.ads.ErrorHandler;
import app.ads.EventProcessor;
import app.ads.MobileAdsAdapter;
import app.ads.NetworkConfig;
import app.ads.ValueProvider;
import backend.LocalBackend;
import settings.SettingsSource;

/**
 * Hook scripts (J10, J11): the backend's config names the network whose SDK stand-in is present and carries a
 * script that wraps an ad view's listener. The host loads an ad on the stand-in SDK; the callback is reported to
 * the backend and still reaches the app's own listener. A broken script shows its error with statement and line.
 */
public final class HooksExample {

    private static final String SCRIPTS = "{"
            + "'onAdView':{'params':['view'],'body':[['method',['var','view'],'setAdListener',"
            + "['call',['var','wrapAdListener'],['method',['var','view'],'getAdListener']]],['return','wrapped']]},"
            + "'broken':{'params':[],'body':[['let','n',1],['if',true,[['return',['call',['var','missing'],['var','n']]]]]]}}";

    /** {hidden key: value}: the config sections the library reads under its hidden keys. */
    private static JSONObject hidden(Object value) throws Exception {
        return new JSONObject().put(StringFog.decrypt("", ""), value);
    }

    public static void run() throws Exception {
        // config > networks > the network > its components > "banner" > its functions
        JSONObject banner = hidden(new JSONObject(SCRIPTS.replace('\'', '"')));
        JSONObject config = new JSONObject().put("enabled", true).put(AppContainer.configHolder().settingsKey,
                hidden(hidden(new JSONObject().put("banner", banner))));
        LocalBackend backend = new LocalBackend(config.toString());
        try {
            SettingsSource.setBaseUrl(backend.url());
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("[hooks] init: " + initialise(app));

            // The network's hook config as the library holds it, started as an adapter start does (TaskRunnable2 17).
            JSONObject network = null;
            for (long end = System.currentTimeMillis() + 10000; network == null && System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper();   // the fetched config may arrive after the init listener was told
                network = AppContainer.configHolder().getSettings().optJSONObject(StringFog.decrypt("", ""));
                Thread.sleep(network == null ? 50 : 0);
            }
            AdapterConfig adapterConfig = new AdapterConfig("", "", network);
            AdRequest request = new AdRequest(adapterConfig, new MobileAdsAdapter(), true);
            EventProcessor processor = null;
            for (Iterator it = adapterConfig.getComponents().values().iterator(); it.hasNext(); ) {
                NetworkConfig component = (NetworkConfig) it.next();
                processor = new EventProcessor(request, request.environment, request.settings,
                        request.createClient(component), adapterConfig.getRegistry());
                System.out.println("[hooks] component " + component.name + ": functions " + component.adUnits.keySet());
            }

            // The host's ad view on the stand-in SDK, with the app's own listener.
            AdView adView = new AdView(app);
            StringBuilder heard = new StringBuilder();
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    heard.append("app listener heard onAdFailedToLoad ").append(error);
                }
            });
            System.out.println("[hooks] script onAdView returned: "
                    + ClickHandlerBase.handle(processor, "onAdView", false, true, Collections.singletonList(adView)));
            System.out.println("[hooks] listener is now " + adView.getAdListener().getClass().getSimpleName()
                    + ", wrapping the app's: " + (((ValueProvider) adView.getAdListener()).getValue() != null));

            // The stand-in SDK loads the ad and tells the listener it has.
            LoadAdError error = new LoadAdError(3, "no fill", "example");
            int before = backend.reports().size();
            adView.loadAd(null);
            adView.getAdListener().onAdFailedToLoad(error);
            System.out.println("[hooks] " + heard);
            System.out.println("[hooks] backend received the callback: " + awaitReport(backend, before, String.valueOf(error)));

            try {
                processor.resolver.resolve("broken").track(processor.scope, processor.scope.root, processor, null);
            } catch (ErrorHandler e) {
                System.out.println("[hooks] broken script: " + e.getMessage().replace('\n', ' '));
            }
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
