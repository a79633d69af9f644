package app.ads;

/**
 * Describes one ad-network SDK the library can hook: the SDK class whose presence marks the network as installed
 * (by name for the by-name detection path, as a class literal for the direct path) and the factory of the hook
 * adapter that is started once the network is detected.
 */
public abstract class NetworkAdapter {

    /** The fully qualified name of the SDK class that marks the network as present (null switches the entry off). */
    public abstract String getNetworkName();

    /** The SDK class that marks the network as present; throws NoClassDefFoundError or returns null when absent. */
    public abstract Class getSdkClass();

    /** The hidden key of the network's hook definition version; null when the network has none. */
    public String getVersion() {
        return null;
    }

    /** Creates the hook adapter for this network. */
    public abstract AdapterBase createAdapter();
}
