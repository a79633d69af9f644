/*
 * Resumes a suspended a7.z0_2.first call: invokeSuspend stores the delivered value in `$result`,
 * sets the sign bit of nextState, and calls first again with this continuation.
 */
package app.flow

import kotlin.jvm.internal.Ref

class CollectContinuation(
    completion: d6.e_2,
) : f6.c_2(completion) {

    @JvmField
    var `$receiver`: Ref.ObjectRef<Any?>? = null

    @JvmField
    var `$context`: SingleValueCollector? = null

    @JvmField
    var `$result`: Any? = null

    @JvmField
    var nextState: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        `$result` = result
        // Marks the continuation as resumed before re-entering the suspended call.
        nextState = nextState or Int.MIN_VALUE

        return a7.z0_2.first(null, this)
    }
}
