package com.lanrotia.lanrotia.ui.livestream.stream

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.livestream.MyGoalsResponseItem
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamGiftRequest
import com.lanrotia.lanrotia.databinding.ActivityLiveStreamBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.util.dialogextensions.dialogGiftRoom
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class LiveStreamActivity : BaseActivity() {

    /**
     * Companion fields outlive any single instance. The keyboard listener reads streamTitle and
     * dataGoal to rebuild the goal header, so they must hold the latest values.
     */
    companion object {
        var activity: LiveStreamActivity? = null
        var dataGoal: MyGoalsResponseItem? = null
        var streamTitle: String? = null
    }

    lateinit var binding: ActivityLiveStreamBinding

    // تحديد ما إذا كان المستخدم الحالي هو المذيع المباشر (Broadcaster)
    var isBroadcaster = false

    @Volatile
    var goalAchievedCounter: Int? = null
    private fun initObserve() {
        viewModel.addGoals.flowData {
            if (it is BaseListUiState.Error) {
                showError(it.message?.response()?.errorBody()?.source()?.readUtf8().toString())
                // When adding a goal fails, goal number 1 is marked as the last goal.
                viewModel.isLastGoalBoolean(numberGoal = 1)
                return@flowData
            }
            if (it is BaseListUiState.Success) {
            }
        }
        // lifecycleScope cancels this collector when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.goalAchievedCounter.collect { order ->
                goalAchievedCounter = order
            }
        }

        viewModel.prvGiftSend.flowData {
            if (it is BaseListUiState.Success) {
                Log.e(
                    "ContentValues",
                    "initObserve: ${it.data?.prsInfo?.marketProductCode}"
                )
                // With no market product code the private room starts at once. Otherwise product
                // info is loaded under the "stream-join" tag, so the purchase that follows can be
                // told apart from gift purchases.
                if (it.data?.prsInfo?.marketProductCode == null) {
                    startThePrivate()
                } else {
                    billingVm.getSingleProductInfoWithTag(
                        listOf(it.data.prsInfo.marketProductCode),
                        "stream-join"
                    )
                }


            }
        }
        viewModel.startPrivateRoom.flowData {
            if (it is BaseListUiState.Error) {
                showError(it.message?.response()?.errorBody()?.source()?.readUtf8().toString())
                // The private-room flag is false on error and true on success, so the flag follows
                // the server's answer.
                viewModel.sendInPrivateBoolean(false)
                return@flowData
            }
            if (it is BaseListUiState.Success) {
                showError(it.data?.body.toString())
                viewModel.sendInPrivateBoolean(true)
            }
        }

        viewModel.sendStreamGifts.flowData {
            // success == false in the body means the gift was not sent, so the returned product
            // code is queried for purchase.
            if (it is BaseListUiState.Success && it.data?.body?.success == false) {
                billingVm.getSingleProductInfo(listOf(it.data.body.marketProductCode))

            }
        }
        viewModel.getStreamGiftsNormal.flowData { state ->
            if (state is BaseListUiState.Success) {
                dialogGiftRoom(this@LiveStreamActivity, adapterGifts, state.data?.body, viewModel) {
                    billingVm.restProduct()

                }

            }
        }

        billingVm.restProduct.flowData { result ->
            if (result is BaseListUiState.Success) {
                val data = result.data
                val allProduct: List<String> =
                    data?.body?.map { it.productId.toString() } ?: emptyList()
                // An empty product list skips the billing query.
                if (allProduct.isNotEmpty()) {
                    // باب الشراء
                    billingVm.getAllProductInfo(allProduct)
                }
            }
        }

        viewModel.startRelay.flowData {
            if (it is BaseListUiState.Error) {
                showError(it.message?.response()?.errorBody()?.source()?.readUtf8().toString())
                return@flowData
            }
        }

        viewModel.stopRelay.flowData {
            if (it is BaseListUiState.Error) {
                showError(it.message?.response()?.errorBody()?.source()?.readUtf8().toString())
                return@flowData
            }

        }

        viewModel.addPublisher.flowData {
            if (it is BaseListUiState.Error) {
                showError(it.message?.response()?.errorBody()?.source()?.readUtf8().toString())
                return@flowData
            }
        }

        lifecycleScope.launch {
            viewModel.streamRelayType.collect {
            }
        }
        viewModel.getCampaing.flowData {
            if (it is BaseListUiState.Success) {
                binding.customStreamCompanent.setCampaignUi(it.data?.body, this@LiveStreamActivity, viewModel, billingVm)
            }
        }
        viewModel.hearthBeatStream.flowData {
            if (it is BaseListUiState.Error) {
                // On a heartbeat error the broadcaster's stream is closed but the screen stays
                // open, while a viewer is closed out and the activity finishes.
                if (isBroadcaster)
                    setClosedStreamer()
                else {
                    setClosedUser()
                    finish()
                }
                return@flowData
            }
            if (it is BaseListUiState.Success) {
                binding.customStreamCompanent.setStreamCount(it.data?.body?.nbOfAudience.toString())
            }
        }

        viewModel.bePublisher.flowData {
            if (it is BaseListUiState.Error) {
                showError(it.message?.response()?.errorBody()?.source()?.readUtf8().toString())

                return@flowData
            }
        }

        billingVm.purchaseBaseValidation.flowData {
            if (it is BaseListUiState.Success) {
                // شراء نجح
                showDialog(getString(R.string.app_name), getString(R.string.text_error_success_validation),
                    onClickAction = {
                        if (isGiftPurchase) {
                            // After a validated purchase only the first entry of adapterGifts is
                            // sent, and only if the list is not empty. The flag is reset either
                            // way, so later validations never resend it.
                            if (adapterGifts.currentList.size > 0) {
                                viewModel.sendStreamGifts(
                                    SendStreamGiftRequest(
                                        adapterGifts.currentList[0].productCode
                                    )
                                )
                            }
                            isGiftPurchase = false
                        }
                    })
            }
        }
        viewModel.myGoals.flowData {
            if (it is BaseListUiState.Success) {
                streamTitle = it.data?.body?.streamTitle
                // Only goals with achieved == false are shown. With none left, the header falls
                // back to maxGoal = 3. Each remaining goal rewrites the same views, so the last
                // one in the list is what stays on screen.
                val goals = it.data?.body?.goals?.filter { it.achieved == false }
                if (goals.isNullOrEmpty()) {
                    binding.customStreamCompanent.streamGoalInfo(maxGoal = 3)
                } else {
                    goals.forEach { item ->
                        val currentValue = getOrZero(item.currentValue)
                        val targetValue = getOrZero(item.goalTarget)

                        binding.customStreamCompanent.setProgress(
                            targetValue,
                            currentValue,
                            currentValue,
                            targetValue
                        )
                        binding.customStreamCompanent.streamGoalInfo(
                            streamName = it.data?.body?.streamTitle,
                            titleGoal = item.goalTarget.toString(),
                            maxGoal = getOrZero(item.goalType)
                        )
                    }
                }
            }
        }

        viewModel.privateRoomGoal.flowData {
            if (it is BaseListUiState.Success) {
                it.data?.body?.let { data ->
                     handlePrivateRoomGoalBody(data)

                }
            }
        }

        KeyboardVisibilityEvent.setEventListener(
            this,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    // An open keyboard dims the new-user list to 30% and moves the stream
                    // component up with the default goal header. Closing it restores full opacity
                    // and rebuilds the header from dataGoal and streamTitle when a goal target is
                    // set.
                    if (isOpen) {
                        // The listener can fire outside the main thread, so view changes go
                        // through runOnUiThread.
                        runOnUiThread {
                            binding.rcvNewUser.alpha = 0.3f
                            binding.customStreamCompanent.moveUp(activity = this@LiveStreamActivity)
                            binding.customStreamCompanent.streamGoalInfo(maxGoal = 3)
                        }

                    } else {
                        runOnUiThread {
                            binding.rcvNewUser.alpha = 1f
                            binding.customStreamCompanent.moveDown()
                            if (dataGoal?.goalTarget != null) {
                                binding.customStreamCompanent.streamGoalInfo(
                                    streamName = streamTitle,
                                    titleGoal = dataGoal?.goalTarget.toString(),
                                    maxGoal = getOrZero(dataGoal?.goalType)
                                )
                            } else {
                                binding.customStreamCompanent.streamGoalInfo(maxGoal = 3)

                            }
                        }

                    }
                }
            })

        viewModel.getStreamGifts.flowData {
            if (it is BaseListUiState.Success) {
                if (it.data?.body?.isNotEmpty() == true) {
                    binding.customStreamCompanent.setMainGifts(
                        adapterMainGifts,
                        it.data.body!!
                    ) { gift ->
                        if (adapterGifts.currentList.any { it.productCode == gift.productCode }) {
                            viewModel.sendStreamGifts(
                                SendStreamGiftRequest(
                                    gift.productCode.toString()
                                )
                            )
                        } else {
                            billingVm.restProduct()
                        }
                    }
                }

            }
        }
        lifecycleScope.launch {
            viewModel.streamReportCount.collect {
            }
        }


        lifecycleScope.launch {
            viewModel.streamReportDuration.collect {
            }
        }

        lifecycleScope.launch {
            viewModel.streamReportFollow.collect {
            }
        }
        viewModel.getStreamGiftsPrivateRoom.flowData {
            if (it is BaseListUiState.Success) {
                viewModel.sendStreamGifts(
                    SendStreamGiftRequest(
                        it.data?.body?.first()?.productCode.toString()
                    )
                )
            }
        }

        lifecycleScope.launch {
            viewModel.streamReportGift.collect {
            }
        }

    }

}
