package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class AdapterRegistry {
    public static final String KEY = StringFog.decrypt("", "");
    public static final List DESIRED_CLASSES = Arrays.asList(new String[]{StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", "")});
    public static final Map NETWORKS;

    static {
        LinkedHashMap networks = new LinkedHashMap();
        String entry = StringFog.decrypt("", "");
        entry = StringUtils.addEntry(new NetworkAdapter[0], networks, entry, "", "");
        entry = StringUtils.addEntry(new NetworkAdapter[0], networks, entry, "", "");
        entry = StringUtils.addEntry(new NetworkAdapter[0], networks, entry, "", "");
        entry = StringUtils.addEntry(new NetworkAdapter[0], networks, entry, "", "");
        entry = StringUtils.addEntry(new NetworkAdapter[0], networks, entry, "", "");
        entry = StringUtils.addEntry(new NetworkAdapter[0], networks, entry, "", "");
        entry = StringUtils.addEntry(new NetworkAdapter[0], networks, entry, "", "");
        entry = StringUtils.addEntry(new NetworkAdapter[0], networks, entry, "", "");
        networks.put(StringUtils.addEntry(new NetworkAdapter[0], networks, entry, "", ""),
                Arrays.asList(new NetworkAdapter[]{new AdapterInfo(1), new PangleAdapterInfo(1)}));
        String entry2 = StringFog.decrypt("", "");
        entry2 = StringUtils.addEntry(new NetworkAdapter[0], networks, entry2, "", "");
        entry2 = StringUtils.addEntry(new NetworkAdapter[0], networks, entry2, "", "");
        entry2 = StringUtils.addEntry(new NetworkAdapter[0], networks, entry2, "", "");
        entry2 = StringUtils.addEntry(new NetworkAdapter[0], networks, entry2, "", "");
        entry2 = StringUtils.addEntry(new NetworkAdapter[0], networks, entry2, "", "");
        entry2 = StringUtils.addEntry(new NetworkAdapter[0], networks, entry2, "", "");
        entry2 = StringUtils.addEntry(new NetworkAdapter[0], networks, entry2, "", "");
        entry2 = StringUtils.addEntry(new NetworkAdapter[0], networks, entry2, "", "");
        entry2 = StringUtils.addEntry(new NetworkAdapter[0], networks, entry2, "", "");
        entry2 = StringUtils.addEntry(new NetworkAdapter[0], networks, entry2, "", "");
        entry2 = StringUtils.addEntry(new NetworkAdapter[0], networks, entry2, "", "");
        networks.put(StringUtils.addEntry(new NetworkAdapter[0], networks, entry2, "", ""),
                Arrays.asList(new NetworkAdapter[]{new SmaatoNetworkAdapter()}));
        String entry3 = StringFog.decrypt("", "");
        entry3 = StringUtils.addEntry(new NetworkAdapter[0], networks, entry3, "", "");
        networks.put(StringUtils.addEntry(new NetworkAdapter[0], networks, entry3, "", ""),
                Arrays.asList(new NetworkAdapter[]{new MobileAdsAdapter()}));
        NETWORKS = Collections.unmodifiableMap(networks);
    }

    public static boolean isClassAvailable(NetworkAdapter adapter) {
        try {
            if (!StringUtils.class.getName().equals("")) {
                return adapter.getSdkClass() != null;
            }
            String networkName = adapter.getNetworkName();
            ConfigHolder holder = AppContainer.configHolder();
            JSONObject config;
            synchronized (holder) {
                config = (JSONObject) holder.values;
            }
            if (config == null || !config.optBoolean(holder.skipInitializationKey, false)) {
                Class.forName(networkName);
                return true;
            }
            // Load the class without running its static initializers
            Class.forName(networkName, false, AdapterRegistry.class.getClassLoader());
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }
}
