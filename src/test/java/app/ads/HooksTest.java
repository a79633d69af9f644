package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.mbridge.msdk.foundation.entity.CampaignEx;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import backend.LocalBackend;
import settings.SettingsSource;

@RunWith(RobolectricTestRunner.class)
public class HooksTest {

    /** The hook processor of one network component, built from its config JSON as an adapter start builds it. */
    static EventProcessor processor(String functions) throws Exception {
        return processor(functions, new MobileAdsAdapter());
    }

    static EventProcessor processor(String functions, NetworkAdapter network) throws Exception {
        NetworkConfig component = new NetworkConfig("banner", "",
                new JSONObject().put(StringFog.decrypt("", ""), new JSONObject(functions.replace('\'', '"'))));
        AdRequest request = new AdRequest(new AdapterConfig("", "", null), network, true);
        return new EventProcessor(request, request.environment, request.settings, request.createClient(component),
                request.config.getRegistry());
    }

    /** Runs function main(a) whose body is the given statements; script errors are thrown. */
    static Object run(String body, Object arg) throws Exception {
        EventProcessor p = processor("{'main':{'params':['a'],'body':" + body + "}}");
        return p.resolver.resolve("main").track(p.scope, p.scope.root, p, Collections.singletonList(arg)).value;
    }

    @Test
    public void configScriptRunsAsNamedEvent() throws Exception {
        EventProcessor p = processor("{'twice':{'params':['x'],'body':[['return',['+',['var','x'],['var','x']]]]},"
                + "'onShown':{'params':['ad','n'],'body':[['let','s',['call',['var','twice'],['var','n']]],"
                + "['return',['{}',{'unit':['call',['var','getCampaignUnitId'],['var','ad']],"
                + "'size':['method',['get',['var','ad'],'campaignUnitId'],'length'],'list':['[]',['var','s'],'x']}]]]}}",
                new SdkAdapter());
        CampaignEx ad = new CampaignEx();
        ad.campaignUnitId = "unit-7";
        AdResponse r = ClickHandlerBase.handle(p, "onShown", false, true, Arrays.asList(ad, 21));
        assertEquals("unit-7", ((JSONObject) r.value).get("unit"));
        assertEquals(6, ((JSONObject) r.value).get("size"));
        assertEquals(Arrays.asList(42, "x"), ((JSONObject) r.value).get("list"));
        assertNull(ClickHandlerBase.handle(p, "onShown", true, true, Arrays.asList(ad, 21)));
    }

    @Test
    public void blockScopesShadowAndAssignmentReachesDefiningScope() throws Exception {
        assertEquals(Arrays.asList(2, 10, 7), run("[['let','x',1],['let','y',0],"
                + "['if',true,[['let','x',10],['set','y',['var','x']],['set','z',7]]],"
                + "['set','x',['+',['var','x'],1]],['return',['[]',['var','x'],['var','y'],['var','a']]]]", 7));
    }

    @Test
    public void orAndShortCircuit() throws Exception {
        assertEquals(Arrays.asList("first", false, "second", true), run("[['return',['[]',"
                + "['||','first',['call',['var','boom']]],['&&',false,['call',['var','boom']]],"
                + "['||',0,'second'],['&&',1,'x']]]]", null));
    }

    @Test
    public void plusConcatenatesOrAddsAndEqualityComparesByKind() throws Exception {
        assertEquals(Arrays.asList("a1", "1b", 3, 2.5, true, true, true, false, true), run("[['return',['[]',"
                + "['+','a',1],['+',1,'b'],['+',1,2],['+',1.5,1],['==',2,2.0],['!=','a','b'],"
                + "['==',['+','a','b'],'ab'],['==',['{}',{}],['{}',{}]],['==',null,null]]]]", null));
    }

    @Test
    public void returnInsideTryLeavesFunctionAndCatchBindsError() throws Exception {
        assertEquals(5, run("[['try',[['return',5]],'e',[['return',0]]],['return',9]]", null));
        Object caught = run("[['try',[['call',['var','nope']]],'e',[['return',['var','e']]]]]", null);
        assertTrue(caught instanceof ErrorHandler);
        assertTrue(((ErrorHandler) caught).getMessage().contains("nope"));
        assertEquals(9, run("[['try',[['call',['var','nope']]]],['return',9]]", null));
    }

