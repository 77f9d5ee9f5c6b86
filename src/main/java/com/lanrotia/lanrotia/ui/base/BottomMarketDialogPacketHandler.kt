/*
 * Fills at most two subscription slots of the market bottom sheet, one slot per call. The caller
 * owns the index counter and the productIds list and shares both with this handler. The handler
 * reads the counter to pick the slot and then increments it, so the order of calls decides which
 * packet goes to which slot. Each slot reads display texts from packetsResponse by key and credits
 * and the product id from packetDetailsResponse by ins.sku_google. It also stores both detail
 * objects on the activity.
 */
package com.lanrotia.lanrotia.ui.base

import android.view.View
import com.lanrotia.lanrotia.data.response.PacketMarket
import kotlin.jvm.internal.Ref

class BottomMarketDialogPacketHandler(
    private val index: Ref.IntRef,
    private val baseActivity: BaseActivity,
    private val productIds: ArrayList<String>
) {

    /**
     * Example with three packets: the first call fills slot 1, the second fills slot 2 and the
     * third only raises the counter to 3.
     */
    operator fun invoke(key: String, ins: PacketMarket) {

        if (index.element == 0) {
            baseActivity.subDetail1 = baseActivity.landingSubscriptionViewModel.packetsResponse.value?.getDetail(key)
            baseActivity.subBeDetail1 = baseActivity.landingSubscriptionViewModel.packetDetailsResponse.value?.getDetailWithId(ins.sku_google)
            // When no detail matches the sku, orEmpty adds an empty string, so productIds still
            // gets one entry per filled slot.
            productIds += baseActivity.subBeDetail1?.productId.orEmpty()

            baseActivity.bindingMarket?.tvGreenTitle1?.text = baseActivity.subDetail1?.discount_text
            baseActivity.bindingMarket?.tvWhiteTitle1?.text = baseActivity.formatNumber(baseActivity.subBeDetail1?.credits)
            baseActivity.bindingMarket?.tvGraySubTitle1?.text = baseActivity.subDetail1?.renewal_info
            baseActivity.bindingMarket?.tvPurpleTitle1?.text = baseActivity.subDetail1?.badge
            // The purple badge container is shown only when the badge text is non-empty, so a
            // missing badge leaves no empty pill behind.
            if (baseActivity.subDetail1?.badge.isNullOrEmpty()) {
                baseActivity.bindingMarket?.rlPurple1?.visibility = View.GONE
            } else {
                baseActivity.bindingMarket?.rlPurple1?.visibility = View.VISIBLE
            }
            // The price texts are cleared here rather than filled. The card becomes visible only
            // after all its texts are set.
            baseActivity.bindingMarket?.tvOldPrice1?.text = ""
            baseActivity.bindingMarket?.tvNewPrice1?.text = ""
            baseActivity.bindingMarket?.clSub1?.visibility = View.VISIBLE
        }

        if (index.element == 1) {
            baseActivity.subDetail2 = baseActivity.landingSubscriptionViewModel.packetsResponse.value?.getDetail(key)
            baseActivity.subBeDetail2 = baseActivity.landingSubscriptionViewModel.packetDetailsResponse.value?.getDetailWithId(ins.sku_google)
            baseActivity.bindingMarket?.tvGreenTitle2?.text = baseActivity.subDetail2?.discount_text
            baseActivity.bindingMarket?.tvWhiteTitle2?.text = baseActivity.formatNumber(baseActivity.subBeDetail2?.credits)
            baseActivity.bindingMarket?.tvGraySubTitle2?.text = baseActivity.subDetail2?.renewal_info
            baseActivity.bindingMarket?.tvPurpleTitle2?.text = baseActivity.subDetail2?.badge
            if (baseActivity.subDetail2?.badge.isNullOrEmpty()) {
                baseActivity.bindingMarket?.rlPurple2?.visibility = View.GONE
            } else {
                baseActivity.bindingMarket?.rlPurple2?.visibility = View.VISIBLE
            }
            // Slot 2 adds its product id after binding the texts. productIds still follows slot
            // order because each call fills only one slot.
            productIds += baseActivity.subBeDetail2?.productId.orEmpty()
            baseActivity.bindingMarket?.tvOldPrice2?.text = ""
            baseActivity.bindingMarket?.tvNewPrice2?.text = ""
            baseActivity.bindingMarket?.clSub2?.visibility = View.VISIBLE
        }
        // The counter is raised on every call, including calls that fill no slot.
        index.element++
    }
}
