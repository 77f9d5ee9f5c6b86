/*
 * Models a heartbeat reply with the shared Header and an untyped body.
 */
package com.lanrotia.lanrotia.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HeartBeatResponse : Serializable {
    class HeartBeatBesponse {
        var nudity: Boolean? = null
        var callerFace: Boolean? = null
        var calleeFace: Boolean? = null
        var callerNudity: Boolean? = null
        var calleeNudity: Boolean? = null
        var remainingCredits: Int? = null
    }

    @SerializedName("header")
    var header: Header? = null

    @SerializedName("body")
    var body: Any? = null

}
