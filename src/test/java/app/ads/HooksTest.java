/*
 * Tests for the script language that the remote config delivers and that the library runs on ad
 * events. start builds a backend config giving the started network one component whose functions
 * are the given JSON scripts, initialises the library, and waits until an "up" probe function it
 * always adds answers. raise dispatches a named event through the placement manager, passing a
 * fresh list as the first argument, and scripts report their results by appending to that list.
 * run wraps a body as a function f and calls it from a main function inside a try, so either the
 * result or the caught error comes back as the first element. Scripts are nested JSON arrays such
 * as ['var',name], ['call',fn,args..], ['method',target,name,args..], ['let'], ['set'], ['if'],
 * ['try'] and ['return'].
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.LocalBackend;
import settings.SettingsSource;

@RunWith(RobolectricTestRunner.class)
public class HooksTest {
    private LocalBackend backend;

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    static JSONObject json(String text) throws Exception {
        // Lets scripts be written with single quotes inside Java strings; every apostrophe becomes
        // a double quote, so script strings cannot contain an apostrophe.
        return new JSONObject(text.replace('\'', '"'));
    }

    /**
     * Initialises through the facade; the backend's config gives the network the library starts (the one its
     * adapter table keeps) one component whose script functions are these, each section under its hidden key.
     */
    void start(JSONObject functions) throws Exception {
        // The probe always overwrites any "up" key the caller gave; it appends 1 to out, so a
        // non-empty raise("up") shows that the config has loaded and its scripts are installed.
        functions.put("up", json("{'params':['out'],'body':[['method',['var','out'],'add',1]]}"));
        // Each start creates a new backend, so a test that starts twice stops the previous backend
        // first.
        backend = new LocalBackend(hookConfig("banner", functions));
        SettingsSource.setBaseUrl(backend.url());
        initialise();
        long end = System.currentTimeMillis() + 20000;
        // Gives up silently after 20 s; a config that never loads then fails the test's own
        // assertions instead of failing here.
        while (raise("up").isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** The backend's config: config > networks > the network > its components > component > its functions. */
    static String hookConfig(String component, JSONObject functions) throws Exception {
        // Places the functions under the component, wrapped at each level in a single-key object,
        // inside the config holder's settings key, and enables the library.
        return new JSONObject().put("enabled", true).put(AppContainer.configHolder().settingsKey,
                hidden(hidden(new JSONObject().put(component, hidden(functions))))).toString();
    }

    static JSONObject hidden(Object value) throws Exception {
        // Wraps any value in an object with one key, the key text being the one the library's
        // config reader looks up.
        return new JSONObject().put(StringFog.decrypt("", ""), value);
    }

    /** Raises event in the started network's scripts with (out, args..); returns what they added to out. */
    static List raise(String event, Object... args) {
        // A copy of the arguments with a new empty list inserted at index 0, so every script's
        // first parameter, out, is that list.
        ArrayList all = new ArrayList(Arrays.asList(args));
        all.add(0, new ArrayList());
        // cut: the library hands ad objects to scripts under hidden event names (TaskRunnable2 17's rule switch)
        AdQualityController.getInstance().placementManager.dispatchEvent(event, all);
        // Returns the out list after the dispatch; it stays empty if no function ran or none
        // appended to it.
        return (List) all.get(0);
    }

    /** Runs function f(a) whose body is the given statements; returns its result or the script error it raised. */
    Object run(String body, Object arg) throws Exception {
        // main calls f(a) inside a try, appending the result to out, or, when f raises, appending
        // the caught error bound to e instead.
        start(json("{'f':{'params':['a'],'body':" + body + "},'main':{'params':['out','a'],'body':[['try',"
                + "[['method',['var','out'],'add',['call',['var','f'],['var','a']]]],'e',[['method',['var','out'],'add',['var','e']]]]]}}"));
        return raise("main", arg).get(0);
    }

    @Test
    public void configScriptRunsAsNamedEvent() throws Exception {
        // onShown doubles n through twice and appends an object built from the ad: getInfo's
        // result, the length of ad.info, a two-element list and the ad's class name. quick is
        // marked sync.
        start(json("{'twice':{'params':['x'],'body':[['return',['+',['var','x'],['var','x']]]]},"
                + "'onShown':{'params':['out','ad','n'],'body':[['let','s',['call',['var','twice'],['var','n']]],"
                + "['method',['var','out'],'add',['{}',{'info':['call',['var','getInfo'],['var','ad']],"
                + "'size':['method',['get',['var','ad'],'info'],'length'],'list':['[]',['var','s'],'x'],"
                + "'type':['method',['method',['var','ad'],'getClass'],'getName']}]]]},"
                + "'quick':{'params':['out'],'sync':true,'body':[['method',['var','out'],'add',1]]}}"));
        InterstitialAd ad = new InterstitialAd();
        ad.info = "unit-7";
        // With info "unit-7" and n 21, twice gives 42 and the length of "unit-7" gives 6, which
        // the assertions below expect.
        JSONObject r = (JSONObject) raise("onShown", ad, 21).get(0);
        assertEquals("unit-7", r.get("info"));
        assertEquals(6, r.get("size"));
        assertEquals(Arrays.asList(42, "x"), r.get("list"));
        assertEquals(InterstitialAd.class.getName(), r.get("type"));
        assertTrue(raise("quick").isEmpty());   // a sync function runs in the immediate pass only
    }

    @Test
    public void blockScopesShadowAndAssignmentReachesDefiningScope() throws Exception {
        // The inner let creates a new x of 10 that shadows the outer one, while set y writes the
        // outer y, so y becomes 10; after the block x + 1 uses the outer x of 1 and gives 2, and a
        // is the passed 7.
        assertEquals(Arrays.asList(2, 10, 7), run("[['let','x',1],['let','y',0],"
                + "['if',true,[['let','x',10],['set','y',['var','x']],['set','z',7]]],"
                + "['set','x',['+',['var','x'],1]],['return',['[]',['var','x'],['var','y'],['var','a']]]]", 7));
    }

    @Test
    public void orAndShortCircuit() throws Exception {
        // || yields its first truthy operand and && yields false without evaluating the call to
        // the undefined boom, so no error is raised; 0 is falsy, so || moves on to 'second', and 1
        // && 'x' yields true.
        assertEquals(Arrays.asList("first", false, "second", true), run("[['return',['[]',"
                + "['||','first',['call',['var','boom']]],['&&',false,['call',['var','boom']]],"
                + "['||',0,'second'],['&&',1,'x']]]]", null));
    }

    @Test
    public void plusConcatenatesOrAddsAndEqualityComparesByKind() throws Exception {
        // + concatenates as soon as either side is a string ('a'+1 gives "a1", 1+'b' gives "1b")
        // and adds numbers otherwise (1.5+1 gives 2.5); 2 == 2.0 is true across integer and
        // decimal, strings compare by content, two separately built objects are not equal, and
        // null equals null.
        assertEquals(Arrays.asList("a1", "1b", 3, 2.5, true, true, true, false, true), run("[['return',['[]',"
                + "['+','a',1],['+',1,'b'],['+',1,2],['+',1.5,1],['==',2,2.0],['!=','a','b'],"
                + "['==',['+','a','b'],'ab'],['==',['{}',{}],['{}',{}]],['==',null,null]]]]", null));
    }

    @Test
    public void returnInsideTryLeavesFunctionAndCatchBindsError() throws Exception {
        // The return inside the try leaves f with 5, so neither the catch body nor the final
        // return 9 runs.
        assertEquals(5, run("[['try',[['return',5]],'e',[['return',0]]],['return',9]]", null));
        // run starts a new backend, so the one from the previous run is stopped first.
        backend.stop();
        // Calling the undefined nope raises an ErrorHandler, which the catch binds to e and
        // returns; its message names nope.
        Object caught = run("[['try',[['call',['var','nope']]],'e',[['return',['var','e']]]]]", null);
        assertTrue(caught instanceof ErrorHandler);
        assertTrue(((ErrorHandler) caught).getMessage().contains("nope"));
        backend.stop();
        // A try without a catch name or body swallows the error, and execution continues to return
        // 9.
        assertEquals(9, run("[['try',[['call',['var','nope']]]],['return',9]]", null));
    }

    @Test
    public void unknownNameFailsWithStatementAndLineAndIsReported() throws Exception {
        Object e = run("[['let','b',1],['if',true,[['let','c',2],['call',['var','nope'],1]]]]", null);
        // The error records the line of the failing call, and its message repeats that line
        // together with the call's text, nope(1).
        assertEquals(5, ((ErrorHandler) e).line);
        assertTrue(((ErrorHandler) e).getMessage().contains("line 5") && ((ErrorHandler) e).getMessage().contains("nope(1)"));
        // Only reports arriving after this index count for the check below.
        int before = backend.reports().size();
        // Raising f directly skips main's try, so the error reaches the library itself.
        raise("f");   // raised by the library, the error is reported, not thrown
        assertTrue(reported("nope(1)", before));
    }

    @Test
    public void fieldSearchTakesTheFieldTheConditionAcceptsAndReportsItsErrors() throws Exception {
        // pick accepts a field whose value's text equals want; hook searches the ad's fields with
        // findField and pick, sets the found field to 'hooked' and appends it, or null if none is
        // found. params calls setDepth on newRequestParams().
        start(json("{'pick':{'params':['field','want'],'body':[['return',"
                + "['==',['method',['method',['var','field'],'getValue'],'toString'],['var','want']]]]},"
                + "'hook':{'params':['out','ad','want'],'body':[['let','f',['call',['var','findField'],['var','ad'],"
                + "['var','pick'],['var','want']]],['if',['var','f'],[['method',['var','f'],'setValue','hooked']]],"
                + "['method',['var','out'],'add',['var','f']]]},"
                + "'params':{'params':['out'],'body':[['method',['call',['var','newRequestParams']],'setDepth',3]]}}"));
        InterstitialAd ad = new InterstitialAd();
        int before = backend.reports().size();
        // With info null, pick's toString call fails inside findField; the search yields null and
        // the error is reported to the backend instead of escaping.
        assertNull(raise("hook", ad, "no fill").get(0));   // info is null: the condition fails there
        assertTrue(reported("toString called on null", before));
        ad.info = "no fill";
        raise("hook", ad, "no fill");
        // Once info matches, findField returns that field and setValue writes the ad's own info.
        assertEquals("hooked", ad.info);
        raise("params");   // the params bridge's methods have hidden names: a script's call is reported as unknown
        assertTrue(reported("setDepth", before));
    }

    @Test
    public void wrappedListenerReportsCallbackAndForwardsToOriginal() throws Exception {
        start(json("{'onAdView':{'params':['out','view'],'body':[['method',['var','view'],'setAdListener',"
                + "['call',['var','wrapAdListener'],['method',['var','view'],'getAdListener']]]]},"
                + "'onInterstitial':{'params':['out','ad'],'body':[['call',['var','watchFullScreenAd'],['var','ad'],'interstitial']]}}"));
        AdView view = new AdView(RuntimeEnvironment.getApplication());
        StringBuilder heard = new StringBuilder();
        AdListener original = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                heard.append(error);
            }
        };
        view.setAdListener(original);
        raise("onAdView", view);
        // The installed listener is the wrapper, and it exposes the original listener through
        // ValueProvider.
        assertSame(original, ((ValueProvider) view.getAdListener()).getValue());
        LoadAdError error = new LoadAdError(3, "no fill", "test");
        // A failure delivered to the wrapper reaches the original listener and is also reported to
        // the backend with the same text.
        view.getAdListener().onAdFailedToLoad(error);
        assertEquals(String.valueOf(error), heard.toString());
        assertTrue(reported(heard.toString(), 0));

        int before = backend.reports().size();
        raise("onInterstitial", new InterstitialAd());
        // Creating and destroying an activity drives the lifecycle that watchFullScreenAd follows.
        Robolectric.buildActivity(Activity.class).create().destroy();   // the SDK's ad activity opens and closes
        assertTrue(reported("\"values\":[\"\"]", before));   // its shown and closed events (ShowActivityTask)
    }

    static void initialise() throws Exception {
        // Resets the process-wide library state, so each start begins from scratch.
        InitTest.freshStart();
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
        // Idles the main looper between 50 ms waits, so that a listener callback posted to the
        // main thread can run; after 20 s it returns without failing, whatever the outcome.
        while (done.getCount() > 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            done.await(50, TimeUnit.MILLISECONDS);
        }
    }

    /** Whether a report containing text reaches the backend (after the first from) within 10 s. */
    boolean reported(String text, int from) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            List<String> reports = backend.reports();
            // Scans only the reports after index from, rechecking the whole list every 50 ms until
            // the 10 s run out.
            for (String report : reports.subList(from, reports.size())) {
                if (report.contains(text)) {
                    return true;
                }
            }
            Thread.sleep(50);
        }
        return false;
    }
}
