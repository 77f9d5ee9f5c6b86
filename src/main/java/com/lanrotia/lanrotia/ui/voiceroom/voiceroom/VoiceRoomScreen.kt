package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Content of the voice room's compose view: the participant circles, centred in the view.
 */
@Composable
internal fun VoiceRoomScreen(fragment: VoiceRoomFragment) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        ParticipantsContent(fragment)
    }
}
