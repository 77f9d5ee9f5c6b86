/*
 * Request with two nullable fields: giftProductId is null unless given, and prsGoalTarget defaults
 * to 1 when omitted.
 */
package com.lanrotia.lanrotia.data.response.livestream.sendgift

import com.google.gson.annotations.SerializedName

data class SendStreamPrvGiftRequest(
    @SerializedName("giftProductId")
    val giftProductId: Int? = null,
    @SerializedName("prsGoalTarget")
    val prsGoalTarget: Int? = 1
)
