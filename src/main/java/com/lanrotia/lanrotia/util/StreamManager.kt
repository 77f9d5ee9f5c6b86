/*
 * Routes a viewer from a stream list into a live stream, putting paid rooms through a gift check
 * and store billing first. A click stores the clicked item, updates streamInfo, sends the
 * FINISH_ACTIVITY broadcast, then looks up the publisher's user to choose between watchStream and
 * watchCheckStream. handleStreamCheckResponse sends premium or private rooms to a direct gift
 * join, or to a confirmation dialog followed by a product lookup. handleBillingEvent then buys the
 * product and validates the purchase, and handleStreamResponse either navigates to the stream or
 * starts a product lookup. Because later callbacks read lastClickedInfo and lastClickedStream, a
 * click has to come before the response handlers, and reset clears that state.
 */
package com.lanrotia.lanrotia.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.billing.BillingResponseState
import com.lanrotia.lanrotia.billing.BillingViewModel
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.data.response.User
import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse
import com.lanrotia.lanrotia.data.response.livestream.allstream.AllStreamInfo
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamPrvGiftRequest
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import com.lanrotia.lanrotia.ui.livestream.allstream.AllStreamViewModel
import com.lanrotia.lanrotia.ui.livestream.allstream.StreamInfo
import com.lanrotia.lanrotia.util.dialogextensions.privateRoomStarted
import com.google.gson.Gson

