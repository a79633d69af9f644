/*
 * Keeps one shared AdInfoCollector behind the static instance. initialize builds and starts it
 * under lock only while none exists. reset clears it along with the SessionStore token and active
 * flag.
 */
package app.ads;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ConcurrentHashMap;

public final class SdkManager {
    public static final String sdkKey = StringFog.decrypt("", "");
    public static final SdkManager instance = new SdkManager();

    public final Object lock = new Object();

    /**
     * Volatile so that threads reading it without the lock see the collector once it is published.
     */
    public volatile AdInfoCollector sdk;

    public void reset() {
        synchronized (lock) {
            sdk = null;
            SessionStore session = SessionStore.instance;
// The manager lock is always taken before the session monitor. Keep this order to avoid deadlock.
synchronized (session) {
            session.token = null;
            session.active = false;
}
        }
    }

    public void initialize(Context context, String s) {
    synchronized (lock) {
            // Once sdk is set, further calls do nothing and their string argument is ignored until
            // reset.
            if (sdk == null) {
                        String str = StringUtils.normalize(s);
                        SdkConfig config = new SdkConfig(IronSourceAdQuality.getSDKVersion(), str);
                        AdInfoCollector collector = new AdInfoCollector(config);
                        SdkKeyStore keyStore = SdkKeyStore.of(sdkKey);
                        ((ConcurrentHashMap) collector.registry.entries).put(Integer.valueOf(1), keyStore);
                         // sdk is assigned only after init returns, so if init throws, sdk stays
                         // null and the next call retries.
                         collector.init(context);
                         sdk = collector;
            }
    }
    }
}
