/*
 * Collects socket events as (type, description) pairs and forwards the connection-related ones to
 * the activity's printLog.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import kotlinx.coroutines.flow.FlowCollector

class InitSocketEventCollector (
    private val activity: VoiceChatActivity
): FlowCollector<Pair<EventType, String>> {
        override suspend fun emit(value: Pair<EventType, String>) {
            val (type, description) = value

            // Six connection-state types are logged with their description, and any other event
            // type is dropped without effect.
            when(type) {
                EventType.CONNECT -> activity.printLog(type, description)
                EventType.CONNECT_ERROR -> activity.printLog(type, description)
                EventType.DISCONNECT -> activity.printLog(type, description)
                EventType.CONNECTING -> activity.printLog(type, description)
                EventType.ERROR -> activity.printLog(type, description)
                EventType.CONNECT_TIMEOUT -> activity.printLog(type, description)
                else -> {}
            }
        }
}
