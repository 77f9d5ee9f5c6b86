/*
 * Collects Agora engine events for the voice room and acts only on audio-mute changes, passing the
 * user id as a string and its muted flag to the fragment's publisherEngine.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.ui.livestream.stream.StreamAgoraResponse

import kotlinx.coroutines.flow.FlowCollector

class VoiceRoomAgoraEventCollector(
    private val fragment: VoiceRoomFragment
) : FlowCollector<StreamAgoraResponse<*>> {
    override suspend fun emit(value: StreamAgoraResponse<*>) {
        if (value is StreamAgoraResponse.OnUserMutedAudio){
            fragment.publisherEngine.updateParticipantMuteStatus(
                value.data.user.toString(), value.data.muted
            )
        }
    }
}
