// Stand-in for kotlinx.coroutines.CompletableDeferred (renamed): a value completed once; await
// returns it, or suspends the caller until it is completed. Also usable as a completion.
package x6;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.ArrayList;
import java.util.List;

public final class r_2 implements d6.e_2 {
    private static final Object EMPTY = new Object();
    private Object value = EMPTY;
    private final List<d6.e_2> waiters = new ArrayList<>();

    public boolean complete(Object result) {
        List<d6.e_2> resumed;
        synchronized (this) {
            if (value != EMPTY) {
                return false;
            }
            value = result;
            resumed = new ArrayList<>(waiters);
            waiters.clear();
        }
        for (d6.e_2 waiter : resumed) {
            waiter.resumeWith(result);
        }
        return true;
    }

    public synchronized boolean isCompleted() {
        return value != EMPTY;
    }

    public Object await(d6.e_2 cont) {
        Object done;
        synchronized (this) {
            if (value == EMPTY) {
                waiters.add(cont);
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            done = value;
        }
        // Unlike the library's await, a stored kotlin Result failure is thrown here instead of
        // being returned as the value.
        kotlin.ResultKt.throwOnFailure(done);
        return done;
    }

    @Override
    public kotlin.coroutines.CoroutineContext getContext() {
        return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        complete(result);
    }
}
