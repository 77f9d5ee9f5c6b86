/*
 * Goal creation payload; unlike PrsGoal and StreamGoal, all three Int fields are required.
 */
package com.lanrotia.lanrotia.data.requests.livestream

data class GoalRequest(
    val giftProductId: Int,
    val goalTarget: Int,
    val goalType: Int
)
