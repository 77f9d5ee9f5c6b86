/*
 * Request body naming the gift's productCode, with SerializedName fixing that JSON key.
 */
package com.lanrotia.lanrotia.data.response.livestream.sendgift

import com.google.gson.annotations.SerializedName

data class SendStreamGiftRequest(
    @SerializedName("productCode")
    val productCode: String
)
