/*
 * Binds a relayed stream's users to the screen. The first relayed user fills the second remote
 * video slot, and the last fills the custom stream component and the first remote video slot.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse

internal fun LiveStreamActivity.setupRemoteStreamVideosRelayed(response: StreamDataResponse) {
    // A null user id becomes 0 through orZero, and a null name or image becomes the text "null"
    // through toString. With one relayed user, first and last are the same.
    binding.remoteVideo.setupRemoteSecondUserVideo(
        agoraEngineViewModel,
        response.relayedUsers?.first()?.userId.orZero(),
        this,
        response.relayedUsers?.first()?.userName.toString(),
        response.relayedUsers?.first()?.profileImage.toString()
    )

    binding.customStreamCompanent.setUser(
        response.relayedUsers?.last()?.userName.toString(),
        response.relayedUsers?.last()?.profileImage.toString()
    )
    binding.customStreamCompanent.favStreamer(
        response.relayedUsers?.last()?.uuid.toString(), sharedViewModel, isBroadcaster
    )
    binding.remoteVideo.setupRemoteFirstUserVideo(
        agoraEngineViewModel, response.relayedUsers?.last()?.userId.orZero(), this
    )
}
