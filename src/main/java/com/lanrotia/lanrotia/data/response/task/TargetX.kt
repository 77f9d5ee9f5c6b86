/*
 * Holds the same earn and target integer pair as Target.
 */
package com.lanrotia.lanrotia.data.response.task

data class TargetX(
    val earn: Int,
    val target: Int
)
