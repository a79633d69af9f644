package example;

import android.app.Application;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.LocalBackend;
import settings.SettingsSource;

/**
 * Plays the host app under Robolectric: starts the backend stand-in, initialises the library, sets a segment and
 * prints what the init listener heard and what the backend received.
 * Start: mvn -q process-test-classes exec:exec@example
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(ExampleHost.class);
        result.getFailures().forEach(f -> System.out.println("FAILED: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void runHost() throws Exception {
        LocalBackend backend = new LocalBackend("{\"enabled\":true}");
        try {
            SettingsSource.setBaseUrl(backend.url());
            Application app = RuntimeEnvironment.getApplication();
            CountDownLatch done = new CountDownLatch(1);
            StringBuilder heard = new StringBuilder();
            ISAdQualityConfig config = new ISAdQualityConfig.Builder()
                    .setUserId("example-user")
                    .setLogLevel(ISAdQualityLogLevel.INFO)
                    .build();
            IronSourceAdQuality.initialize(app, "example-app-key", config, new ISAdQualityInitListener() {
                @Override
                public void adQualitySdkInitSuccess() {
                    heard.append("init success");
                    done.countDown();
                }

                @Override
                public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                    heard.append("init failed: ").append(error).append(' ').append(message);
                    done.countDown();
                }
            });
            IronSourceAdQuality.setUserSegment(new ISAdQualitySegment.Builder()
                    .setSegmentName("vip").setAge(30).setIsPaying(true).build());
            long end = System.currentTimeMillis() + 20000;
            while (done.getCount() > 0 && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                done.await(50, TimeUnit.MILLISECONDS);
            }
            System.out.println("SDK version " + IronSourceAdQuality.getSDKVersion());
            System.out.println("Init listener heard: " + (heard.length() == 0 ? "nothing" : heard));
            Thread.sleep(1000);
            ShadowLooper.idleMainLooper();
            System.out.println("Backend received:");
            for (String report : backend.reports()) {
                System.out.println("  " + report);
            }
        } finally {
            backend.stop();
        }
    }
}
