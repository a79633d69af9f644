package app.flow

import kotlin.jvm.internal.Ref

class SingleValueCollector(
    @JvmField val holder: Ref.ObjectRef<Any?>,
    @JvmField val mode: Int,
) : a7.f_2 {
    /**
     * Modes 0 and 1 keep the first value and abort collection. Other modes reject a second value.
     */
    override fun emit(value: Any?, continuation: d6.e_2): Any? = when (mode) {
        0, 1 -> {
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
