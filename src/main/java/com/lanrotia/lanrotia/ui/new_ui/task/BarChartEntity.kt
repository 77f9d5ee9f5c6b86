/*
 * Holds one chart bar's target and completed amounts, its colors, and an optional label and earn
 * figure.
 */
package com.lanrotia.lanrotia.ui.new_ui.task

import androidx.compose.ui.graphics.Color

data class BarChartEntity(
    val target: Float,
    val completed: Float,
    val color: List<Color>,
    val label: String? = null,
    val earn: Int? = null
)
