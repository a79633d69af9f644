// Stand-in for androidx.datastore.core.MulticastFileObserver (renamed): one FileObserver per directory
// (observers maps the path to it, lock guards that map) telling every listener the name of a changed file.
package r0;

import android.os.FileObserver;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class y0_2 extends FileObserver {
    public static final Object lock = new Object();
    public static final HashMap<String, y0_2> observers = new HashMap<>();
    public final CopyOnWriteArrayList<kotlin.jvm.functions.Function1<String, ?>> listeners = new CopyOnWriteArrayList<>();

    @SuppressWarnings("deprecation")
    public y0_2(String path) {
        super(path, FileObserver.MOVED_TO | FileObserver.CLOSE_WRITE);
    }

    @Override
    public void onEvent(int event, String path) {
        for (kotlin.jvm.functions.Function1<String, ?> listener : listeners) {
            listener.invoke(path);
        }
    }
}
