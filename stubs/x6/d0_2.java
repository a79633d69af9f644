// Stand-in for kotlinx.coroutines.CoroutineScope (renamed): a holder of a coroutine context.
package x6;

public interface d0_2 {
    kotlin.coroutines.CoroutineContext getCoroutineContext();
}
