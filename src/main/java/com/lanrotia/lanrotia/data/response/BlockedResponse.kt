/*
 * Blocked-users response: a nullable header plus a nested Body holding a count and a list of Info
 * entries.
 */
package com.lanrotia.lanrotia.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BlockedResponse : Serializable {

    @SerializedName("body")
    var body: Body? = null

    @SerializedName("header")
    var header: Header? = null

    class Body : Serializable {

        /**
         * Starts at 0 when the count is absent.
         */
        var totalCount = 0

        var users: ArrayList<Info>? = null
    }
}
