/*
 * Models a chat list reply as a header plus a body list of Info entries.
 */
package com.lanrotia.lanrotia.data.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ChatListResponse{
    var header: Header ?= null
    @SerializedName("body")
    var body: ArrayList<Info> ?= null
}
