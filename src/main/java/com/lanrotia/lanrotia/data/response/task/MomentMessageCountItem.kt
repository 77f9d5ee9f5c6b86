/*
 * Holds completed, remaining and target counts for both moments and messages, plus earn, status
 * and texts.
 */
package com.lanrotia.lanrotia.data.response.task

data class MomentMessageCountItem(
    val description: String,
    val earn: Int,
    val message_completed: Int,
    val message_remaining: Int,
    val message_target: Int,
    val moment_completed: Int,
    val moment_remaining: Int,
    val moment_target: Int,
    val status: Boolean,
    val title: String
)
