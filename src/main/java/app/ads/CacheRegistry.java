package app.ads;

import android.app.Activity;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks the app's root views (window decor views) and tells its listeners when one appears or goes away: a
 * {@link LayoutListener} (kind 1) hears {@code onViewAdded/onViewRemoved}, a {@link ViewObserver} is handed each root
 * view to observe, a {@link ViewCache} binds the WebViews in it. The roots are re-read whenever an activity resumes
 * or pauses (it sits in the lifecycle {@link Pool}).
 */
public final class CacheRegistry extends LifecycleBase {
    private static CacheRegistry instance;

    /** The tracked root views, as {@code WeakReference<View>}; touched on the main thread. */
    public final ArrayList views = new ArrayList();
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public static synchronized CacheRegistry getInstance() {
        if (instance == null) {
            instance = new CacheRegistry();
            Pool pool = Pool.getInstance();
            synchronized (pool) {
                pool.items.add(instance);
            }
        }
        return instance;
    }

    public void register(Object listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (listener instanceof ViewObserver) {
            MainThreadPoster.post(new ActionTask(21, this, listener));
        } else {
            MainThreadPoster.post(new ReplayTask(this, listener));
        }
        refresh();
    }

    public void unregister(Object listener) {
        listeners.remove(listener);
    }

    /** Tells every listener that {@code view} was added ({@code added}) or removed. */
    public void dispatch(View view, boolean added) {
        for (Object listener : listeners) {
            tell(listener, view, added);
        }
    }

    static void tell(Object listener, View view, boolean added) {
        if (listener instanceof LayoutListener) {
            if (added) {
                ((LayoutListener) listener).onViewAdded(view);
            } else {
                ((LayoutListener) listener).onViewRemoved(view);
            }
        } else if (listener instanceof ViewObserver && added) {
            ((ViewObserver) listener).observe(view);
        } else if (listener instanceof ViewCache && added) {
            ((ViewCache) listener).bind(view);
        }
    }

    /** Re-reads the root views on the main thread and posts the difference (ActionTask default kind). */
    public void refresh() {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                new ActionTask(24, new CacheUpdate(CacheRegistry.this), currentRoots()).run();
            }
        });
    }

    /** The window root views: all of them through the window manager when readable, else the current activity's. */
    static ArrayList currentRoots() {
        ArrayList roots = new ArrayList();
        try {
            Class global = Class.forName("android.view.WindowManagerGlobal");
            Method getInstance = global.getMethod("getInstance");
            Field field = global.getDeclaredField("mViews");
            field.setAccessible(true);
            Object list = field.get(getInstance.invoke(null));
            if (list instanceof List) {
                for (Object v : (List) list) {
                    if (v instanceof View) {
                        roots.add(v);
                    }
                }
            } else if (list instanceof View[]) {
                for (View v : (View[]) list) {
                    if (v != null) {
                        roots.add(v);
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        if (roots.isEmpty()) {
            Reference ref = Pool.getInstance().activityRef;
            Activity activity = ref != null ? (Activity) ref.get() : null;
            if (activity != null && activity.getWindow() != null) {
                roots.add(activity.getWindow().getDecorView());
            }
        }
        return roots;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        refresh();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        refresh();
    }

    /** Hands the views already tracked to a newly registered listener. */
    static final class ReplayTask implements Runnable {
        final CacheRegistry registry;
        final Object listener;

        ReplayTask(CacheRegistry registry, Object listener) {
            this.registry = registry;
            this.listener = listener;
        }

        @Override
        public void run() {
            for (Object o : new ArrayList(registry.views)) {
                View view = (View) ((WeakReference) o).get();
                if (view != null) {
                    tell(listener, view, true);
                }
            }
        }
    }
}
