/*
 * Bundles eleven call settings, all nullable; data class equality compares every field, so two
 * instances match only when all eleven values agree.
 */
package com.lanrotia.lanrotia.data.response.randommatch

data class RandomMatchCallInfo(
    val callId: Int?,
    val channelName: String?,
    val token: String?,
    val uid: Int?,
    val callType: String?,
    val externalCallId: String?,
    val toUserUuid: String?,
    val heartbeatInterval: Int?,
    val heartbeatTimeoutCount: Int?,
    val agoraCallType: String?,
    val nudityCheckIntervalInSecs: Int?
)
