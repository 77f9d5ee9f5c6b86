/*
 * Nested reply in which either level may be null, so readers check body before reading any figure.
 */
package com.lanrotia.lanrotia.data.response.livestream

/**
 * Reply of ending a live stream or voice room: the stream's timing, subscriber and credit figures,
 * which the main streamer's summary screen is started with.
 */
data class EndOfStream(
    val body: Body? = null
) {
    /**
     * Every figure defaults to null, so a partial reply still builds.
     */
    data class Body(
        val startedAt: Long? = null,
        val endedAt: Long? = null,
        val nbOfSubscribers: Int? = null,
        val totalCredits: Long? = null
    )
}
