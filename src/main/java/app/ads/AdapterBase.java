package app.ads;

import java.util.HashMap;

/**
 * The hook adapter of one ad network: the table of native functions its hook script may call, the resolver from
 * a hook-script key to an SDK class, and the SDK version the script is chosen by.
 */
public abstract class AdapterBase {
    public final String name;

    public AdapterBase(String name) {
        this.name = name;
    }

    /**
     * Native functions the network's hook script can call, by name: those of the network named {@link #name} and
     * the view natives.
     */
    public HashMap getAdapters() {
        HashMap functions = NativeFunctions.forNetwork(name, this);
        NativeFunctions.addViewFunctions(functions);
        return functions;
    }

    /** Resolves a hook-script class key to the SDK class it stands for; null when the key is unknown. */
    public Class findClassByName(String className) {
        return null;
    }

    /** The version of the network SDK in the app; null when unknown. */
    public String getSdkVersion() {
        return null;
    }

    /** The first segment of the SDK version, e.g. "21" for "21.3.0"; null when the version is unknown. */
    public String getMajorVersion() {
        String version = getSdkVersion();
        if (version == null) {
            return null;
        }
        int dot = version.indexOf('.');
        return dot < 0 ? version : version.substring(0, dot);
    }
}
