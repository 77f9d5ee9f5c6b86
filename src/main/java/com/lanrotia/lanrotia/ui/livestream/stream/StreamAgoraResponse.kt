/*
 * Models each stream event as one case of a sealed type, so a consumer can branch on it with an
 * exhaustive when; every data subclass carries a single payload.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

sealed class StreamAgoraResponse<out T> {
    data class OnJoinChannelSuccess(val data: OnJoinChannelSuccessResponse) : StreamAgoraResponse<OnJoinChannelSuccessResponse>()

    data class OnError(val data: OnErrorResponse) : StreamAgoraResponse<OnErrorResponse>()

    data class OnChannelMediaRelayStateChanged(val data: OnChannelMediaRelayStateChangedResponse)  : StreamAgoraResponse<OnChannelMediaRelayStateChangedResponse>()

    data class OnUserOffline(val data: OnUserOfflineResponse) : StreamAgoraResponse<OnUserOfflineResponse>()

    data class OnAudioVolumeIndication(val data: AudioVolumeInfo) : StreamAgoraResponse<OnAudioVolumeIndication>()

    data class OnLeavedChannel(val data: LeavedChannel) : StreamAgoraResponse<LeavedChannel>()

    data class OnUserJoined(val data: OnUserJoinedResponse) : StreamAgoraResponse<OnUserJoinedResponse>()

    data class OnUserMutedAudio(val data: OnAudioMutedResponse) : StreamAgoraResponse<OnAudioMutedResponse>()

    /**
     * Loading is a singleton typed with Nothing, which the out variance lets stand in wherever any
     * response type is expected.
     */
    object Loading : StreamAgoraResponse<Nothing>()
}
