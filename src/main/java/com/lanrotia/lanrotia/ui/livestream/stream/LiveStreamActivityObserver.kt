/*
 * Wraps a one-argument function as an androidx lifecycle Observer and hands each changed value to
 * it. Equality and hash code come from the wrapped function, so two wrappers around the same
 * function compare equal.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class LiveStreamActivityObserver(@JvmField public final val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    public override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    /**
     * Another object matches only if it is both an Observer and a FunctionAdapter whose function
     * delegate equals this one.
     */
    open override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
        } else {
            return false
        }
    }

    open override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    public override fun onChanged(p0: Any?) {
        this.function.invoke(p0)
    }
}
