/*
 * Immutable holder for one task's counts, earn value, status flag and texts.
 */
package com.lanrotia.lanrotia.data.response.task

data class CollectedBeansItem(
    val completed: Int,
    val description: String,
    val earn: Int,
    val remaining: Int,
    val status: Boolean,
    val target: Int,
    val title: String
)
