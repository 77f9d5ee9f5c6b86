/*
 * Wraps a required Body with a header typed Any, so its shape is left open.
 */
package com.lanrotia.lanrotia.data.requests.livestream.nudity

data class NudityResponse(
    val body: Body,
    val header: Any
)
