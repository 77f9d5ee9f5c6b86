/*
 * Gson model for a paywall message received over the socket. Every field is a nullable String
 * mapped to the JSON key of the same name, so absent keys stay null and even flag-like values such
 * as show arrive as text.
 */
package com.lanrotia.lanrotia.data.response

import com.google.gson.annotations.SerializedName

class SocketPaywallRequest {
    @SerializedName("show_type")
    var show_type: String? = null

    @SerializedName("event_uuid")
    var event_uuid: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("desc")
    var desc: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("products")
    var products: String? = null

    @SerializedName("avatar")
    var avatar: String? = null

    @SerializedName("show")
    var show: String? = null

    @SerializedName("uuid")
    var uuid: String? = null

}
