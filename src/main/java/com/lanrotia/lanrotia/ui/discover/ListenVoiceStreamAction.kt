package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.data.response.Info

/**
 * Starts listening to the voice stream of the given user for DiscoverFragment.
 */
class ListenVoiceStreamAction(
    private val fragment: DiscoverFragment,
    private val info: Info,
) : () -> Unit {
    override fun invoke() {
        // Joins the channel from the user's voice room info and passes the info along.
        fragment.vm.listenVoiceStream(info.voiceRoomInfo?.channelId, info)
    }
}
