/*
 * Holds the body of NudityResponse: two Boolean flags and a Double nudity score.
 */
package com.lanrotia.lanrotia.data.requests.livestream.nudity

data class Body(
    val is_nudity_exists: Boolean,
    val is_child_exists: Boolean,
    val nudity: Double
)
