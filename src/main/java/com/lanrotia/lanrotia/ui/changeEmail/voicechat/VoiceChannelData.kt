package com.lanrotia.lanrotia.ui.changeEmail.voicechat

// Channel name, token and uid used to join a voice channel
data class VoiceChannelData(
    var channelName: String,
    var token: String,
    var uid: Int,
)
