package app.ads;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import runtime.CallContext;

/**
 * Stands in for an SDK's internal executor: every task handed to it is reported to the hook adapter, then run by the
 * original executor. This executor itself never starts a thread.
 */
public final class ExecutorSession extends ThreadPoolExecutor implements ValueProvider {
    public final MediationHost host;
    public final ThreadPoolExecutor delegate;
    public final CallContext context;

    public ExecutorSession(MediationHost host, ThreadPoolExecutor delegate, CallContext context) {
        super(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        this.host = host;
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final Object getValue() {
        return delegate;
    }

    @Override
    public final void execute(Runnable command) {
        host.reportCallback(this, context, "execute", new Object[]{command});
        delegate.execute(command);
    }

    @Override
    public final void shutdown() {
        delegate.shutdown();
        super.shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        super.shutdownNow();
        return delegate.shutdownNow();
    }
}
