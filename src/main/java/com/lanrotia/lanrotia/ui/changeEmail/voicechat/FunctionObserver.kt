/*
 * Adapts a (Any?) -> Unit lambda to a LiveData Observer, with equality and hashing based on the
 * wrapped function, so two wrappers of the same lambda count as one observer.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import androidx.lifecycle.Observer

import kotlin.Function

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        // Matches any Observer that also exposes a function delegate, not only FunctionObserver
        // instances.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
