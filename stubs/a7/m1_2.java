// Stand-in for kotlinx.coroutines.flow.internal.ThrowingCollector (renamed): rethrows its cause.
package a7;

public final class m1_2 implements f_2 {
    public final Throwable cause;

    public m1_2(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public Object emit(Object value, d6.e_2 cont) {
        kotlin.ResultKt.throwOnFailure(kotlin.ResultKt.createFailure(cause));
        return kotlin.Unit.INSTANCE;
    }
}
