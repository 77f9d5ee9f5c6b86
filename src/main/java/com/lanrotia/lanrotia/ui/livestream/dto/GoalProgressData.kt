/*
 * Holds one goal's progress as read from JSON: its type, the value reached so far and the target
 * to reach.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

import com.google.gson.annotations.SerializedName

data class GoalProgressData(
    @SerializedName("goalType")
    val goalType: Int,            // Hedef tipi
    @SerializedName("currentValue")
    val currentValue: Int,        // Şu anki değer
    @SerializedName("goalTarget")
    val goalTarget: Int           // Hedef
)
