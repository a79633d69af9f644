// Stand-in for MulticastFileObserver's dispose handle (renamed): removes the listener from the
// directory's observer and stops watching when none is left.
package r0;

public final class x0_2 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final String a;
    public final kotlin.jvm.functions.Function1<String, ?> b;

    public x0_2(int variant, String path, kotlin.jvm.functions.Function1<String, ?> listener) {
        this.a = path;
        this.b = listener;
    }

    @Override
    public kotlin.Unit invoke() {
        synchronized (y0_2.b) {
            y0_2 observer = y0_2.c.get(a);
            if (observer != null) {
                observer.a.remove(b);
                if (observer.a.isEmpty()) {
                    y0_2.c.remove(a);
                    observer.stopWatching();
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
