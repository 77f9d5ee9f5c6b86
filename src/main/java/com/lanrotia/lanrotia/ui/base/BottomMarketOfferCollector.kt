/*
 * Collects countdown updates and switches the one-time-offer banner of the market sheet. Only
 * updates of type "ONE_TIME_OFFER" with bannerShow set and "market" in displayAreas take the
 * display path. That path sets the time text, stores the campaign id and product on the activity,
 * and asks billing for product info. Every other update hides the offer views.
 */
package com.lanrotia.lanrotia.ui.base

import android.view.View
import com.lanrotia.lanrotia.data.response.CountDownModel
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import kotlinx.coroutines.flow.FlowCollector

class BottomMarketOfferCollector(
    private val baseActivity: BaseActivity
) : FlowCollector<CountDownModel> {
    override suspend fun emit(value: CountDownModel) {
        if (value.bannerType == "ONE_TIME_OFFER") {
            val displayAreas = value.displayAreas

            if (
                value.bannerShow &&
                displayAreas != null &&
                displayAreas.contains("market")
            ) {
                baseActivity.bindingMarket?.rlOffer?.show()
                baseActivity.bindingMarket?.ivBgOffer?.show()
                baseActivity.bindingMarket?.rllOpss?.notShow()

                baseActivity.bindingMarket?.tvTime?.setText(value.time.toString())
                // An empty time hides the time row. Nothing in this collector makes that row
                // visible again.
                if (value.time == "") {
                    baseActivity.bindingMarket?.lltime?.visibility = View.GONE
                }
                baseActivity.campaignId = value.campaign?.campaignId
                baseActivity.campaignProduct = value.campaign?.androidProduct
                baseActivity.campaignId = value.campaign?.campaignId
                val token = value.campaign?.androidProduct
                if (!token.isNullOrBlank()) {
                    // Billing is asked again only when the product changes, so repeated ticks skip
                    // it. Example: products "p1", "p1", "p2" cause two requests.
                    if (token != baseActivity.lastCampaignProduct) {
                        baseActivity.billingVm.getSingleProductInfo(listOf(token))
                        baseActivity.lastCampaignProduct = token
                    }
                }
                baseActivity.campaignProduct = token
                baseActivity.bindingMarket?.rlOffer?.notShow()
                // Returning here skips the hide below, which is meant only for offers that are not
                // for the market.
                return
            }
            baseActivity.bindingMarket?.rlOffer?.notShow()
        } else {
            baseActivity.bindingMarket?.rlOffer?.notShow()
            baseActivity.bindingMarket?.ivBgOffer?.notShow()
        }
    }
}
