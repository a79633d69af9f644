// Stand-in for kotlinx.coroutines.flow.internal.AbortFlowException (renamed): ends a collection
// early; a holds the collector that raised it.
package b7;

import java.util.concurrent.CancellationException;

public final class a_2 extends CancellationException {
    public final transient Object a;

    public a_2(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.a = owner;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
