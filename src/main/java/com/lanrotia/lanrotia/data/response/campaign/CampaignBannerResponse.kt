/*
 * Pairs a list of campaign Body entries with one non-null Header.
 */
package com.lanrotia.lanrotia.data.response.campaign

data class CampaignBannerResponse(
    val body: List<Body>,
    val header: Header
)
