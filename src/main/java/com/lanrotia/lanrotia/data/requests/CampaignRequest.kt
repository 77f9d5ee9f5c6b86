/*
 * Carries an optional campaign id, which is null when left out.
 */
package com.lanrotia.lanrotia.data.requests

data class CampaignRequest(
    val campaignId: Int? = null,
)
