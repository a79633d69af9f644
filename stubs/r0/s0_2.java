// Stand-in for DataStoreImpl's takeWhile predicate (renamed): goes on until the state is Final.
package r0;

public final class s0_2 implements m6.p_2 {
    public s0_2(int arity, d6.e_2 completion) {
    }

    @Override
    public Object invoke(Object state, Object cont) {
        return !(state instanceof o0_2);
    }
}
