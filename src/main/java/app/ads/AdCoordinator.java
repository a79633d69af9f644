/*
 * Holds what one coordinator instance needs: its own new config store and state tracker, an
 * unmodifiable copy of the given sources list, and a single-thread executor, plus one static
 * read-only table mapping keys to code 1 or 2.
 */
package app.ads;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdCoordinator {
    public static final Map codes;
    public final Context context;
    public final ConfigStore store;
    public final StateTracker tracker;
    public final List sources;
    public final ExecutorService executor;

    public AdCoordinator(Context context, List sources) {
        ConfigStore store = new ConfigStore();
        StateTracker tracker = new StateTracker();
        this.context = context;
        this.store = store;
        this.tracker = tracker;
        // The list is copied before it is wrapped, so later changes to the caller's list do not
        // show through here.
        this.sources = Collections.unmodifiableList(new ArrayList(sources));
        // One worker thread, so tasks submitted here run one at a time, in submit order.
        this.executor = Executors.newSingleThreadExecutor();
    }

    static {
        HashMap map = new HashMap();
        Integer one = 1;
        Integer two = 2;
        map.put(StringFog.decrypt("", ""), one);
        map.put(StringFog.decrypt("", ""), two);
        map.put(StringFog.decrypt("", ""), one);
        map.put(StringFog.decrypt("", ""), two);
        codes = Collections.unmodifiableMap(map);
    }
}
