// Stand-in for kotlinx.coroutines.flow.internal.AbortFlowException (renamed): ends a collection
// early; owner is the collector that raised it.
package b7;

import java.util.concurrent.CancellationException;

public final class a_2 extends CancellationException {
    public final transient Object owner;

    public a_2(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
