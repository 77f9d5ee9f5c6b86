/*
 * Random-call parameters with no @SerializedName, so any JSON mapping uses the property names as
 * keys; callId and uid are Int here.
 */
package com.lanrotia.lanrotia.data.response

data class AgoraRandomCall(
    var callType:String? = null,
    var toUserUuid:String? = null,
    var token:String? = null,
    var channelName:String? = null,
    var callId:Int?=null,
    var heartbeatInterval : Int? = null,
    var heartbeatTimeoutCount : Int? = null,
    var uid : Int? = null,
    var agoraCallType:String?=null
)
