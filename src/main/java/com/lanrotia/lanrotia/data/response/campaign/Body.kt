/*
 * Describes one campaign entry with product ids, text, counters, timestamps and display areas;
 * every field is nullable and defaults to null, so any subset can be given.
 */
package com.lanrotia.lanrotia.data.response.campaign

data class Body(
    val androidProduct: String? = null,
    val campaignHeader: String? = null,
    val campaignId: Int? = null,
    val campaignText: String? = null,
    val campaignType: String? = null,
    val remainingCounter: Int? = null,
    val endAt: Long? = null,
    val iosProduct: String? = null,
    val paywallCounter: Int? = null,
    val paywallId: String? = null,
    val startAt: Long? = null,
    val displayAreas: List<String>? = null,
)
