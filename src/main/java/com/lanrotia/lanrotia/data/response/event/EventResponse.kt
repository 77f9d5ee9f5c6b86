package com.lanrotia.lanrotia.data.response.event

/**
 * Reply of "activities/{offset}/{limit}". body is declared non-null, but Gson leaves it null when
 * the key is missing, so readers still check it.
 */
data class EventResponse(
    val body: List<Body>
)
