/*
 * Puts emitted values into holder. For invoker 0 or 1 it then throws a b7.a_2 owned by this
 * collector; other invokers accept one value while holder is b7.c_2.NULL and reject a second.
 */
package app.flow

import kotlin.jvm.internal.Ref

class SingleValueCollector(
    @JvmField val holder: Ref.ObjectRef<Any?>,
    @JvmField val invoker: Int,
) : a7.f_2 {
    override fun emit(value: Any?, continuation: d6.e_2): Any? = when (invoker) {
		0 -> {
        	holder.element = value
			throw b7.a_2(this)
		}
		1 -> {
			holder.element = value
			throw b7.a_2(this)
		}
        else -> if (holder.element === b7.c_2.NULL) {
            holder.element = value
            Unit
        } else {
            throw IllegalArgumentException("Flow has more than one element")
        }
    }
}
