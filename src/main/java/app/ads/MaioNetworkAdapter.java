/*
 * Adapter for one ad network SDK. It registers a single named callbacks object, resolves a fixed
 * set of string keys to that SDK's classes, and reports the SDK's version. The keys are held as
 * constants that StringFog.decrypt produces when the class loads.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioNetworkAdapter extends AdapterBase {
    public final static String adapterName = StringFog.decrypt("", "");

    public final static String mainClassKey = StringFog.decrypt("", "");

    public final static String instanceKey = StringFog.decrypt("", "");

    public final static String listenerKey = StringFog.decrypt("", "");

    public final static String listenerInterfaceKey = StringFog.decrypt("", "");

    public final static String fullscreenActivityAltKey = StringFog.decrypt("", "");

    public final static String fullscreenActivityKey = StringFog.decrypt("", "");

    public final static String htmlActivityKey = StringFog.decrypt("", "");

    public final static String htmlActivityAltKey = StringFog.decrypt("", "");

    public MaioNetworkAdapter(String objectToProbe) {
        super(objectToProbe);
    }

    /**
     * Returns a new map on each call with one entry: the adapter name mapped to a new callbacks
     * object.
     */
    @Override
    public final HashMap getAdapters() {
        HashMap functions = new HashMap();
        functions.put(adapterName, new MaioAdapterCallbacks());
        return functions;
    }

    @Override
    public final Class findClassByName(String className) {
        // Switches on the key's hash first, then confirms with equals, so a different string with
        // the same hash falls through to null instead of returning a wrong class.
        switch (className.hashCode()) {
            case -278703286:
                if (className.equals(listenerKey)) {
                    return MaioAdsListener.class;
                }
                break;
            case -1799290762:
                if (className.equals(mainClassKey)) {
                    return MaioAds.class;
                }
                break;
            case -1303622385:
                if (className.equals(listenerInterfaceKey)) {
                    return MaioAdsListenerInterface.class;
                }
                break;
            case -1455130644:
                if (className.equals(fullscreenActivityKey)) {
                    return AdFullscreenActivity.class;
                }
                break;
            case -1069735125:
                if (className.equals(instanceKey)) {
                    return MaioAdsInstance.class;
                }
                break;
            case 357386522:
                if (className.equals(htmlActivityKey)) {
                    return HtmlBasedAdActivity.class;
                }
                break;
            // The alternate fullscreen key resolves to the same activity class as the primary
            // fullscreen key.
            case 1819361677:
                if (className.equals(fullscreenActivityAltKey)) {
                    return AdFullscreenActivity.class;
                }
                break;
            // The alternate HTML key resolves to the same activity class as the primary HTML key.
            case 1914325723:
                if (className.equals(htmlActivityAltKey)) {
                    return HtmlBasedAdActivity.class;
                }
        }
        // Keys outside the eight known ones return null.
        return null;
    }

    @Override
    public final String getSdkVersion() {
        // Asks the SDK itself, so the value follows whichever SDK build is linked.
        return MaioAds.getSdkVersion();
    }
}
