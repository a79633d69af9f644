package app.flow

class SingleValueCollector(
    @JvmField val holder: kotlin.jvm.internal.y_2,
    @JvmField val invoker: Int,
) : a7.f_2 {
    /**
     * Modes 0 and 1 keep the first value and abort collection. Other modes reject a second value.
     */
    override fun emit(value: Any?, continuation: d6.e_2): Any? = when (invoker) {
		0 -> {
        	holder.a = value
			throw b7.a_2(this)
		}
		1 -> {
			holder.a = value
			throw b7.a_2(this)
		}
        else -> if (holder.a === b7.c_2.b) {
            holder.a = value
            Unit
        } else {
            j4.a_2.t("Flow has more than one element")
            null
        }
    }
}
