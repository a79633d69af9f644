// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (renamed): runs invokeSuspend on resume
// and hands a finished outcome on to the completion.
package f6;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class c_2 implements d6.e_2 {
    public final d6.e_2 completion;

    public c_2(d6.e_2 completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable t) {
            outcome = kotlin.ResultKt.createFailure(t);
        }
        // A null completion drops the outcome; Kotlin requires a completion and resumes the chain
        // in a loop, not recursively.
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
