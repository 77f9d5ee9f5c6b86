/*
 * Mutable holder for a channel name, token and uid. callerMe defaults to null, which leaves the
 * caller role unset.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

data class ChannelData(
    var channelName: String,
    var token: String,
    var uid: Int,
    var callerMe: Boolean? =null
)
