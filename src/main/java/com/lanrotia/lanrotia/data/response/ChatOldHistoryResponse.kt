/*
 * Models older chat history, where the body is a bare ChatData list with no result wrapper.
 */
package com.lanrotia.lanrotia.data.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ChatOldHistoryResponse{
    var header: Header ?= null
    @SerializedName("body")
    var body: ArrayList<ChatHistoryResponse.ChatData>? = null
}
