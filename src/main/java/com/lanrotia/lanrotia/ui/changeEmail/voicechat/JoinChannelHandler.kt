/*
 * Joins the view model's RTC engine to a channel as a broadcaster with the communication profile,
 * using the token, channel name and uid from the channel data.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants

internal class JoinChannelHandler(
    private val viewModel: AgoraVideoCallViewModel,
    private val videoChannelData: ChannelData
) {
    fun join() {
        val options = ChannelMediaOptions()
        options.channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
        // If the engine is null, neither the speakerphone call nor the join runs.
        viewModel.mRtcEngine?.setEnableSpeakerphone(true)
        // Join the channel with a token.
        viewModel.mRtcEngine?.joinChannel(
            videoChannelData.token,
            videoChannelData.channelName,
            videoChannelData.uid, options
        )
    }
}