class StreamManager(
    private val userManager: UserManager,
    private val billingViewModel: BillingViewModel,
    private val sharedViewModel: SharedViewModel,
    private val streamInfo: StreamInfo,
    private val fragment: BaseFragment,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val context: Context,
    private val activity: Activity
) {
    /**
     * Hold the most recent click, so that responses arriving later can join the same stream. The
     * click handlers set them and reset clears them.
     */
    private var lastClickedInfo: Info? = null
    private var lastClickedStream: AllStreamInfo? = null

    /**
     * Written by navigateToLiveStream with the response used for navigation.
     */
    private var streamDataResponse: StreamDataResponse? = null
    /**
     * Public field holding the room's gift product id (0 when missing), set when the user confirms
     * a room dialog.
     */
    var giftTarget: Int? = null

    /**
     * An Info click clears lastClickedStream, so joinStreamWithGift falls back to this Info. The
     * finish broadcast is sent before the access check starts.
     */
    fun handleStreamClick(info: Info, viewModel: AllStreamViewModel) {
        lastClickedInfo = info
        lastClickedStream = null
        streamInfo.updateDiscoveryStream(info)
        notifyFinishActivity()
        checkStreamAccess(info, viewModel)
    }

    /**
     * An AllStreamInfo click leaves lastClickedInfo as it was, so an earlier Info can still feed
     * the bundle fallbacks and the else branch of handleStreamCheckResponse.
     */
    fun handleStreamClick(stream: AllStreamInfo, viewModel: AllStreamViewModel) {
        lastClickedStream = stream
        streamInfo.updateFromStream(stream)
        notifyFinishActivity()
        checkStreamAccess(stream, viewModel)
    }

    private fun checkStreamAccess(info: Info, viewModel: AllStreamViewModel) {
        // With a null id nothing happens: no user lookup and no join.
        info.id?.let { id ->
            sharedViewModel.userInfo(id) { user ->
                if (isNormalStream(user)) {
                    joinNormalStream(info, viewModel)
                } else {
                    checkStreamPermissions(info, viewModel)
                }
            }
        }
    }

    private fun checkStreamAccess(stream: AllStreamInfo, viewModel: AllStreamViewModel) {
        // The stream's uuid is used as the user id for the lookup.
        sharedViewModel.userInfo(stream.uuid) { user ->
            if (isNormalStream(user)) {
                joinNormalStream(stream, viewModel)
            } else {
                checkStreamPermissions(stream, viewModel)
            }
        }
    }

    // A stream is normal when it is neither a premium nor a private room.
    private fun isNormalStream(user: User) =
        user.info?.streamInfo?.premiumRoom != true &&
                user.info?.streamInfo?.privateRoom != true

    /**
     * Normal rooms join with a request carrying 0 as the gift product.
     */
    private fun joinNormalStream(info: Info, viewModel: AllStreamViewModel) {
        viewModel.watchStream(
            info.streamInfo?.channelId,
            info.streamInfo?.agoraUid,
            SendStreamPrvGiftRequest(0)
        )
    }

    private fun joinNormalStream(stream: AllStreamInfo, viewModel: AllStreamViewModel) {
        viewModel.watchStream(
            stream.channelId,
            stream.agoraUid,
            SendStreamPrvGiftRequest(0)
        )
    }

    /**
     * Premium or private rooms go through watchCheckStream. handleStreamCheckResponse takes a
     * response carrying the premiumRoom and privateRoom flags and picks the join path.
     */
    private fun checkStreamPermissions(info: Info, viewModel: AllStreamViewModel) {
        viewModel.watchCheckStream(
            info.streamInfo?.channelId,
            info.streamInfo?.agoraUid,
            SendStreamPrvGiftRequest(0, 0)
        )
    }

    private fun checkStreamPermissions(stream: AllStreamInfo, viewModel: AllStreamViewModel) {
        viewModel.watchCheckStream(
            stream.channelId,
            stream.agoraUid,
            SendStreamPrvGiftRequest(0, 0)
        )
    }

    /**
     * A null response, or one without a product code, navigates straight away, and the bundle
     * falls back to defaults for missing fields. Otherwise the product lookup runs on the UI
     * thread, and the code there is non-null because of this check.
     */
    fun handleStreamResponse(response: StreamDataResponse?, activity: Activity, allStreamViewModel: AllStreamViewModel) {
        if (response?.prsInfo?.marketProductCode == null) {
            navigateToLiveStream(response, activity, allStreamViewModel)
        } else {
            activity.runOnUiThread {
                billingViewModel.getAllProductInfo(
                    listOf(response!!.prsInfo!!.marketProductCode.toString())
                )
            }
        }
    }

    fun handleStreamCheckResponse(response: StreamDataResponse?, viewModel: AllStreamViewModel) {
        // Premium is tested before private, so a response flagged as both takes the premium path.
        // The else branch joins only through lastClickedInfo, and joins nothing when it is null.
        when {
            response?.premiumRoom == true -> handlePremiumRoom(response, viewModel)
            response?.privateRoom == true -> handlePrivateRoom(response, viewModel)
            else -> lastClickedInfo?.let { joinNormalStream(it, viewModel) }
        }
    }

    private fun handlePremiumRoom(data: StreamDataResponse, viewModel: AllStreamViewModel) {
        // Example: giftTarget 5 and giftSentCount 3 give 5 <= 3, which is false, so the dialog is
        // shown. A missing target counts as 0 and joins whenever the sent count is 0 or more.
        if (hasMetGiftTarget(data)) {
            joinStreamWithGift(data, viewModel)
        } else {
            showPremiumRoomDialog(data, viewModel)
        }
    }

    private fun handlePrivateRoom(data: StreamDataResponse, viewModel: AllStreamViewModel) {
        if (hasMetGiftTarget(data)) {
            joinStreamWithGift(data, viewModel)
        } else {
            showPrivateRoomDialog(data, viewModel)
        }
    }

    // True once the gifts already sent reach the room's gift target.
    private fun hasMetGiftTarget(data: StreamDataResponse) =
        (data.prsInfo?.giftTarget ?: 0) <= (data.prsInfo?.giftSentCount ?: 0)

    /**
     * The request carries the gift product id (0 when missing) and the gift target, which may be
     * null.
     */
    private fun joinStreamWithGift(data: StreamDataResponse, viewModel: AllStreamViewModel) {
        val request = SendStreamPrvGiftRequest(
            data.prsInfo?.giftProductId ?: 0,
            data.prsInfo?.giftTarget
        )

        // A stored AllStreamInfo wins over a stored Info. An Info click clears the stored
        // AllStreamInfo, and reset() clears both.
        lastClickedStream?.let {
            viewModel.watchStream(it.channelId, it.agoraUid, request)
        } ?: lastClickedInfo?.let { info ->
            viewModel.watchStream(
                info.streamInfo?.channelId,
                info.streamInfo?.agoraUid,
                request
            )
        }
    }

    /**
     * If giftCredits is null, toString passes the text "null" as diamond. Confirming the dialog
     * stores the gift product id in giftTarget and then starts the purchase.
     */
    private fun showPremiumRoomDialog(data: StreamDataResponse, viewModel: AllStreamViewModel) {
        fragment.privateRoomStarted(
            giftImage = data.prsInfo?.giftImage ?: "",
            giftName = data.prsInfo?.giftLabel ?: "",
            diamond = data.prsInfo?.giftCredits.toString(),
            type = "premiumStream",
            giftTarget = data.prsInfo?.giftTarget ?: 0,
            onSuccess = {
                giftTarget = data.prsInfo?.giftProductId ?: 0
                handleRoomPurchase(data, viewModel)
            }
        )
    }

    /**
     * Same as the premium dialog except for the type string "privateStream".
     */
    private fun showPrivateRoomDialog(data: StreamDataResponse, viewModel: AllStreamViewModel) {
        fragment.privateRoomStarted(
            giftImage = data.prsInfo?.giftImage ?: "",
            giftName = data.prsInfo?.giftLabel ?: "",
            diamond = data.prsInfo?.giftCredits.toString(),
            type = "privateStream",
            giftTarget = data.prsInfo?.giftTarget ?: 0,
            onSuccess = {
                giftTarget = data.prsInfo?.giftProductId ?: 0
                handleRoomPurchase(data, viewModel)
            }
        )
    }

    // Starts a store purchase when the room has a product code, otherwise joins directly.
    private fun handleRoomPurchase(data: StreamDataResponse, viewModel: AllStreamViewModel) {
        // The product lookup's result arrives as a billing event, which processBillingResponse
        // turns into a purchase when the caller forwards it to handleBillingEvent.
        data.prsInfo?.marketProductCode?.let {
            billingViewModel.getAllProductInfo(listOf(it))
        } ?: joinStreamWithGift(data, viewModel)
    }

    /**
     * Stores the response, builds the bundle, marks streamInfo.isStream false, navigates, and
     * clears the view model's states only after navigation has been requested.
     */
    private fun navigateToLiveStream(
        data: StreamDataResponse?,
        activity: Activity,
        allStreamViewModel: AllStreamViewModel
    ) {
        streamDataResponse = data
        val bundle = createStreamBundle(data)
        streamInfo.isStream = false
        activity.findNavController(R.id.nav_host_fragment)
            .navigate(R.id.liveStreamActivity, bundle)
        allStreamViewModel.clearAllStates()
    }

    /**
     * Name, image and user id come from streamInfo.info first and fall back to lastClickedInfo.
     * subscribeCount is 1 when no AllStreamInfo was clicked, and both intervals default to 10
     * seconds. Nullable numbers passed through toString become "null", and relayedUsers holds the
     * whole response as JSON.
     */
    private fun createStreamBundle(data: StreamDataResponse?): Bundle {
        return Bundle().apply {
            putBoolean("type", false)
            putString("rtcToken", data?.rtcToken)
            putString("channelName", data?.channelName)
            putString("channelId", data?.channelId.toString())
            putString("mainPublisherUuid", data?.mainPublisherUuid.toString())
            putString("agoraUid", data?.agoraUid.toString())
            putString("streamGiftUser", streamInfo.agoraUid.toString())
            putString("userUuid", streamInfo.info?.id ?: lastClickedInfo?.id)
            putString("image", streamInfo.info?.profile?.image ?: lastClickedInfo?.profile?.image)
            putInt("subscribeCount", lastClickedStream?.subscriberCount ?: 1)
            putString("username", streamInfo.info?.userName ?: lastClickedInfo?.userName)
            putInt("heartbeatIntervalInSecs", data?.heartbeatIntervalInSecs ?: 10)
            putInt("nudityCheckIntervalInSecs", data?.nudityCheckIntervalInSecs ?: 10)
            putString("relayedUsers", Gson().toJson(data))
            putBoolean("multiStream", data?.multiStream ?: false)
            putBoolean("privateRoom", data?.privateRoom ?: false)
        }
    }

    /**
     * Local broadcast, delivered only to receivers registered in this process.
     */
    private fun notifyFinishActivity() {
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent("FINISH_ACTIVITY"))
    }

    /**
     * Only BillingResponse and Purchase states are handled, and all others are ignored.
     */
    fun handleBillingEvent(event: BillingResponseState) {
        when (event) {
            is BillingResponseState.BillingResponse -> processBillingResponse(event)
            is BillingResponseState.Purchase -> processPurchase(event)
            else -> {}
        }
    }

    private fun processBillingResponse(response: BillingResponseState.BillingResponse) {
        // Each product overwrites quantity, source and price in streamInfo, so with several
        // products the last one's values remain for purchase validation. One purchase flow is
        // started per product.
        response.productDetailsList.forEach { details ->
            streamInfo.quantity = fragment.extractQuantityNumber(details.name)
            streamInfo.purchaseSource = "stream_join"
            streamInfo.updatePriceInfo(details)

            (context as Activity).runOnUiThread {
                billingViewModel.buyProduct(context as Activity, details)
            }
        }
    }

    /**
     * Validation reads the values processBillingResponse stored in streamInfo, so those match this
     * purchase only if that step ran for the same product.
     */
    private fun processPurchase(purchase: BillingResponseState.Purchase) {
        fragment.setPurchaseValidation(
            purchase.purchases,
            priceCurrencyCode = streamInfo.priceCurrencyCode,
            priceAmount = streamInfo.priceAmount,
            campaignId = streamInfo.campaignId,
            quantity = streamInfo.quantity,
            billingViewModel = billingViewModel,
            purchaseSource = streamInfo.purchaseSource.toString()
        )
    }

    /**
     * Clears both stored clicks and streamInfo. giftTarget and streamDataResponse keep their
     * values.
     */
    fun reset() {
        lastClickedInfo = null
        lastClickedStream = null
        streamInfo.reset()
    }
}
