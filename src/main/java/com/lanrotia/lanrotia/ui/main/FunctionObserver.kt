package com.lanrotia.lanrotia.ui.main

import androidx.lifecycle.Observer

/**
 * Adapts a plain function to a LiveData Observer.
 */
internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        function(data)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    /**
     * Kept consistent with equals so equal observers hash alike.
     */
    override fun hashCode(): Int = function.hashCode()
}
