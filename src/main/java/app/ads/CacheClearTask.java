/*
 * Empties one of three collections held by a CacheHolder and releases each removed entry, with the
 * constructor's kind choosing which one. Kind 0 clears scanners and calls release on each
 * ViewScanner. Kind 1 clears cache, drops each ViewCache's bindingRef and owner, and unregisters
 * it from CacheRegistry. Any other kind clears items, nulls each CacheItem's data and listener,
 * and removes it from the shared Pool under the pool's lock.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Iterator;

public final class CacheClearTask extends BaseHandler {
    public final CacheHolder cache;
    public final int kind;

    public CacheClearTask(CacheHolder cacheHolder, int i) {
        super();
        this.kind = i;
        this.cache = cacheHolder;
    }

    @Override // app.ads.BaseHandler
    public final void execute() {
        // Only 0 and 1 are named cases, so every other value, negative ones included, falls
        // through to clearing items.
        switch (this.kind) {
            case 0:
                CacheHolder cacheHolder = this.cache;
                // The values are copied into a list before the map is cleared, so the entries are
                // released after the map is already empty and the map is not modified while being
                // iterated.
                ArrayList arrayList = new ArrayList(cacheHolder.scanners.values());
                cacheHolder.scanners.clear();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ViewScanner viewScanner = (ViewScanner) it.next();
                    viewScanner.release();
                }
                break;
            case 1:
                CacheHolder cacheHolder2 = this.cache;
                ArrayList arrayList2 = new ArrayList(cacheHolder2.cache.values());
                cacheHolder2.cache.clear();
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    ViewCache viewCache = (ViewCache) it2.next();
                    // Nulling both references lets the view binding and owner be collected even if
                    // something still holds the ViewCache.
                    viewCache.bindingRef = null;
                    viewCache.owner = null;
                    CacheRegistry.getInstance().unregister(viewCache);
                }
                break;
            default:
                CacheHolder cacheHolder3 = this.cache;
                ArrayList arrayList3 = new ArrayList(cacheHolder3.items.values());
                cacheHolder3.items.clear();
                Iterator it3 = arrayList3.iterator();
                while (it3.hasNext()) {
                    CacheItem cacheItem = (CacheItem) it3.next();
                    cacheItem.data = null;
                    cacheItem.listener = null;
                    Pool pool = Pool.getInstance();
                    // Removal happens inside synchronized(pool), so it does not interleave with
                    // other code that locks the same Pool instance around pool.items.
                    synchronized (pool) {
                        pool.items.remove(cacheItem);
                    }
                }
                break;
        }
    }
}
