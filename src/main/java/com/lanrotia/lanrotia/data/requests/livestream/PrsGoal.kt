/*
 * Pairs a goal target with a gift product id; both are nullable.
 */
package com.lanrotia.lanrotia.data.requests.livestream

data class PrsGoal(
    val goalTarget: Int? = null,
    val giftProductId: Int? = null
)
