package app.ads;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/*
 * Multi-kind task:
 *  0, 1, 6  the later half of a tee (secondary EventSender): page changed / loaded with extra / started;
 *  2  runs one id source (manager, sourceName, context, source), then next;
 *  3  the rest of an id-source chain (manager, context, sources, sourceNames, next): TaskRunnable2 13;
 *  4  interact: on a bridge, binds the rule's payload to a click item whose clicks go to the listener
 *     (filtered by the click task) and adds the processor's activity callbacks to the lifecycle pool.
 */
public final class GenericTask extends BaseHandler {
    public final int kind;
    public final Object manager;
    public final Object context;
    public final Object sources;
    public final Object sourceNames;
    public final Object next;

    public GenericTask(Object bridge, Object payload, Object clickTask, Object listener, Object callbacks) {
        this(bridge, payload, clickTask, listener, callbacks, 4);
    }

    public GenericTask(Object a, Object b, Object c, Object d, Object e, int kind) {
        this.kind = kind;
        this.manager = a;
        if (kind == 2) {
            this.sourceNames = b;
            this.context = c;
            this.sources = d;
        } else {
            this.context = b;
            this.sources = c;
            this.sourceNames = d;
        }
        this.next = e;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0:
                ((EventSender) manager).onPageChanged((JSONObject) context, (WebView) sources, (ProbeWebViewClient) sourceNames, (View) next);
                return;
            case 1:
                ((EventSender) manager).onPageLoadedWithExtra((JSONObject) context, (WebView) sources, (ProbeWebViewClient) sourceNames, (View) next);
                return;
            case 6:
                ((EventSender) manager).onPageStarted((JSONObject) context, (WebView) sources, (ViewCallback) sourceNames, (View) next);
                return;
            case 2: {
                try {
                    ((Source) sources).load((AdManager) manager, (String) sourceNames, (Context) context);
                } finally {
                    if (next != null) {
                        MainThreadPoster.post((Runnable) next);
                    }
                }
                return;
            }
            case 3:
                new TaskRunnable2(this, 13).run();
                return;
            default: {
                CacheHolder bridge = (CacheHolder) manager;
                JSONObject payload = (JSONObject) context;
                CacheItem item = new CacheItem(payload, sourceNames, sources);
                synchronized (bridge) {
                    bridge.items.put(CacheHolder.cacheKey(bridge, payload), item);
                }
                Pool pool = Pool.getInstance();
                synchronized (pool) {
                    pool.items.add(item);
                    if (next != null && !pool.items.contains(next)) {
                        pool.items.add(next);
                    }
                }
            }
        }
    }
}
