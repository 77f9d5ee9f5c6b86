/*
 * Models a reply whose body is a single nullable Int under the JSON key body.
 */
package com.lanrotia.lanrotia.data.response

import com.google.gson.annotations.SerializedName

class ChatUnreadMsgCountResponse{
    var header: Header ?= null
    @SerializedName("body")
    var body: Int? = null
}
