/*
 * Wraps a heartbeat body and a header, both nullable; Gson maps them from the JSON keys "body" and
 * "header", and the class declares Java Serializable.
 */
package com.lanrotia.lanrotia.data.response.call

import com.lanrotia.lanrotia.data.response.Header
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CallResponse(
    @SerializedName("body")
    var body: CallHearthBeat? = null,
    @SerializedName("header")
    var header: Header? = null
) : Serializable
