/*
 * Adapts a Kotlin lambda into a LiveData Observer that passes each emitted value straight to the
 * lambda.
 */
package com.lanrotia.lanrotia.ui.base

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class BaseActivityObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when they wrap the same function, so an adapter rebuilt around an
     * existing lambda matches the registered one.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * Hashes the wrapped function, so the hash agrees with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
