/*
 * Immutable goal record pairing currentValue with goalTarget and a gift product's code, id and
 * label.
 */
package com.lanrotia.lanrotia.data.response.livestream.goals

data class Goal(
    val currentValue: Int,
    val giftLabel: String,
    val giftProductCode: String,
    val giftProductId: Int,
    val goalDescription: String,
    val goalTarget: Int,
    val goalType: Int
)
