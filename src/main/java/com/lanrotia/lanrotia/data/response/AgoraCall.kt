/*
 * Holds call details parsed from JSON by Gson, where each @SerializedName key matches its property
 * name, so renaming a property keeps the JSON key the same.
 */
package com.lanrotia.lanrotia.data.response

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so a key
 * missing from the JSON leaves its property null instead of failing.
 */
data class AgoraCall(
    @SerializedName("callerId")
    var callerId: String? = null,
    @SerializedName("calleeId")
    var calleeId: String? = null,
    @SerializedName("callerUserName")
    var callerUserName: String? = null,
    @SerializedName("agoraToken")
    var agoraToken: String? = null,
    @SerializedName("agoraChannelName")
    var agoraChannelName: String? = null,
    @SerializedName("agoraUid")
    var agoraUid: String? = null,
    @SerializedName("callId")
    var callId: String? = null,
    @SerializedName("time")
    var time: String? = null,

    @SerializedName("heartbeatInterval")
    var heartbeatInterval:Int?=null,
    @SerializedName("noAnswerDurInSecs")
    var noAnswerDurInSecs : Int? = null,
    @SerializedName("heartbeatTimeoutCount")
    var heartbeatTimeoutCount : Int? = null,
    @SerializedName("nudityCheckIntervalInSecs")
    var nudityCheckIntervalInSecs:Int?=null,
    @SerializedName("callType")
    var callType:String?=null,
    @SerializedName("callDurationInMinutes")
    var callDurationInMinutes: Int? = null
)
