/*
 * Holds a completed count, status flag, texts and a list of Target values.
 */
package com.lanrotia.lanrotia.data.response.task

data class ConnectedTimeItem(
    val completed: Int,
    val description: String,
    val status: Boolean,
    val targets: List<Target>,
    val title: String
)
