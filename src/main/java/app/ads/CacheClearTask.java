package app.ads;

import java.util.ArrayList;
import java.util.Iterator;

public final class CacheClearTask extends BaseHandler {
    public final CacheHolder cache;
    public final int kind;

    public CacheClearTask(CacheHolder cache, int kind) {
        super();
        this.kind = kind;
        this.cache = cache;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                ArrayList scanners = new ArrayList(cache.scanners.values());
                cache.scanners.clear();
                Iterator it = scanners.iterator();
                while (it.hasNext()) {
                    ViewScanner viewScanner = (ViewScanner) it.next();
                    viewScanner.release();
                }
                break;
            case 1:
                ArrayList viewCaches = new ArrayList(cache.cache.values());
                cache.cache.clear();
                Iterator it2 = viewCaches.iterator();
                while (it2.hasNext()) {
                    ViewCache viewCache = (ViewCache) it2.next();
                    viewCache.bindingRef = null;
                    viewCache.owner = null;
                    CacheRegistry.getInstance().unregister(viewCache);
                }
                break;
            default:
                ArrayList items = new ArrayList(cache.items.values());
                cache.items.clear();
                Iterator it3 = items.iterator();
                while (it3.hasNext()) {
                    CacheItem cacheItem = (CacheItem) it3.next();
                    cacheItem.data = null;
                    cacheItem.listener = null;
                    Pool pool = Pool.getInstance();
                    synchronized (pool) {
                        pool.items.remove(cacheItem);
                    }
                }
                break;
        }
    }
}
