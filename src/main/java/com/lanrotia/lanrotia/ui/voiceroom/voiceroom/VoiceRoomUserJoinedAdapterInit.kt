/*
 * Builds a new NewUserAdapter over an empty ArrayList each time it is invoked.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.ui.livestream.stream.NewUserAdapter

object VoiceRoomUserJoinedAdapterInit : Function0<NewUserAdapter> {
    override fun invoke(): NewUserAdapter {
        return NewUserAdapter(ArrayList())
    }
}
