// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (renamed): a continuation that is also a lambda.
package f6;

public abstract class j_2 extends c_2 {
    public final int arity;

    public j_2(int arity, d6.e_2 completion) {
        super(completion);
        this.arity = arity;
    }

    public d6.e_2 create(Object value, d6.e_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }
}
