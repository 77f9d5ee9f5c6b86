/*
 * Adapts a plain function into a LiveData Observer, forwarding each changed value as it is.
 */
package com.lanrotia.lanrotia.ui.base

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
