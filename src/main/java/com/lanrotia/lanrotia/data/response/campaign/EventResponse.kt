/*
 * Groups optional event flags and one Int named random; each field defaults to null, so an unset
 * flag is null, not false.
 */
package com.lanrotia.lanrotia.data.response.campaign

data class EventResponse(
    val isMarketOpened: Boolean? = null,
    val isMessageSend: Boolean? = null,
    val buyBanner: Boolean? = null,
    val random: Int? = null,
    val buyBannerMarket: Boolean? = null,
    val buyMarket: Boolean? = null,
    val isNewRequest: Boolean? = null,
)
