// Stand-in for a renamed lambda group (variant 2: awaitClose's block, which disposes the registration).
package androidx.lifecycle;

public final class n0_2 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final Object target;

    public n0_2(Object target, int variant) {
        this.target = target;
    }

    @Override
    public kotlin.Unit invoke() {
        ((kotlin.jvm.functions.Function0<?>) target).invoke();
        return kotlin.Unit.INSTANCE;
    }
}
