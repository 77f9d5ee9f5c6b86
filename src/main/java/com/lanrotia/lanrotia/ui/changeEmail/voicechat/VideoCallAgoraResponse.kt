/*
 * Models video call events as a closed set of cases, each wrapping its own payload type, plus a
 * Loading state that carries no payload. Because the class is sealed, a when over it can be
 * checked for completeness by the compiler.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

sealed class VideoCallAgoraResponse<out T>{
    data class OnUserJoined(val data: OnUserJoinedResponse): VideoCallAgoraResponse<OnUserJoinedResponse>()
    data class OnUserOffline(val data: OnUserOfflineResponse): VideoCallAgoraResponse<OnUserOfflineResponse>()
    data class OnUserMuted(val data: OnUserMuteAudioResponse): VideoCallAgoraResponse<OnUserMuteAudioResponse>()
    data class OnUserMutedVideo(val data: OnUserMuteVideoResponse): VideoCallAgoraResponse<OnUserMuteVideoResponse>()
    data class OnFacePosition(val data: FacePositionResponse): VideoCallAgoraResponse<OnUserMuteVideoResponse>()
    data class OnUserEnableVideo(val data: OnUserEnableVideoResponse): VideoCallAgoraResponse<OnUserEnableVideoResponse>()
    data class OnRemoteVideoStateChanged(val data:
                                         OnRemoteVideoStateChangedResponse): VideoCallAgoraResponse<OnRemoteVideoStateChangedResponse>()
    data class OnJoinChannelSuccess(val data: OnJoinChannelSuccessResponse): VideoCallAgoraResponse<OnJoinChannelSuccessResponse>()
    data class OnError(val data: OnErrorResponse): VideoCallAgoraResponse<OnErrorResponse>()
    data class OnLeavedChannel(val data: LeavedChannel): VideoCallAgoraResponse<LeavedChannel>()
    /**
     * With T declared out, Nothing as the type argument lets this single object stand wherever any
     * VideoCallAgoraResponse of some T is expected.
     */
    object Loading: VideoCallAgoraResponse<Nothing>()
}
