/*
 * All fields default to null; only image is val, so the others can be set later.
 */
package com.lanrotia.lanrotia.data.requests.livestream.nudity

data class NudityRequest(
    val image: String? = null,
    var mime_type: String? = null,
    var stream_id: Int? = null,
    var user_id: Int? = null
)
