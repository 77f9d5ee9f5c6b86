/*
 * Adds the userUuid from a BePublisher socket event as a publisher through the view model; other
 * response types make the cast throw.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.ui.base.SocketEventResponse

class VoiceRoomSocketBePublisherAction(
        private val fragment: VoiceRoomFragment,
        private val response: SocketEventResponse<*>
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.addPublisher(
                (response as SocketEventResponse.BePublisher).data.userUuid
        )
    }
}
