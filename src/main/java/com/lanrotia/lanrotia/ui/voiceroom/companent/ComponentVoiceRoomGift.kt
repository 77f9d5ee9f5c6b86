/*
 * A voice room gift panel made of a one-time-offer banner and a gift list. setupVoiceRoom shows
 * the list, backed by the caller's adapter, only to the audience and hides the banner for both
 * roles. setupCampaign decides whether an offer exists and asks the caller for its details.
 * setupCampaignInfo then fills the banner and wires its buy click. updateVoiceRoomGift and
 * setupAdapterClick act on whatever adapter they are given, so the instance attached here must be
 * passed to them too.
 */
package com.lanrotia.lanrotia.ui.voiceroom.companent

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.campaign.Body
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftItem
import com.lanrotia.lanrotia.databinding.ComponenetGiftVoiceRoomBinding
import com.lanrotia.lanrotia.ui.livestream.stream.StreamMainGiftsAdapter
import com.lanrotia.lanrotia.ui.voiceroom.util.extractNumber
import com.lanrotia.lanrotia.ui.voiceroom.voiceroom.UserType
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show

class ComponentVoiceRoomGift @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val _binding: ComponenetGiftVoiceRoomBinding =
        ComponenetGiftVoiceRoomBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(_binding.root)
    }


    fun setupVoiceRoom(
        userType: UserType,
        adapter: StreamMainGiftsAdapter
    ) {
        // Any other UserType leaves visibility and the adapter unchanged.
        when (userType) {
            UserType.BROADCASTER -> {
                _binding.llOffer.notShow()
                _binding.rcvVoiceMain.notShow()
            }

            UserType.AUDIENCE -> {
                _binding.llOffer.notShow()
                _binding.rcvVoiceMain.show()
                _binding.rcvVoiceMain.adapter = adapter
            }

            else -> {}
        }
    }

    fun setupCampaign(campaign: List<Body>, getCampaignInfo: (String, String) -> Unit) {
        // Only campaigns whose type string is exactly "ONE_TIME_OFFER" count.
        val oneTimeOffers = campaign.filter {
            it.campaignType == "ONE_TIME_OFFER"
        }
        if (oneTimeOffers.isNotEmpty()) {
            _binding.llOffer.show()
            // Only the first match is used: with two offers, the caller receives only the first
            // one's androidProduct and campaignId.
            getCampaignInfo.invoke(
                oneTimeOffers.first().androidProduct.toString(),
                oneTimeOffers.first().campaignId.toString()
            )
        } else {
            _binding.llOffer.notShow()
        }
    }

    fun setupCampaignInfo(
        price: String,
        productId: String,
        activity: Activity,
        onBuyClicked: (String) -> Unit
    ) {
        _binding.txtOfferStreamDiamond.text = price
        // The diamond field receives the price, while the price field shows the number that
        // extractNumber derives from productId followed by the localized diamond word.
        _binding.txtOfferStreamPrice.text =
            "${extractNumber(productId, activity)} ${activity.getString(R.string.text_diamond)}"

        // Each call replaces the previous click listener, so the banner buys only the latest
        // productId.
        _binding.llOffer.setOnClickListener {
            onBuyClicked.invoke(productId)
        }
    }

    fun updateVoiceRoomGift(adapter: StreamMainGiftsAdapter, giftsUiData: List<StreamGiftItem>?) {
        // A null list leaves the adapter's current data in place.
        giftsUiData?.let {
            adapter.updateData(it)
        }
    }

    fun setupAdapterClick(adapter: StreamMainGiftsAdapter, onItemClick: (StreamGiftItem) -> Unit) {
        adapter.setOnItemClick { gift ->
            onItemClick.invoke(gift)
        }
    }
}
