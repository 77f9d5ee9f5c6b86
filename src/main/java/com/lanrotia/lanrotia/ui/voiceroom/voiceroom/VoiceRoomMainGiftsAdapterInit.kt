/*
 * Builds a new StreamMainGiftsAdapter over an empty ArrayList each time it is invoked.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.ui.livestream.stream.StreamMainGiftsAdapter

object VoiceRoomMainGiftsAdapterInit : Function0<StreamMainGiftsAdapter> {
    override fun invoke(): StreamMainGiftsAdapter {
        return StreamMainGiftsAdapter(ArrayList())
    }
}
