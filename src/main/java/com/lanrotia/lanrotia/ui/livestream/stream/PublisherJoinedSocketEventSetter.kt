/*
 * Pushes one PublisherJoined socket event into a LiveStreamViewModel each time the instance is
 * called.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.ui.base.SocketEventResponse

internal class PublisherJoinedSocketEventSetter(
    private val model: LiveStreamViewModel,
    private val socketEvent: SocketEventResponse.PublisherJoined
) {
    suspend operator fun invoke() {
        // PrsStartedSocketEventSetter writes this same holder, so the last setter to run wins.
        model.socketEvents.value = socketEvent
    }
}
