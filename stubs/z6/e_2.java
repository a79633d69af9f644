// Stand-in for kotlinx.coroutines.channels.BufferedChannel (renamed): a queue that can be closed.
// trySend answers Unit, a k_2 when full or a j_2 when closed; send throws the close cause once closed.
package z6;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class e_2 implements v_2 {
    private final ArrayDeque<Object> queue = new ArrayDeque<>();
    private final int capacity;
    private final List<Runnable> closeHandlers = new ArrayList<>();
    private boolean closed;
    public Throwable closeCause;

    public e_2(int capacity) {
        this.capacity = capacity;
    }

    public synchronized Object trySend(Object element) {
        if (closed) {
            return new j_2(closeCause);
        }
        if (capacity >= 0 && queue.size() >= Math.max(capacity, 1)) {
            return new k_2();
        }
        queue.add(element == null ? b7.c_2.NULL : element);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object send(d6.e_2 cont, Object element) {
        synchronized (this) {
            if (closed) {
                kotlin.ResultKt.throwOnFailure(kotlin.ResultKt.createFailure(closeCause != null ? closeCause : new o_2("Channel was closed")));
            }
            queue.add(element == null ? b7.c_2.NULL : element);
        }
        return kotlin.Unit.INSTANCE;
    }

    /** The next queued value (b7.c_2.NULL stands for null), or null when the queue is empty. */
    public synchronized Object poll() {
        return queue.poll();
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    public void close(Throwable cause) {
        List<Runnable> handlers;
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
            closeCause = cause;
            handlers = new ArrayList<>(closeHandlers);
            closeHandlers.clear();
        }
        for (Runnable handler : handlers) {
            handler.run();
        }
    }

    public void invokeOnClose(Runnable handler) {
        synchronized (this) {
            if (!closed) {
                closeHandlers.add(handler);
                return;
            }
        }
        handler.run();
    }
}
