/*
 * Carries one required gift product id, which Gson maps to the JSON key giftProductId.
 */
package com.lanrotia.lanrotia.data.response.livestream

import com.google.gson.annotations.SerializedName

data class SetPrivateRoomRequest(
    @SerializedName("giftProductId")
    val giftProductId: Int
)
