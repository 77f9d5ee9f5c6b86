/*
 * Collects the flow into a CollectFlowDistinctCollectorFirst. conflate lets a slow callback skip
 * to the newest value, flowOn runs upstream on Dispatchers.Main.immediate, and the caller's refs
 * carry the last-value state into the collector.
 */
package com.lanrotia.lanrotia.ui.voiceroom.util

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

 suspend inline fun <T: Any> Flow<T>.collectFlowOnResumedFirst(
    hasLastValue: Ref.BooleanRef,
    noinline areEqual: (a: T, b: T) -> Boolean,
    lastValue: Ref.ObjectRef<T?>,
    noinline collector: suspend (T) -> Unit
): Unit = conflate()
    .flowOn(Dispatchers.Main.immediate)
    .collect(
        CollectFlowDistinctCollectorFirst(
            hasLastValue,
            areEqual,
            lastValue,
            collector
        )
    )
