/*
 * Holds one achieved goal's details; every field is nullable and defaults to null.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

data class AchievedGoalData(
    val goalId: Long? = null,
    val goalType: Int? = null,
    val diamondCount: Int? = null,
    val giftProductCode: String? = null,
    val giftProductCount: String? = null
)
