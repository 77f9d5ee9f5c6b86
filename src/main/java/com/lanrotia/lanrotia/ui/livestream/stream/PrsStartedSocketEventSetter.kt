/*
 * Pushes one PrsStarted socket event into a LiveStreamViewModel each time the instance is called.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.ui.base.SocketEventResponse

internal class PrsStartedSocketEventSetter(
    private val model: LiveStreamViewModel,
    private val socketEvent: SocketEventResponse.PrsStarted
) {
    suspend operator fun invoke() {
        // Replaces whatever event the holder had before.
        model.socketEvents.value = socketEvent
    }
}
