/*
 * Checks that initialising the library through the IronSourceAdQuality facade, against a local
 * backend that serves an empty JSON config, ends in the listener's success callback. freshStart
 * clears the controller singleton, the broadcast hub, the SDK manager state and the config flag.
 * This lets a later test, such as ViewsTest, start the library again in the same process. The test
 * thread waits on a latch and pumps the Robolectric main looper between waits, so work posted to
 * the main thread can run.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.LocalBackend;
import settings.SettingsSource;

@RunWith(RobolectricTestRunner.class)
public class InitTest {

    /** A new start of the library: drops its process-wide state (controller, broadcast hub, integrity, config state). */
    static void freshStart() throws Exception {
        // The field is reached by reflection, so setAccessible must come before set; the null
        // receiver works because the field is static.
        java.lang.reflect.Field instance = AdQualityController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        LocalBroadcastHub.instance = null;
        SdkManager.instance.reset();
        synchronized (AppContainer.configHolder()) {
            AppContainer.configHolder().initialized = false;
        }
    }

    @Test
    public void initialiseThroughFacadeTellsListenerSuccess() throws Exception {
        LocalBackend backend = new LocalBackend("{}");
        try {
            SettingsSource.setBaseUrl(backend.url());
            CountDownLatch done = new CountDownLatch(1);
            StringBuilder heard = new StringBuilder();
            // Both callbacks count the latch down, so a failure also ends the wait early. The text
            // the failure appends, such as the error, ": " and the message, then shows up as the
            // actual value in the assertion below.
            IronSourceAdQuality.initialize(RuntimeEnvironment.getApplication(), "test-app-key",
                    new ISAdQualityConfig.Builder().setUserId("user-1").build(), new ISAdQualityInitListener() {
                        @Override
                        public void adQualitySdkInitSuccess() {
                            heard.append("success");
                            done.countDown();
                        }

                        @Override
                        public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                            heard.append(error).append(": ").append(message);
                            done.countDown();
                        }
                    });
            // The test waits at most 20 seconds, idling the main looper and then waiting 50 ms on
            // the latch each round. If neither callback fires in time, heard stays empty and the
            // assertion fails.
            long end = System.currentTimeMillis() + 20000;
            while (done.getCount() > 0 && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                done.await(50, TimeUnit.MILLISECONDS);
            }
            assertEquals("success", heard.toString());
        } finally {
            // The backend stops even when the assertion throws, so its server is not left running
            // for later tests.
            backend.stop();
        }
    }
}
