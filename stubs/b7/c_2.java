// Stand-in for kotlinx.coroutines.flow.internal.NullSurrogateKt (renamed): the NULL marker.
package b7;

public final class c_2 {
    public static final Object NULL = new Object() {
        @Override
        public String toString() {
            return "NULL";
        }
    };

    private c_2() {
    }
}
