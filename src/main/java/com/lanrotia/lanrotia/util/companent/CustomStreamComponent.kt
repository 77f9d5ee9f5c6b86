/*
 * A chat-and-controls overlay for a live-stream screen that bundles the streamer header, chat
 * list, message input, gift strip, offer banner, goal info and favourite toggle into one inflated
 * layout. The hosting stream activity drives it by calling setters with its own view models,
 * adapters and callbacks, and the component wires clicks back to those objects. Chat methods share
 * the isUserScrolling flag so delayed auto-scrolls skip while the list is being dragged or
 * settling. The keyboard methods move one container by changing its bottom margin. setVisibility
 * should run before setCampaignUi or streamGoalInfo, because it hides the offer and info rows
 * those methods show.
 */
package com.lanrotia.lanrotia.util.companent

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.AsyncTask
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.PopupMenu
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.billing.BillingViewModel
import com.lanrotia.lanrotia.data.requests.CampaignRequest
import com.lanrotia.lanrotia.data.response.campaign.Body
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftItem
import com.lanrotia.lanrotia.databinding.LayoutCustomStreamCompanentBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import com.lanrotia.lanrotia.ui.livestream.dto.GiftSendResponse
import com.lanrotia.lanrotia.ui.livestream.dto.SendStreamData
import com.lanrotia.lanrotia.ui.livestream.settings.SettingsDialogFragment
import com.lanrotia.lanrotia.ui.livestream.stream.LiveStreamActivity
import com.lanrotia.lanrotia.ui.livestream.stream.LiveStreamViewModel
import com.lanrotia.lanrotia.ui.livestream.stream.RtcEngineViewModel
import com.lanrotia.lanrotia.ui.livestream.stream.StreamMainGiftsAdapter
import com.lanrotia.lanrotia.ui.livestream.stream.StreamMessageAdapter
import com.lanrotia.lanrotia.ui.livestream.stream.StreamMessages
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.UserManager
import com.lanrotia.lanrotia.util.dialogextensions.reportUserDialog
import com.lanrotia.lanrotia.util.loadUrl
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import io.agora.rtc2.RtcEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class CustomStreamComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    // An attribute in the current theme that contains a
    // reference to a style resource that supplies default values for
    // the view. Can be 0 to not look for defaults.
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated without attaching to this view, then added once in init, so the layout root is the
     * single child of this FrameLayout.
     */
    private val _binding: LayoutCustomStreamCompanentBinding =
        LayoutCustomStreamCompanentBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * True while the chat list is in any scroll state other than idle (dragging or settling);
     * goToDown reads it when its delayed task runs.
     */
    private var isUserScrolling = false// Flag to check if user is scrolling
    /**
     * Written by moveUp with the bottom margin that was in place before the keyboard shift.
     */
    private var previousDialogY = 0

    init {
        addView(_binding.root)
    }

    fun setUser(userName: String, imageUrl: String) {
        _binding.txtUserNameStream.text = userName
        _binding.igUserProfileStream.loadUrl(imageUrl)
    }

    /**
     * Makes the progress view visible on every call before passing all four values through
     * unchanged.
     */
    fun setProgress(maxValue: Int, progress: Int, currentGoal: Int, goalTarget: Int) {
        _binding.progressView.show()
        _binding.progressView.setProgress(maxValue, progress, currentGoal, goalTarget)
    }

    /**
     * Only campaigns whose type equals ONE_TIME_OFFER count. The first match shows the offer row
     * and asks the view model to load that campaign by id. With null data or no match, nothing is
     * changed.
     */
    fun setCampaignUi(
        data: List<Body>?,
        activity: LiveStreamActivity,
        viewModel: LiveStreamViewModel,
        billingViewModel: BillingViewModel,
    ) {
        val filteredList = data?.filter { element ->
            arrayOf("ONE_TIME_OFFER").any { newType ->
                element.campaignType == (newType)
            }
        }

        if (!filteredList.isNullOrEmpty()) {

            _binding.llOffer.show()
            val campaign = filteredList.first()
            _binding.txtOfferStreamTitle.text = activity.getString(R.string.txt_stream_offer)
            viewModel.showCampaign(CampaignRequest(campaign.campaignId))

        }
    }

    private fun setPlayPrice(number: String, price: String) {
        _binding.txtOfferStreamPrice.text = price
        _binding.txtOfferStreamDiamond.text = number
    }

    /**
     * Returns the first run of digits in the input, e.g. "Get 250 now" gives "250". When there is
     * no digit it falls back to the text_diamond string resource.
     */
    private fun extractNumber(inputString: String, activity: LiveStreamActivity): String {
        val regex = Regex("\\d+")
        val matchResult = regex.find(inputString)
        return matchResult?.value ?: activity.getString(R.string.text_diamond)
    }

    /**
     * The adapter is attached only if the list has none yet, and the message is always appended.
     * The scroll is posted after 500 ms and goToDown adds another 800 ms, so the list reaches the
     * bottom about 1.3 s after the message arrives.
     */
    fun setMessageAdapter(rcvMainAdapter: StreamMessageAdapter, message: StreamMessages) {
        if (_binding.rcvChat.adapter == null) {
            _binding.rcvChat.adapter = rcvMainAdapter
        }
        rcvMainAdapter.addMessage(message)
        Handler(Looper.getMainLooper()).postDelayed({
            goToDown(rcvMainAdapter)
        }, 500) // Delay in milliseconds


        // Keeps isUserScrolling current so the delayed scroll in goToDown does not pull the list
        // away from a user who is reading older messages.
        _binding.rcvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                isUserScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
    }

    fun setPrivateRoomGoalLabelForMan(label: String, activity: LiveStreamActivity) {
        _binding.clPrivateRoomLabel.show()
        // The label is formatted into the private-room suggestion string; the activity argument is
        // not read here.
        _binding.txtGiftDesc.text = context.getString(R.string.text_private_room_suggestion, label)
    }

    fun hidePrivateRoomGoalLabelForMan() {
        _binding.clPrivateRoomLabel.notShow()
    }

    fun showPrivateRoom() {
        _binding.rlYouareInPrivateRoom.show()
    }

    /**
     * Only viewers get the toggle. The broadcaster's view is left untouched.
     */
    fun favStreamer(userId: String, sharedViewModel: SharedViewModel, isBroadcaster: Boolean) {
        if (!isBroadcaster) {
            // Sets the initial checkbox state from the server before any click.
            checkUserIsFavOrNot(userId,sharedViewModel)
            _binding.favStreamerLl.setOnClickListener {
                // Fetches fresh user info on each click and branches on the favourite flag it
                // reports, rather than on the checkbox state.
                sharedViewModel.userInfo(userId) {userInfo ->
                    if (userInfo.info?.fav == true) {
                        _binding.ivFavStreamer.setChecked(false)
                        sharedViewModel.removeFavorite(userId)
                        checkUserIsFavOrNot(userId,sharedViewModel)
                    } else {
                        _binding.ivFavStreamer.setChecked(false)
                        sharedViewModel.addFavorite(userId)
                        _binding.ivFavStreamer.alpha = 1.0F
                        // A static counter shared through the activity class; a null value counts
                        // as 0, so the first follow stores 1.
                        LiveStreamActivity.streamFollow =
                            (LiveStreamActivity.streamFollow ?: 0) + 1
                        // Re-reads user info so the checkbox ends up matching what the server
                        // reports.
                        checkUserIsFavOrNot(userId,sharedViewModel)
                    }
                }




            }
        }
    }

    /**
     * If the returned info is null, the checkbox is left as it was.
     */
    private fun checkUserIsFavOrNot(
        userId: String,
        sharedViewModel: SharedViewModel
    ) {
        sharedViewModel.userInfo(userId) {userInfo ->
            userInfo.info?.let {
                if (it.fav == true) {
                    _binding.ivFavStreamer.setChecked(true)
                } else {
                    _binding.ivFavStreamer.setChecked(false)
                    _binding.ivFavStreamer.alpha = 1.0F
                }
            }
        }
    }

    fun streamGoalInfo(streamName: String? = null, titleGoal: String? = null, maxGoal: Int = 3) {
        Log.e("TAG", "streamGoalInfo:$maxGoal $streamName $titleGoal ")
        // States 0 and 1 render identically; state 3 (also with no arguments) hides the info row and any other value leaves
        // it unchanged.
        when (maxGoal) {
            1 -> {
                _binding.llStreamInfo.show()
                _binding.imageView12.setImageResource(R.drawable.ic_btn_diamonds)
                _binding.txtStartStreamTitle.text = streamName
                // Builds the goal line from three arguments: the collect label, the goal title and
                // the diamond type label.
                _binding.txtStartStreamGoalTitle.text = context.getString(
                    R.string.text_stream_collects,
                    context.getString(R.string.txt_stream_collect),
                    titleGoal,
                    context.getString(R.string.txt_stream_type_diamond)
                )
            }

            0 -> {
                _binding.llStreamInfo.show()
                _binding.imageView12.setImageResource(R.drawable.ic_btn_diamonds)
                _binding.txtStartStreamTitle.text = streamName
                _binding.txtStartStreamGoalTitle.text = context.getString(
                    R.string.text_stream_collects,
                    context.getString(R.string.txt_stream_collect),
                    titleGoal,
                    context.getString(R.string.txt_stream_type_diamond)
                )
            }

            3 -> {
                _binding.llStreamInfo.notShow()
            }

        }
    }

    /**
     * Measures the keyboard on the next layout pass and then sets the bottom margin to its height
     * plus 100 px. For example, an 800 px keyboard gives a 900 px margin.
     */
    fun moveUp(activity: LiveStreamActivity) {
        val layoutParams =
            _binding.llallLayout.layoutParams as? MarginLayoutParams
        previousDialogY = layoutParams?.bottomMargin ?: 0

        // Calculate the height of the keyboard

        keyboard(activity) { keypadHeight ->
            // Move the layout up when the keyboard is shown
            layoutParams?.bottomMargin = keypadHeight + 100
            _binding.llallLayout.layoutParams = layoutParams
        }

    }

    /**
     * Resets the margin to a fixed 32 px rather than to the value saved in previousDialogY.
     */
    fun moveDown() {
        val layoutParams =
            _binding.llallLayout.layoutParams as? MarginLayoutParams
        // Move the layout down when the keyboard is hidden
        layoutParams?.bottomMargin = 32
        _binding.llallLayout.layoutParams = layoutParams
    }

    /**
     * Adds a one-shot layout listener on the activity's content view. It reports a single height
     * and then removes itself, so each moveUp call measures once.
     */
    private fun keyboard(activity: LiveStreamActivity, data: (Int) -> Unit) {
        val rootView = activity.findViewById<View>(android.R.id.content)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)
                // Space covered below the visible frame, i.e. the keyboard height
                val keypadHeight = rootView.height - rect.bottom
                data(keypadHeight)
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }


    /**
     * Both the keyboard Done action and the send icon emit the same "streamMsg" JSON with "from"
     * and "content". Calling toString on a null user id produces the text "null". If the socket is
     * null, nothing is emitted.
     */
    fun sendMessage(userManager: UserManager) {
        _binding.editTextTitle.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (_binding.editTextTitle.text.isNotEmpty()) {
                    val data = JSONObject()
                    data.put("from", userManager.currentUser?.info?.id.toString())
                    data.put("content", _binding.editTextTitle.text.toString())
                    MainActivity.socketManager?.socket?.emit("streamMsg", data)
                }
                // On Done the field is cleared and the event is consumed even when it was empty.
                // Any other action returns false, so default IME handling applies.
                _binding.editTextTitle.text.clear()
                true
            } else {
                false
            }
        }

        _binding.ivSendText.setOnClickListener {
            if (_binding.editTextTitle.text.isNotEmpty()) {
                val data = JSONObject()
                data.put("from", userManager.currentUser?.info?.id.toString())
                data.put("content", _binding.editTextTitle.text.toString())
                MainActivity.socketManager?.socket?.emit("streamMsg", data)
                _binding.editTextTitle.text.clear()
            }

        }
    }

    fun joinStream(onClick: () -> Unit) {
    }

    fun joinedUser(show: Boolean, userManager: UserManager) {

    }

    fun sendPrivateGift(onSetSendPremiumGiftClick: () -> Unit) {
        _binding.imageView21.setOnClickListener {
            onSetSendPremiumGiftClick.invoke()
        }
    }


    /**
     * Waits 800 ms, then scrolls to the last item only if the user is not scrolling at that
     * moment. An exception from the scroll call, such as a target of -1 on an empty adapter, is
     * caught and printed.
     */
    fun goToDown(adapter: StreamMessageAdapter) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isUserScrolling) {
                try {
                    _binding.rcvChat.smoothScrollToPosition(adapter.itemCount - 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, 800)
    }

    fun setStreamCount(count: String) {
        _binding.txtAudence.text = count
    }

    /**
     * Same attach-and-append step as setMessageAdapter, but it scrolls through goToDown alone (800
     * ms) and adds no scroll listener.
     */
    fun userJoinedStream(
        message: StreamMessages,
        rcvMainAdapter: StreamMessageAdapter
    ) {
        if (_binding.rcvChat.adapter == null) {
            _binding.rcvChat.adapter = rcvMainAdapter
        }
        rcvMainAdapter.addMessage(message)
        goToDown(rcvMainAdapter)
    }

    fun setOnIgStreamGiftUser(setOnClickListener: () -> Unit) {
        _binding.igStreamGiftUser.setOnClickListener {
            setOnClickListener.invoke()
        }
    }

    /**
     * The view-model engine teardown and finishing the activity happen only when user is false.
     * RtcEngine.destroy() then runs on the main thread in both cases, after the IO block
     * completes.
     */
    private fun setCloseStream(
        user: Boolean, agoraRtcEngineViewModel: RtcEngineViewModel, activity: LiveStreamActivity
    ) {

        (activity).lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                if (!user) {
                    agoraRtcEngineViewModel.destroyEngine()
                    activity.finish()
                }
            }
            withContext(Dispatchers.Main) {
                RtcEngine.destroy()
            }

        }

    }

    fun setGift(
        viewModel: LiveStreamViewModel,
        activity: LiveStreamActivity,
        data: GiftSendResponse

    ) {
        _binding.customStreamGiftComponent.setGift(viewModel, activity, data)
    }

    /**
     * Hands the activity to the nested gift component as the lifecycle owner for its observers; if
     * the cast fails, nothing is registered.
     */
    fun observeByteStream(
        viewModel: LiveStreamViewModel,
        activity: LiveStreamActivity,
    ) {
        (activity as? LifecycleOwner)?.let {
            _binding.customStreamGiftComponent.setObserve(viewModel, it, activity)
        }

    }

    fun removeObserver(
        viewModel: LiveStreamViewModel,
        activity: LiveStreamActivity
    ) {
        _binding.customStreamGiftComponent.removeStreamGiftObserver(viewModel, activity)
    }

    /**
     * Sets the click listener on the close icon, the same view userPopUp uses, so whichever of the
     * two is called last decides what a click does.
     */
    fun popupStreamerMenu(
        activity: LiveStreamActivity,
        viewModel: LiveStreamViewModel,
        streamId: String?,
        publisherId: String?
    ) {
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // The listener is set from a Main dispatcher coroutine; the click body itself
                // also runs on the main thread.
                _binding.icCloseStreamUser.setOnClickListener {
                    val streamerDialog = SettingsDialogFragment()
                    streamerDialog.show(activity.supportFragmentManager, streamerDialog.tag)
                    // Null ids are sent as the string "null" because of toString on a nullable
                    // value.
                    viewModel.sendStreamData(SendStreamData(publisherId.toString(), streamId.toString()))
                    viewModel.sendDialogDismiss(false)
                }
            }
        }

    }

    @SuppressLint("RestrictedApi")
    fun userPopUp(
        user: Boolean,
        liveStreamActivity: LiveStreamActivity,
        agoraRtcEngineViewModel: RtcEngineViewModel,
        channelId: String,
        reported: String
    ) {
        // The popup is anchored to the close icon and is shown only from that icon's click
        // listener.
        val popup = PopupMenu(context, _binding.icCloseStreamUser)
        popup.inflate(R.menu.pop_up_user)
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menuLeave -> {
                    setCloseStream(user, agoraRtcEngineViewModel, liveStreamActivity)

                }

                // channelId must be a decimal integer string, otherwise toInt throws
                // NumberFormatException inside the menu click.
                R.id.menuReport -> {
                    (liveStreamActivity as BaseActivity).reportUserDialog(
                        channelId.toInt(),
                        "Stream",
                        reported
                    )
                }


            }
            // Every item click is reported as handled, including ids not matched above.
            true
        }
        _binding.icCloseStreamUser.setOnClickListener {
            popup.show()
        }
    }

    /**
     * Replaces the list's adapter on each call, pushes the new items and forwards the clicked
     * item's product code to the caller.
     */
    fun setMainGifts(
        adapterMainGifts: StreamMainGiftsAdapter,
        giftsUiData: List<StreamGiftItem>,
        onSetSendGiftClick: (String) -> Unit
    ) {
        _binding.rcvStreamMain.adapter = adapterMainGifts
        adapterMainGifts.updateData(giftsUiData)
        adapterMainGifts.setOnItemClick {
            onSetSendGiftClick.invoke(it.productCode)
        }
    }

    /**
     * Both modes hide the offer, stream info and gifters rows. The true branch also hides the gift
     * strip and favourite icon, while the false branch shows them.
     */
    fun setVisibility(user: Boolean) {
        if (user) {
            _binding.llOffer.notShow()
            _binding.cardView5.show()
            _binding.editTextTitle.show()
            _binding.icCloseStreamUser.show()
            _binding.cardAuidence.show()
            _binding.llEditText.show()
            _binding.rcvStreamMain.notShow()
            _binding.igStreamGiftUser.show()
            _binding.llStreamInfo.notShow()
            _binding.ivFavStreamer.notShow()
            _binding.llGifters.notShow()
        } else {
            _binding.llOffer.notShow()
            _binding.llGifters.notShow()
            _binding.ivFavStreamer.show()
            _binding.llStreamInfo.notShow()
            _binding.rcvStreamMain.show()
            _binding.cardView5.show()
            _binding.editTextTitle.show()
            _binding.icCloseStreamUser.show()
            _binding.igStreamGiftUser.show()
            _binding.cardAuidence.show()
            _binding.llEditText.show()
        }
    }

    /**
     * Hides only the per-streamer extras; chat, input, close and audience views keep their current
     * visibility.
     */
    fun setVisibleForMulti() {
        _binding.ivFavStreamer.notShow()
        _binding.llGifters.notShow()
        _binding.llStreamInfo.notShow()
        _binding.rcvStreamMain.notShow()
        _binding.igStreamGiftUser.notShow()
        _binding.llOffer.notShow()
    }

    /**
     * Runs on AsyncTask's background executor, so the callback is invoked on that worker thread.
     * Any IOException, including a timeout after the 10 s connect limit, reports false. Only HTTP
     * 200 reports true.
     */
    fun isInternetAvailable(callback: (Boolean) -> Unit) {
        AsyncTask.execute {
            try {
                val url = URL("https://www.google.com")
                val urlConnection = url.openConnection() as HttpURLConnection
                urlConnection.connectTimeout = 10000
                urlConnection.connect()
                callback(urlConnection.responseCode == 200)
            } catch (e: IOException) {
                callback(false)
            }
        }
    }

    /**
     * Memory is sampled immediately, while battery is read inside the posted runnable. The zero
     * delay still defers the callback to a later main-looper turn, so it always runs on the main
     * thread.
     */
    fun getSystemUsage(callback: (Pair<Float, Float>) -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        val memory = getMemoryUsagePercentage()
        handler.postDelayed({
            val usage = Pair(memory, getBatteryPercentage())
            callback(usage)
        }, 0)
    }

    /**
     * Measures this process's JVM heap, not device RAM. For example, 200 MB allocated with 50 MB
     * free gives 75.0.
     */
    private fun getMemoryUsagePercentage(): Float {
        val totalMemory = Runtime.getRuntime().totalMemory()
        val freeMemory = Runtime.getRuntime().freeMemory()
        val usedMemory = totalMemory - freeMemory
        return usedMemory.toFloat() / totalMemory.toFloat() * 100
    }

    /**
     * A null receiver returns the last sticky battery broadcast without registering anything.
     */
    private fun getBatteryPercentage(): Float {
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus = context.registerReceiver(null, intentFilter)
        val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        // Integer division happens before the float conversion, so fractions are dropped. For
        // example, level 1 of scale 3 gives 33.0.
        return (level * 100 / scale).toFloat()
    }


}
