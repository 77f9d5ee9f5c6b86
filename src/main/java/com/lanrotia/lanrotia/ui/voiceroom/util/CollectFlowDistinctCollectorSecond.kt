/*
 * Passes each emitted value to the callback only if areEqual finds it different from the last
 * passed value. For example, 1, 1, 2 yields 1 then 2. The refs holding that state belong to the
 * caller.
 */
package com.lanrotia.lanrotia.ui.voiceroom.util

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

 class CollectFlowDistinctCollectorSecond<T: Any>(
    private val hasLastValue: Ref.BooleanRef,
    private val areEqual: (a: T, b: T) -> Boolean,
    private val lastValue: Ref.ObjectRef<T?>,
    private val collector: suspend (T) -> Unit
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Skip values equal to the last collected one
        if (hasLastValue.element && areEqual(lastValue.element as T, value)) {
            return
        }
        lastValue.element = value
        hasLastValue.element = true
        collector(value)
    }
}
