// Stand-in for an inlined kotlinx.coroutines.flow map (renamed): DataStore's states to their data.
package a7;

public final class u0_2 implements e_2 {
    public final e_2 a;

    public u0_2(e_2 upstream) {
        this.a = upstream;
    }

    @Override
    public Object collect(final f_2 collector, d6.e_2 cont) {
        return a.collect((value, c) -> collector.emit(value instanceof r0.e_2 ? ((r0.e_2) value).b : value, c), cont);
    }
}
