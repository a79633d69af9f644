// Stand-in for kotlin.coroutines.Continuation (renamed): the same two members, with the outcome passed
// as a plain value (a stdlib Result failure for an exception).
package d6;

public interface e_2 {
    kotlin.coroutines.CoroutineContext getContext();

    void resumeWith(Object result);
}
