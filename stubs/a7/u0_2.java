// Stand-in for an inlined kotlinx.coroutines.flow map (renamed): DataStore's states to their data. A read
// failure rethrows its cause and an uninitialised state fails, so the collection ends.
package a7;

public final class u0_2 implements e_2 {
    public final e_2 upstream;

    public u0_2(e_2 upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(final f_2 collector, d6.e_2 cont) {
        return upstream.collect((value, c) -> {
            if (value instanceof r0.z0_2) {
                failures.Failures.rethrow(((r0.z0_2) value).readException);
            } else if (value instanceof r0.i1_2) {
                throw new IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542");
            }
            return collector.emit(value instanceof r0.e_2 ? ((r0.e_2) value).value : value, c);
        }, cont);
    }
}
