/*
 * Supplies a new AllViewerUserAdapter, backed by a fresh empty ArrayList, each time it is invoked.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.ui.voiceroom.voicesettings.AllViewerUserAdapter

object VoiceRoomAllUsersAdapterInit : Function0<AllViewerUserAdapter> {
    override fun invoke(): AllViewerUserAdapter {
        return AllViewerUserAdapter(ArrayList())
    }
}
