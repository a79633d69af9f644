package app.ads;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/*
 * Multi-kind task:
 *  4  inspect: on a bridge (CacheHolder), starts a ViewScanner for the rule's payload whose found views
 *     and page events go to the listener (a tee of two BridgeHandlers, or a script's ViewListener); client
 *     filters the views;
 *  5  the later half of a tee: the page was refreshed (secondary.onPageRefreshed);
 *  17 starts a network's hooks (TaskRunnable2 17): manager, request, adUnitId.
 */
public final class AdTask extends BaseHandler {
    public final int kind;
    public final Object manager;
    public final Object request;
    public final Object adUnitId;
    public final Object listener;
    public final Object view;
    public final boolean flag;

    public AdTask(Object bridge, Object payload, Object client, Object listener, int kind) {
        this.kind = kind;
        this.manager = bridge;
        this.request = payload;
        this.adUnitId = client;
        this.listener = listener;
        this.view = null;
        this.flag = false;
    }

    public AdTask(int kind, Object secondary, Object payload, Object webView, Object view, boolean flag) {
        this.kind = kind;
        this.manager = secondary;
        this.request = payload;
        this.adUnitId = webView;
        this.listener = null;
        this.view = view;
        this.flag = flag;
    }

    public AdTask(AdManager manager, AdRequest request, String adUnitId) {
        this.kind = 17;
        this.manager = manager;
        this.request = request;
        this.adUnitId = adUnitId;
        this.listener = null;
        this.view = null;
        this.flag = false;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 4: {
                CacheHolder bridge = (CacheHolder) manager;
                JSONObject payload = (JSONObject) request;
                ViewScanner scanner = new ViewScanner(payload, (ClientRegistry) adUnitId);
                scanner.owner = listener;
                scanner.bridge = bridge;
                String key = CacheHolder.cacheKey(bridge, payload);
                ViewScanner previous;
                synchronized (bridge) {
                    previous = (ViewScanner) bridge.scanners.put(key, scanner);
                }
                if (previous != null) {
                    previous.release();
                }
                return;
            }
            case 5:
                ((EventSender) manager).onPageRefreshed((JSONObject) request, (WebView) adUnitId, (View) view);
                return;
            default:
                new TaskRunnable2(this, 17).run();
        }
    }
}
