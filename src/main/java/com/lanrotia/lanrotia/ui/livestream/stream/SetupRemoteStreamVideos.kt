/*
 * Binds the remote video view to the stream's gift user, and loads goal data when the viewer is
 * the main publisher.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

/**
 * Arkadaki canlı kanala bağlı uzak görüntüleri renderlamak için bağlama işlemleri
 */
fun LiveStreamActivity.setupRemoteStreamVideosMain() {
    // A missing stream info or gift user falls back to 0 as the user id.
    binding.remoteVideo.setupRemoteFirstUserVideo(
        agoraEngineViewModel,
        LiveStreamActivity.streamInfo?.streamGiftUser?.toInt() ?: 0,
        this
    )

    // Compares the two uuids by their string forms, so only a text match loads both goal requests.
    if (LiveStreamActivity.streamInfo?.userUuid.toString() == LiveStreamActivity.streamInfo?.mainPublisherUuids.toString()) {
        viewModel.myGoals(
            LiveStreamActivity.streamInfo?.channelId.toString(),
            LiveStreamActivity.streamInfo?.streamGiftUser?.toString()
        )
        viewModel.privateRoomGoal(
            LiveStreamActivity.streamInfo?.channelId.toString(),
            LiveStreamActivity.streamInfo?.streamGiftUser?.toString()
        )
    }
}
