/*
 * Publishes a subscriber-joined event by replacing the value currently held in socketEvents.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.ui.base.SocketEventResponse

internal fun LiveStreamViewModel.emitSubscriberJoined(socketEvent: SocketEventResponse.SubscriberJoined) {
    socketEvents.value = socketEvent
}
