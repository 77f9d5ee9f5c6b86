/*
 * Pairs a header of error-response type with a start-stream body in one response.
 */
package com.lanrotia.lanrotia.data.response.livestream

data class StreamResponse(
    val header: ErrorResponse,
    val body: StartStreamResponse
)
