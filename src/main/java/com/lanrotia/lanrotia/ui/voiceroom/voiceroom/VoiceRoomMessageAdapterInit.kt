/*
 * Builds a new StreamMessageAdapter over an empty ArrayList each time it is invoked.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.ui.livestream.stream.StreamMessageAdapter

object VoiceRoomMessageAdapterInit : Function0<StreamMessageAdapter> {
    override fun invoke(): StreamMessageAdapter {
        return StreamMessageAdapter(ArrayList())
    }
}
