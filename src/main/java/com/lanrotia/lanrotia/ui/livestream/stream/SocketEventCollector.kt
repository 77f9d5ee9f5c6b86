/*
 * Collects socket events as type and message pairs and passes each one to the activity's printLog.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import kotlinx.coroutines.flow.FlowCollector

class SocketEventCollector(
    private val activity: LiveStreamActivity
) : FlowCollector<Pair<EventType, String>> {
    override suspend fun emit(value: Pair<EventType, String>) {
        activity.printLog(value.first, value.second)
    }
}
