/*
 * Gson maps the type and agoraCall keys onto these properties, and a missing key leaves its
 * property null, so readers check both before use.
 */
package com.lanrotia.lanrotia.data.response

import com.google.gson.annotations.SerializedName

/**
 * Payload of the "appCallRequest" socket event, parsed with Gson. type is, for example,
 * APP_CALL_REQUEST, APP_VIDEO_CALL_REQUEST or RANDOM_VIDEO_CALL_REQUEST.
 */
class SocketCallRequest {
    @SerializedName("type")
    var type: String? = null
    @SerializedName("agoraCall")
    var agoraCall: AgoraCall? = null
}
