package app.ads;

import android.view.View;
import android.webkit.WebView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

import org.json.JSONObject;

/*
 * Web-event binding of one creative on a bridge (CacheHolder.cache, by cacheKey): the creative's data, the
 * listener its page events go to, and the WebView it was bound to last (cleared on teardown). As a CacheRegistry
 * listener it tracks the WebViews of each root view that appears; their page events go to the listener.
 */
public final class ViewCache extends ScannerBase {
    public JSONObject data;
    public TeeWebListener listener;
    public Reference bindingRef;
    private final WeakHashMap tracked = new WeakHashMap();

    public ViewCache(JSONObject data) {
        this.data = data;
    }

    public final synchronized void update(JSONObject data) {
        if (data != null) {
            this.data = data;
        }
    }

    /** A root view appeared: its WebViews not tracked yet get a ViewTracker reporting here. */
    public final void bind(View root) {
        owner = listener;
        ArrayList found = new ArrayList();
        ViewUtils.collect(root, WebView.class, null, true, false, null, null, found);
        for (Object view : found) {
            if (tracked.put(view, Boolean.TRUE) == null) {
                bindingRef = new WeakReference(view);
                ViewTracker tracker = new ViewTracker(0);
                tracker.filter = new ListFilter(this, 9);
                tracker.attach((WebView) view);
            }
        }
    }

    @Override
    public final String resolveKey(Object contextObj) {
        return null;
    }
}
