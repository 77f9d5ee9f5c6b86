/*
 * Models a chat history reply as a header plus a body that holds a list of messages.
 */
package com.lanrotia.lanrotia.data.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ChatHistoryResponse{
    var header: Header ?= null
    /**
     * The JSON key is fixed by the annotation, so renaming this property does not change how the
     * reply parses.
     */
    @SerializedName("body")
    var body: Detail? = null
    data class Detail(var result: ArrayList<ChatData>? = null)
    /**
     * Every field is nullable and Gson fills fields by JSON key, so a key missing from a message
     * leaves that field null.
     */
    data class ChatData(
        var message: String?,
        var fromId: String?,
        var toId: String?,
        var dateSent: Long?,
        var dataSeen: Boolean?,
        var type: String?,
        var gift: Gift?,
        var translated_content: String?,
    )
}
