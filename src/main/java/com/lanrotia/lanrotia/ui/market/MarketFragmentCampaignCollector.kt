/*
 * Applies each emitted campaign countdown to the fragment's offer banner. One-time offers show
 * only when enabled for the market area, bonus banners show without the timer, and any other type
 * hides the banner. Shown offers also trigger a billing lookup for the campaign's store product.
 */
package com.lanrotia.lanrotia.ui.market

import android.view.View
import com.lanrotia.lanrotia.data.response.CountDownModel
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import kotlinx.coroutines.flow.FlowCollector

internal class MarketFragmentCampaignCollector(
    private val fragment: MarketFragment
) : FlowCollector<CountDownModel> {
    override suspend fun emit(value: CountDownModel) {
        when (value.bannerType) {
            "ONE_TIME_OFFER" -> {
                // Null display areas count as not listed, because the safe call yields null rather
                // than true.
                if (value.bannerShow && value.displayAreas?.contains("market") == true) {
                    fragment.binding?.rlOffer?.show()
                    fragment.binding?.ivBgOffer?.show()
                    fragment.binding?.tvTime?.text = value.time

                    // An empty time string hides the whole timer row, while a non-empty one leaves
                    // its visibility as it was.
                    if (value.time == "") {
                        fragment.binding?.lltime?.visibility = View.GONE
                    }

                    MarketFragment.campaignIdOfferCache = value.campaign?.campaignId
                    MarketFragment.campaignId = value.campaign?.campaignId
                    val pid = value.campaign?.androidProduct
                    // Remembering the last product skips a repeated billing lookup when the same
                    // product id arrives again, and blank or null ids are never looked up.
                    if (!pid.isNullOrBlank() && pid != fragment.lastCampaignProduct) {
                        fragment.billingVm.getSingleProductInfo(listOf(pid))
                        fragment.lastCampaignProduct = pid
                    }
                } else {
                    fragment.binding?.rlOffer?.notShow()
                }
            }
            "BONUS" -> {
                fragment.binding?.rlOffer?.show()
                fragment.binding?.ivBgOffer?.show()
                fragment.binding?.tvTime?.notShow()
                fragment.binding?.lltime?.notShow()
                fragment.billingVm.getSingleProductInfo(
                    listOf(value.campaign?.androidProduct.toString())
                )
            }
            else -> {
                fragment.binding?.rlOffer?.notShow()
                fragment.binding?.ivBgOffer?.notShow()
            }
        }
    }
}
