/*
 * Nullable call_quality and content_quality scores for a feedback request, both starting null.
 */
package com.lanrotia.lanrotia.data.response

data class FeedbacksRequest(
    var call_quality: Int? = null,
    var content_quality: Int? = null
)
