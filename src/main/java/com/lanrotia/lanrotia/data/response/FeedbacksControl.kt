/*
 * Feedback control flag and feedback id, both nullable and null by default.
 */
package com.lanrotia.lanrotia.data.response

data class FeedbacksControl(
    var is_control: Boolean? = null,
    var feedback_id: Int? = null
)
