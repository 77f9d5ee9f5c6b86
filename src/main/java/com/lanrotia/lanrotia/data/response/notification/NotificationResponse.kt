/*
 * Holds one notification's title, message text, type fields and action list; only timestamp can be
 * reassigned.
 */
package com.lanrotia.lanrotia.data.response.notification

data class NotificationResponse(
    val actions: List<Action>,
    val messageText: String,
    val notificationType: Int,
    val title: String,
    val type: String,
    var timestamp: Long
)