    @Test
    public void unknownNameFailsWithStatementAndLine() throws Exception {
        try {
            run("[['let','b',1],['if',true,[['let','c',2],['call',['var','nope'],1]]]]", null);
            fail();
        } catch (ErrorHandler e) {
            assertEquals(5, e.line);
            assertTrue(e.getMessage(), e.getMessage().contains("line 5") && e.getMessage().contains("nope(1)"));
        }
        EventProcessor p = processor("{'main':{'body':[['return',['var','nope']]]}}");
        assertNull(ClickHandlerBase.handle(p, "main", false, true, null));
    }

    @Test
    public void wrappedListenerReportsCallbackAndForwardsToOriginal() throws Exception {
        LocalBackend backend = new LocalBackend("{}");
        try {
            SettingsSource.setBaseUrl(backend.url());
            initialise();
            EventProcessor p = processor("{'onAdView':{'params':['view'],'body':[['method',['var','view'],"
                    + "'setAdListener',['call',['var','wrapAdListener'],['method',['var','view'],'getAdListener']]]]}}");
            AdView view = new AdView(RuntimeEnvironment.getApplication());
            StringBuilder heard = new StringBuilder();
            AdListener original = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    heard.append(error);
                }
            };
            view.setAdListener(original);
            ClickHandlerBase.handle(p, "onAdView", false, true, Collections.singletonList(view));
            assertSame(original, ((ValueProvider) view.getAdListener()).getValue());
            LoadAdError error = new LoadAdError(3, "no fill", "test");
            view.getAdListener().onAdFailedToLoad(error);
            assertEquals(String.valueOf(error), heard.toString());
            assertTrue(String.valueOf(reportsWith(backend, heard.toString(), 0)).contains(heard));
            int before = backend.reports().size();
            new ShowActivityTask(new AdWrapper(p, view, "interstitial"), Robolectric.buildActivity(Activity.class).get(), 0).run();
            assertTrue(String.valueOf(reportsWith(backend, "\"values\":[\"\"]", before)).contains("\"values\":[\"\"]"));

            EventProcessor amazon = processor("{'onPool':{'params':['pool'],'body':[['return',"
                    + "['call',['var','wrapExecutor'],['var','pool']]]]}}", new AmazonAdapterInfo());
            ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
            Executor wrapped = (Executor) ClickHandlerBase.handle(amazon, "onPool", false, true,
                    Collections.singletonList(pool)).value;
            CountDownLatch ran = new CountDownLatch(1);
            Runnable task = new Runnable() {
                public void run() {
                    ran.countDown();
                }

                public String toString() {
                    return "pool-task";
                }
            };
            wrapped.execute(task);
            assertTrue(ran.await(5, TimeUnit.SECONDS));
            assertTrue(String.valueOf(reportsWith(backend, String.valueOf(task), 0)).contains(String.valueOf(task)));
            pool.shutdown();
        } finally {
            backend.stop();
        }
    }

    static void initialise() throws Exception {
        java.lang.reflect.Field instance = AdQualityController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);   // a fresh start: the controller and config state are process-wide
        LocalBroadcastHub.instance = null;
        SdkManager.instance.reset();
        synchronized (AppContainer.configHolder()) {
            AppContainer.configHolder().initialized = false;
        }
        CountDownLatch done = new CountDownLatch(1);
        IronSourceAdQuality.initialize(RuntimeEnvironment.getApplication(), "hooks-app-key",
                new ISAdQualityConfig.Builder().setUserId("hooks-user").build(), new ISAdQualityInitListener() {
                    @Override
                    public void adQualitySdkInitSuccess() {
                        done.countDown();
                    }

                    @Override
                    public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                        done.countDown();
                    }
                });
        long end = System.currentTimeMillis() + 20000;
        while (done.getCount() > 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            done.await(50, TimeUnit.MILLISECONDS);
        }
    }

    static List<String> reportsWith(LocalBackend backend, String text, int from) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            for (String report : backend.reports().subList(from, backend.reports().size())) {
                if (report.contains(text)) {
                    return Collections.singletonList(report);
                }
            }
            Thread.sleep(50);
        }
        return backend.reports();
    }
}
