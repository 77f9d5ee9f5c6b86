/*
 * Carries the settings for one call session as a data class. All fields are read-only except
 * agoraId, which can be reassigned after construction.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

/**
 * Only isIncoming, isIamCaller and heartbeatTimeoutCount have no defaults, so every construction
 * must supply those three.
 */
data class CalInfo(
    val callId: Int? = null,
    val isIncoming: Boolean,
    val accessToken: String? = null,
    val channelName: String? = null,
    val uuid: Int? = null,
    var agoraId: Int? = null,
    val isIamCaller: Boolean,
    val heartbeatInterval: Int? = 10,
    val heartbeatTimeoutCount: Int,
    val missedHeartbeatCounterValue: Int? = 10,
    val nudityCheckIntervalInSecs: Int? = 5, // Default to 5 seconds
    val userImage: String? = null
)
