/*
 * Builds a fixed, ordered registry that maps string keys to lists of NetworkAdapter instances, and
 * checks whether an adapter's SDK class can be loaded in this process. The map is filled once in
 * the static initializer and then exposed read-only through NETWORKS. isClassAvailable answers
 * either from the adapter's getSdkClass result or by loading the adapter's network name with
 * Class.forName. When it loads by name, a flag read from the shared ConfigHolder decides whether
 * the class's static initializers run.
 */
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
    public static final List DESIREDCLASSES = Arrays.asList(new String[]{StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", "")});
    /**
     * Keeps the insertion order of the static initializer, because it is built from a
     * LinkedHashMap and then wrapped, so iteration visits the three groups in the order they are
     * added below.
     */
    public static final Map NETWORKS;

    static {
        // A LinkedHashMap is used so that iteration order matches the order of the puts and
        // addEntry calls below.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String entry = StringFog.decrypt("", "");
        // The string returned by each addEntry call is fed into the next one, so these calls must
        // stay in this order; the final result in each chain becomes the key of the put that ends
        // it.
        entry = StringUtils.addEntry(new NetworkAdapter[0], linkedHashMap, entry, "", "");
        entry = StringUtils.addEntry(new NetworkAdapter[0], linkedHashMap, entry, "", "");
        entry = StringUtils.addEntry(new NetworkAdapter[0], linkedHashMap, entry, "", "");
        entry = StringUtils.addEntry(new NetworkAdapter[0], linkedHashMap, entry, "", "");
        entry = StringUtils.addEntry(new NetworkAdapter[0], linkedHashMap, entry, "", "");
        entry = StringUtils.addEntry(new NetworkAdapter[0], linkedHashMap, entry, "", "");
        entry = StringUtils.addEntry(new NetworkAdapter[0], linkedHashMap, entry, "", "");
        entry = StringUtils.addEntry(new NetworkAdapter[0], linkedHashMap, entry, "", "");
        // The last addEntry result in this chain becomes the key, and its value is a two-element
        // list with an AdapterInfo and a PangleAdapterInfo, both built with 1.
        linkedHashMap.put(StringUtils.addEntry(new NetworkAdapter[0], linkedHashMap, entry, "", ""),
                Arrays.asList(new NetworkAdapter[]{new AdapterInfo(1), new PangleAdapterInfo(1)}));
        String entry2 = StringFog.decrypt("", "");
        entry2 = StringUtils.addEntry(new NetworkAdapter[0], linkedHashMap, entry2, "", "");
        entry2 = StringUtils.addEntry(new NetworkAdapter[0], linkedHashMap, entry2, "", "");
        entry2 = StringUtils.addEntry(new NetworkAdapter[0], linkedHashMap, entry2, "", "");
        entry2 = StringUtils.addEntry(new NetworkAdapter[0], linkedHashMap, entry2, "", "");
        entry2 = StringUtils.addEntry(new NetworkAdapter[0], linkedHashMap, entry2, "", "");
        entry2 = StringUtils.addEntry(new NetworkAdapter[0], linkedHashMap, entry2, "", "");
        entry2 = StringUtils.addEntry(new NetworkAdapter[0], linkedHashMap, entry2, "", "");
        entry2 = StringUtils.addEntry(new NetworkAdapter[0], linkedHashMap, entry2, "", "");
        entry2 = StringUtils.addEntry(new NetworkAdapter[0], linkedHashMap, entry2, "", "");
        entry2 = StringUtils.addEntry(new NetworkAdapter[0], linkedHashMap, entry2, "", "");
        entry2 = StringUtils.addEntry(new NetworkAdapter[0], linkedHashMap, entry2, "", "");
        linkedHashMap.put(StringUtils.addEntry(new NetworkAdapter[0], linkedHashMap, entry2, "", ""),
                Arrays.asList(new NetworkAdapter[]{new SmaatoNetworkAdapter()}));
        String entry3 = StringFog.decrypt("", "");
        entry3 = StringUtils.addEntry(new NetworkAdapter[0], linkedHashMap, entry3, "", "");
        linkedHashMap.put(StringUtils.addEntry(new NetworkAdapter[0], linkedHashMap, entry3, "", ""),
                Arrays.asList(new NetworkAdapter[]{new MobileAdsAdapter()}));
        // Collections.unmodifiableMap returns a read-only view, so any put or remove through
        // NETWORKS throws UnsupportedOperationException; the backing map is referenced nowhere
        // else after this line.
        NETWORKS = Collections.unmodifiableMap(linkedHashMap);
    }

    public static boolean isClassAvailable(NetworkAdapter networkAdapter) {
        try {
            // In this branch availability means only that getSdkClass returned a non-null class;
            // the loading steps below are not reached.
            if (!StringUtils.class.getName().equals("")) {
                return networkAdapter.getSdkClass() != null;
            }
            String networkName = networkAdapter.getNetworkName();
            ConfigHolder holder = AppContainer.configHolder();
            JSONObject config;
            // The config object is read while holding the holder's monitor, so a concurrent
            // replacement of holder.values is seen either whole or not at all.
            synchronized (holder) {
                config = (JSONObject) holder.values;
            }
            // With no config, or with the flag stored under skipInitializationKey missing or
            // false, the one-argument forName loads and initializes the class, running its static
            // initializers.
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
