/*
 * Callback that fills the two subscription cards in the order it is called. A shared counter picks
 * the card: the first call fills card 1, the second fills card 2, and later calls only raise the
 * counter. Each filled card takes its text from the packet detail found by key s and its credits
 * from the detail that matches the packet's Google SKU. It then records that detail's product id
 * in the shared productIds list, slides in, becomes visible and plays a Tada animation 1200 ms
 * later.
 */
package com.lanrotia.lanrotia.ui.market

import android.os.Handler
import android.view.View
import com.lanrotia.lanrotia.data.response.PacketMarket
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import kotlin.jvm.internal.Ref

/**
 * i and productIds are Ref holders, so the call count and the id list are shared with the code
 * that created this callback and persist across calls.
 */
class MarketFragmentInitObserve3OnChanged1(
    private val i: Ref.IntRef,
    private val fragment: MarketFragment,
    private val productIds: Ref.ObjectRef<ArrayList<String>>
) : (String, PacketMarket) -> Unit {
        override fun invoke(s: String, packetMarket: PacketMarket) {
            // The first two packets fill the two subscription cards
            if (i.element == 0) {
                // Both lookups read the responses' current values, so a response that has not
                // arrived yet leaves the detail null and the card's text empty.
                fragment.subDetail1 = fragment.subViewModel.packetsResponse.value?.getDetail(s)
                fragment.subBeDetail1 = fragment.subViewModel.packetDetailsResponse.value?.getDetailWithId(packetMarket.sku_google)
                // A missing product id is stored as an empty string, so the list still gets one
                // entry per filled card and index 0 stays with card 1.
                productIds.element.add(fragment.subBeDetail1?.productId ?: "")
                fragment.binding?.tvGreenTitle1?.text = fragment.subDetail1?.discount_text
                fragment.binding?.tvWhiteTitle1?.text = fragment.formatNumber(fragment.subBeDetail1?.credits)
                fragment.binding?.tvGraySubTitle1?.text = fragment.subDetail1?.renewal_info
                fragment.binding?.tvPurpleTitle1?.text = fragment.subDetail1?.badge
                // Both price fields are cleared here, and nothing in this callback fills them.
                fragment.binding?.tvOldPrice1?.text = ""
                fragment.binding?.tvNewPrice1?.text = ""
                YoYo.with(Techniques.SlideInLeft)
                    .duration(1000)
                    .repeat(0)
                    .playOn(fragment.binding?.clSub1)
                // The Tada starts 1200 ms after the slide-in, which is 200 ms after the 1000 ms
                // slide-in has finished.
                Handler().postDelayed({
                    YoYo.with(Techniques.Tada)
                        .duration(1000)
                        .repeat(0)
                        .playOn(fragment.binding?.clSub1)
                }, 1200)
                fragment.binding?.clSub1?.visibility = View.VISIBLE
            }
            if (i.element == 1) {
                fragment.subDetail2 = fragment.subViewModel.packetsResponse.value?.getDetail(s)
                fragment.subBeDetail2 = fragment.subViewModel.packetDetailsResponse.value?.getDetailWithId(packetMarket.sku_google)
                fragment.binding?.tvGreenTitle2?.text = fragment.subDetail2?.discount_text
                fragment.binding?.tvWhiteTitle2?.text = fragment.formatNumber(fragment.subBeDetail2?.credits)
                fragment.binding?.tvGraySubTitle2?.text = fragment.subDetail2?.renewal_info
                fragment.binding?.tvPurpleTitle2?.text = fragment.subDetail2?.badge
                productIds.element.add(fragment.subBeDetail2?.productId?:"")
                fragment.binding?.tvOldPrice2?.text = ""
                fragment.binding?.tvNewPrice2?.text = ""
                YoYo.with(Techniques.SlideInRight)
                    .duration(1000)
                    .repeat(0)
                    .playOn(fragment.binding?.clSub2)
                Handler().postDelayed({
                    YoYo.with(Techniques.Tada)
                        .duration(1000)
                        .repeat(0)
                        .playOn(fragment.binding?.clSub2)
                }, 1200)
                fragment.binding?.clSub2?.visibility = View.VISIBLE
            }
            // Every call is counted, including calls past the second, so later packets never match
            // 0 or 1 and cannot overwrite the cards.
            i.element++
    }
}
