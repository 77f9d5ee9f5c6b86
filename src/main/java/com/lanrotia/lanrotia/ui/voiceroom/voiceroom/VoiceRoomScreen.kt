/*
 * A single composable that hosts the fragment's participant content; the fragment is handed on
 * unchanged, so ParticipantsContent reads what it needs from it.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Content of the voice room's compose view: the participant circles, centred across the view, which is as high as they
 * are; where the room leaves it less, they keep their size and their foot (the empty padding first) is cut off.
 */
@Composable
internal fun VoiceRoomScreen(fragment: VoiceRoomFragment) {
    // unbounded = true measures the child without the incoming height limit, and Alignment.Top
    // keeps the top edge in place, so anything beyond the limit falls below the view.
    Box(modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.Top, unbounded = true), contentAlignment = Alignment.Center) {
        ParticipantsContent(fragment)
    }
}
