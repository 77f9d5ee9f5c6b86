/*
 * Holds one optional acknowledgement string, read and written by Gson under eventAck.
 */
package com.lanrotia.lanrotia.data.response

import com.google.gson.annotations.SerializedName

class SocketACKPaywallRequest {
    @SerializedName("eventAck")
    var eventAck: String? = null
}
