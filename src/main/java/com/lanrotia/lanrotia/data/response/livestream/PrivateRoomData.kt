/*
 * Pairs an optional PremiumGoal with an optional PrivateGoal; either one may be absent.
 */
package com.lanrotia.lanrotia.data.response.livestream

data class PrivateRoomData(
    val premiumGoal: PremiumGoal? = null,
    val privateGoal: PrivateGoal? = null,
)
