// Stand-in for MulticastFileObserver's dispose handle (renamed): removes the listener from the
// directory's observer and stops watching when none is left.
package r0;

public final class x0_2 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final String path;
    public final kotlin.jvm.functions.Function1<String, ?> listener;

    public x0_2(int variant, String path, kotlin.jvm.functions.Function1<String, ?> listener) {
        this.path = path;
        this.listener = listener;
    }

    @Override
    public kotlin.Unit invoke() {
        synchronized (y0_2.lock) {
            y0_2 observer = y0_2.observers.get(path);
            if (observer != null) {
                observer.listeners.remove(listener);
                if (observer.listeners.isEmpty()) {
                    y0_2.observers.remove(path);
                    observer.stopWatching();
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
