/*
 * Builds a new StreamMarketAdapter over an empty ArrayList each time it is invoked.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.ui.livestream.stream.StreamMarketAdapter

object VoiceRoomMarketAdapterInit : Function0<StreamMarketAdapter> {
    override fun invoke(): StreamMarketAdapter {
        return StreamMarketAdapter(ArrayList())
    }
}
