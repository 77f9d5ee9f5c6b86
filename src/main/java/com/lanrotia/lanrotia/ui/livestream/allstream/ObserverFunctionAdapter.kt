package com.lanrotia.lanrotia.ui.livestream.allstream

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private var function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    /**
     * Wraps a function as a LiveData Observer.
     */
    override fun onChanged(it: Any?) {
        return function.invoke(it)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Adapters wrapping the same function are equal, so the observer can be removed again
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes by the wrapped function to stay consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
