/*
 * Collects string events from a flow and hands each one to the fragment's handleEvent.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import kotlinx.coroutines.flow.FlowCollector

internal class EventObserveCollector(
    private val fragment: AllStreamFragment
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        fragment.handleEvent(value)
    }
}
