// Stand-in for androidx.datastore.core.MulticastFileObserver (renamed): one FileObserver per directory
// (c maps the path to it, b is its lock) telling every listener (a) the name of a changed file.
package r0;

import android.os.FileObserver;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class y0_2 extends FileObserver {
    public static final Object b = new Object();
    public static final HashMap<String, y0_2> c = new HashMap<>();
    public final CopyOnWriteArrayList<kotlin.jvm.functions.Function1<String, ?>> a = new CopyOnWriteArrayList<>();

    @SuppressWarnings("deprecation")
    public y0_2(String path) {
        super(path, FileObserver.MOVED_TO | FileObserver.CLOSE_WRITE);
    }

    @Override
    public void onEvent(int event, String path) {
        for (kotlin.jvm.functions.Function1<String, ?> listener : a) {
            listener.invoke(path);
        }
    }
}
