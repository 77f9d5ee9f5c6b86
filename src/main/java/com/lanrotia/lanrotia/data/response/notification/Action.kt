package com.lanrotia.lanrotia.data.response.notification

/**
 * A button of an in-app notification: label is its text (empty hides the button) and url the
 * deep link opened on tap.
 */
data class Action(
    val label: String,
    val url: String
)
