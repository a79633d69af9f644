// Stand-in for DataStoreImpl's takeWhile predicate (renamed): goes on until the state is Final.
package r0;

import kotlin.jvm.functions.Function2;

public final class s0_2 implements Function2<Object, Object, Object> {
    public s0_2(int arity, d6.e_2 completion) {
    }

    @Override
    public Object invoke(Object state, Object cont) {
        return !(state instanceof o0_2);
    }
}
