/*
 * One goal entry in the GoalsResponse body, naming a gift product code, its count and a diamond
 * count.
 */
package com.lanrotia.lanrotia.data.response.livestream.goals

data class StreamGoalsResponseItem(
    val diamondCount: Int,
    val giftProductCode: String,
    val giftProductCount: Int,
    val goalId: Int,
    val goalText: String,
    val goalType: Int
)
