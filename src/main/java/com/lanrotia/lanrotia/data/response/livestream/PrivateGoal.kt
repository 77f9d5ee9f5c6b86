/*
 * Has the same six nullable, null-defaulted fields as PremiumGoal, but is a separate type.
 */
package com.lanrotia.lanrotia.data.response.livestream

data class PrivateGoal(
    val giftProductId: Int? = null,
    val giftCredits: Int? = null,
    val giftTarget: Int? = null,
    val giftSentCount: Int? = null,
    val giftImage: String? = null,
    val giftLabel: String? = null
)
