package com.lanrotia.lanrotia.ui.livestream.stream

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.billing.BillingResponseState
import com.lanrotia.lanrotia.data.requests.BuyValidationRequest
import com.lanrotia.lanrotia.databinding.ActivityLiveStreamBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.livestream.dto.StreamStartInfo
import com.lanrotia.lanrotia.util.dialogextensions.dialogDiamondRoom
import com.lanrotia.lanrotia.util.show
import com.lanrotia.lanrotia.util.notShow
import java.util.Timer
import kotlinx.coroutines.launch

class LiveStreamActivity : BaseActivity() {

    lateinit var binding: ActivityLiveStreamBinding

    var timerHearthBeat: Timer? = null
    var billingRequest: BuyValidationRequest? = null


    // Closes the stream on "FINISH_ACTIVITY" while in picture-in-picture mode,
    // any other broadcast reloads the campaign.
    private fun setCheckOnPip() {
        LocalBroadcastManager.getInstance(this).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "FINISH_ACTIVITY") {
                    // isInPictureInPictureMode needs API 24, so older devices never finish here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (isInPictureInPictureMode) {
                            setClosedUser()
                            finish()
                        }
                    }
                } else {
                    runOnUiThread {
                        viewModel.getCampaign()
                    }
                }
            }
        }, IntentFilter("FINISH_ACTIVITY"))
    }


    private fun toggle(bool: Boolean) {
        val customStreamCompanent = binding.customStreamCompanent
        val root = binding.root
        val transition: Transition = Slide(Gravity.END)
        transition.duration = 600L
        transition.addTarget(R.id.customStreamCompanent)
        // Must run before the visibility change so that change is animated, sliding only
        // customStreamCompanent in from the end over 600 ms.
        TransitionManager.beginDelayedTransition(root, transition)
        customStreamCompanent.visibility = if (bool) View.VISIBLE else View.GONE
    }

    private fun swipeGift(bool: Boolean) {
        if (bool) {
            binding.ivSwipeGift.show()
            viewModel.getStreamGiftsNormal()
        } else {
            binding.ivSwipeGift.notShow()
        }
    }

    private fun collectAgoraEvent() {
        lifecycleScope.launch {
            // Unlike billingEvent, this keeps collecting while the activity is stopped, until it
            // is destroyed.
            agoraEngineViewModel.streamState.collect(collectAgoraEventCollector(this@LiveStreamActivity))
        }
    }

    private fun billingEvent() {
        lifecycleScope.launch {
            billingVm.billingEvent
                .flowWithLifecycle(this@LiveStreamActivity.lifecycle, Lifecycle.State.STARTED)
                .collect(billingEventCollector(this@LiveStreamActivity))
        }
    }

    fun handleBillingResponse(state: BillingResponseState.BillingResponse) {
        dialogDiamondRoom(
            this,
            adapterDiamonds,
            state.productDetailsList,
            handleBillingResponseCallback(state, this)
        )
    }

    fun handleSingleItemState(state: BillingResponseState.SingleItem) {
        billingRequest = BuyValidationRequest()
        // Every product writes into the same billingRequest, so with several products it keeps
        // only the last one's details while a purchase starts for each.
        state.productDetailsList.forEach { product ->
            billingRequest?.apply {
                this.productId = product.productId
                this.currency = product.oneTimePurchaseOfferDetails?.priceCurrencyCode.toString()
                // Converts micros to currency units, so 4990000 becomes 4.99; without a one-time
                // offer the amount is 0.0.
                this.amount = product.oneTimePurchaseOfferDetails?.priceAmountMicros?.div(1E06) ?: 0.0
                this.purchaseSource = "stream-gift"
            }
            billingVm.buySingleProduct(this@LiveStreamActivity, product.productId)
        }
    }

    fun handlePurchaseState(state: BillingResponseState.Purchase) {
        // Each purchase overwrites the token fields of the shared request before validating it; if
        // no product step ran first, billingRequest is null and nothing is validated.
        state.purchases.forEach { query ->
            billingRequest?.apply {
                this.purchaseToken = query.purchaseToken
                this.packageName = query.packageName
                this.orderId = query.orderId
                this.purchaseTime = query.purchaseTime
                this.purchaseState = query.purchaseState
            }
            billingRequest?.let { billingVm.purchaseBaseValidation(it) }
        }
    }


    fun startThePrivate() {
        val mRtcEngine = agoraEngineViewModel.mRtcEngine
        mRtcEngine?.enableVideo()
        agoraEngineViewModel.userRole()
        agoraEngineViewModel.joinUser(
            token = streamInfo?.rtcToken.toString(),
            channelId = streamInfo?.channelName.toString(),
            optionalUid = streamInfo?.userId?.toInt().getOrZero()
        )
        timerHearthBeat = Timer()
        binding.remoteVideo.setupRemoteFirstUserVideo(
            agoraEngineViewModel,
            streamInfo?.streamGiftUser?.toInt().getOrZero(), this@LiveStreamActivity
        )
        binding.customStreamCompanent.hidePrivateRoomGoalLabelForMan()
        binding.customStreamCompanent.showPrivateRoom()
        // Seconds are scaled to milliseconds, so an interval of 30 gives 30000; when the interval
        // is absent, 10 is used unscaled.
        val delay = ((streamInfo?.heartbeatIntervalInSecs?.times(1000L)) ?: 10L)
        sendHearthBeat(delay)
    }


    /**
     * Same as handleSingleItemState, but the purchase source comes from the caller.
     */
    fun handleSingleItemStateWithTag(state: BillingResponseState.SingleItemWithTag, tag: String) {
        billingRequest = BuyValidationRequest()
        state.productDetailsList.forEach { product ->
            billingRequest?.apply {
                this.productId = product.productId
                this.currency = product.oneTimePurchaseOfferDetails?.priceCurrencyCode.toString()
                this.amount = product.oneTimePurchaseOfferDetails?.priceAmountMicros?.div(1E06) ?: 0.0
                this.purchaseSource = tag
            }
            billingVm.buySingleProduct(this@LiveStreamActivity, product.productId)
        }
    }

    companion object {
        /**
         * Shared by every instance of this activity; startThePrivate reads streamInfo from here.
         */
        private var activity: LiveStreamActivity? = null
        private var streamInfo: StreamStartInfo? = null

    }
}
