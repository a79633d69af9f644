/*
 * Finds Throwable's public addSuppressed(Throwable) method once, when the class loads, and keeps
 * it in addSuppressedMethod, which is null when the runtime has no such method.
 */
package app.reflect

import java.lang.reflect.Method

abstract class ThrowableMethods {
    companion object {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            addSuppressedMethod = methods.firstOrNull { method ->
                method.name == "addSuppressed" && method.parameterTypes.singleOrNull() == Throwable::class.java
            }
            // getSuppressed is looked up as well, but the result is not kept
            for (method in methods) {
                if (method.name == "getSuppressed") {
                    break
                }
            }
        }
    }
}
