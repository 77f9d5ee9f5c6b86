package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import androidx.lifecycle.Observer

/**
 * Lambda'yı [Observer]'a sarar. [equals] ve [hashCode] sarılan fonksiyona dayanır.
 */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)
    /**
     * Equality by the wrapped function lets removeObserver find an observer built from the same
     * lambda instance.
     */
    override fun equals(other: Any?) = other is FunctionObserver && function == other.function
    override fun hashCode(): Int = function.hashCode()
}
