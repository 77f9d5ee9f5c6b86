/*
 * Logs socket connection events for the call screen: each emitted (type, message) pair is
 * destructured and, for six connection-state types, passed to the activity's printLog.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import kotlinx.coroutines.flow.FlowCollector

class VideoChatSocketEventCollector(
    private val activity: VideoChatActivity
) : FlowCollector<Pair<EventType, String>> {

    override suspend fun emit(value: Pair<EventType, String>) {
        val (type, message) = value

        // All six logged branches do the same thing; any other event type falls through to the
        // empty else and is dropped, so a new type must be added here to be logged.
        when (type) {
            EventType.CONNECT -> {
                activity.printLog(
                    type,
                    message
                )
            }
            EventType.CONNECT_ERROR -> activity.printLog(
                type,
                message
            )
            EventType.DISCONNECT -> activity.printLog(
                type,
                message
            )
            EventType.CONNECTING -> activity.printLog(
                type,
                message
            )
            EventType.ERROR -> activity.printLog(
                type,
                message
            )
            EventType.CONNECT_TIMEOUT -> activity.printLog(
                type,
                message
            )
            else -> {}
        }
    }
}
