// Stand-in for androidx.work.CoroutineWorker: only getForegroundInfo, in continuation-passing form.
package androidx.work;

public abstract class CoroutineWorker {
    public Object getForegroundInfo(d6.e_2 cont) {
        throw new IllegalStateException("Not implemented");
    }
}
