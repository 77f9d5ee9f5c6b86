/*
 * Pairs a campaign's Body entries with their Play Billing ProductDetails and a display price
 * string.
 */
package com.lanrotia.lanrotia.ui.new_ui.campaigns

import com.android.billingclient.api.ProductDetails
import com.lanrotia.lanrotia.data.response.campaign.Body

data class CombinedCampaignBillingData(
    val campaign: List<Body>,
    val productDetails: ProductDetails,
    val price: String
)
