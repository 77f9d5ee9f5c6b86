/*
 * Adapts a plain function into a LiveData observer that forwards each value to it. Equality and
 * hashing follow the wrapped function, so two adapters around the same function count as one
 * observer.
 */
package com.lanrotia.lanrotia.ui.market

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class MarketFragmentObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
