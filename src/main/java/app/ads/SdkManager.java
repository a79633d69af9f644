package app.ads;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class SdkManager {
    public static final String sdkKey = StringFog.decrypt("", "");
    public static final SdkManager instance = new SdkManager();

    public final Object lock = new Object();

    public volatile AdInfoCollector sdk;

    public void reset() {
        synchronized (lock) {
            sdk = null;
            SessionStore session = SessionStore.instance;
synchronized (session) {
            session.token = null;
            session.active = false;
}
        }
    }

    public void initialize(Context context, String key) {
    synchronized (lock) {
            if (sdk == null) {
                        SdkConfig config = new SdkConfig(IronSourceAdQuality.getSDKVersion(), StringUtils.normalize(key));
                        AdInfoCollector collector = new AdInfoCollector(config);
                        SdkKeyStore keyStore = SdkKeyStore.of(sdkKey);
                        collector.registry.entries.put(Integer.valueOf(1), keyStore);
                         collector.init(context);
                         sdk = collector;
            }
    }
    }
}
