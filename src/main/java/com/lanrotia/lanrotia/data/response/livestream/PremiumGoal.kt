/*
 * Holds one gift goal's product id, credits, target, sent count, image and label, each nullable
 * and defaulting to null.
 */
package com.lanrotia.lanrotia.data.response.livestream

data class PremiumGoal(
    val giftProductId: Int? = null,
    val giftCredits: Int? = null,
    val giftTarget: Int? = null,
    val giftSentCount: Int? = null,
    val giftImage: String? = null,
    val giftLabel: String? = null
)
