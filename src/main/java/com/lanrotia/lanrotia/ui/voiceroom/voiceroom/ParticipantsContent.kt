/*
 * Renders the voice room's participant list, recomposing whenever the fragment's publisher engine
 * emits new participants or volume levels.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.lanrotia.lanrotia.ui.voiceroom.companent.VoiceRoomParticipantContent

@Composable
internal fun ParticipantsContent(fragment: VoiceRoomFragment) {
    // Collection pauses while the lifecycle is below STARTED, so no updates are drawn in the
    // background.
    val participants by fragment.publisherEngine.participants.collectAsStateWithLifecycle()
    val volumeLevels by fragment.publisherEngine.volumeLevels.collectAsStateWithLifecycle()
    VoiceRoomParticipantContent(
        participantsData = participants,
        volumeInfo = volumeLevels,
    )
}
