/*
 * Builds a new StreamGiftAdapter over an empty ArrayList each time it is invoked.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.ui.livestream.stream.StreamGiftAdapter

object VoiceRoomGiftAdapterInit : Function0<StreamGiftAdapter> {
    override fun invoke(): StreamGiftAdapter {
        return StreamGiftAdapter(ArrayList())
    }
}
