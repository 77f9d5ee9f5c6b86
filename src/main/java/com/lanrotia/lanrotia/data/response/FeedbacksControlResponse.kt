package com.lanrotia.lanrotia.data.response

/**
 * Reply of the feedback control check; body.is_control tells whether the rating dialog is due.
 */
data class FeedbacksControlResponse(
    val body: FeedbacksControl? = null,
    val header: Header? = null
)
