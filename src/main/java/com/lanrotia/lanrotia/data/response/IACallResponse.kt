/*
 * Holds a call setup reply: the shared Header plus a Body with the call's ids, token, channel name
 * and heartbeat settings.
 */
package com.lanrotia.lanrotia.data.response

import com.google.gson.annotations.SerializedName

class IACallResponse {
    var header: Header? = null

    @SerializedName("body")
    var body: Body? = null


    class Body {
        /**
         * A non-null Int defaulting to 0, unlike the other Body fields, so a uid left unset reads
         * as 0 rather than null.
         */
        var uid = 0
        var token: String? = null
        var callId: String? = null
        var externalCallId: String? = null
        var toUserUuid: String? = null
        var callType: String? = null
        var channelName: String? = null
        var heartbeatInterval: Int? = null
        var nudityCheckIntervalInSecs: Int? = null
        var heartbeatTimeoutCount: Int? = null
    }
}
