/*
 * Carries countdown banner settings: time text, whether and which banner shows, optional campaign
 * texts, a campaign body, a size and display areas.
 */
package com.lanrotia.lanrotia.data.response

data class CountDownModel(
    val time: String?,
    val bannerShow: Boolean,
    val bannerType: String,
    val campaignText: String? = null,
    val campaignHeader: String? = null,
    val campaign : com.lanrotia.lanrotia.data.response.campaign.Body? = null,
    val campaignSize : String? = null,
    val displayAreas : List<String>? = null
)
