/*
 * Holds gift and product fields that may each be null; as a plain class, its instances compare by
 * reference, not by field values.
 */
package com.lanrotia.lanrotia.data.response.livestream.allstream

class PrivateRoom(
    val giftProductId: Int?,
    val giftCredits: Int?,
    val giftImage: String?,
    val giftLabel: String?,
    val giftProductCode: String?,
    val giftTarget: Int?,
    val giftSentCount: Int?,
    val marketProductCode: String?
)
