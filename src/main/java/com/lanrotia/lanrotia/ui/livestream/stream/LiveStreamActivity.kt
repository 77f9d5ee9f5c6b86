/*
 * Runs one live video stream screen for both the person broadcasting and the people watching. It
 * ties together an RTC engine view model, a socket-driven stream view model, a billing view model
 * and a custom overlay component. onCreate reads the intent extras into the shared companion
 * streamInfo, picks the broadcaster or viewer branch, joins the RTC channel, and starts collectors
 * for engine, socket, billing and settings events before it schedules a repeating heartbeat timer.
 * Socket events then drive role changes such as a viewer becoming a co-streamer through media
 * relay, along with private rooms, kicks and channel termination. The companion fields are
 * process-wide, so onStop, onResume and onDestroy stop, restart and reset timers and flags that
 * later instances read.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import android.annotation.SuppressLint
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.util.Base64
import android.util.Log
import android.util.Rational
import android.view.Gravity
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.google.gson.Gson
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.billing.BillingResponseState
import com.lanrotia.lanrotia.data.requests.BuyValidationRequest
import com.lanrotia.lanrotia.data.response.livestream.MyGoalsResponseItem
import com.lanrotia.lanrotia.data.response.livestream.PrivateGoal
import com.lanrotia.lanrotia.data.response.livestream.PrivateRoomData
import com.lanrotia.lanrotia.data.response.livestream.SetPrivateRoomRequest
import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftItem
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamGiftRequest
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamPrvGiftRequest
import com.lanrotia.lanrotia.databinding.ActivityLiveStreamBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import com.lanrotia.lanrotia.ui.base.SocketEventResponse
import com.lanrotia.lanrotia.ui.livestream.dto.NewUserPublished
import com.lanrotia.lanrotia.ui.livestream.dto.PublisherResponse
import com.lanrotia.lanrotia.ui.livestream.dto.RelayedUser
import com.lanrotia.lanrotia.ui.livestream.dto.StreamEvent
import com.lanrotia.lanrotia.ui.livestream.dto.StreamStartInfo
import com.lanrotia.lanrotia.ui.livestream.dto.UserJoinedResponse
import com.lanrotia.lanrotia.ui.livestream.dto.UserLeftrResponse
import com.lanrotia.lanrotia.ui.livestream.open_live.GoalsAdapter
import com.lanrotia.lanrotia.ui.livestream.settings.settings.SettingsFragment
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.voiceroom.util.collectFlowOnResumed
import com.lanrotia.lanrotia.util.UserManager
import com.lanrotia.lanrotia.util.companent.GestureManager
import com.lanrotia.lanrotia.util.companent.SwipeEvent
import com.lanrotia.lanrotia.util.dialogextensions.acceptedPublisher
import com.lanrotia.lanrotia.util.dialogextensions.dialogDiamondRoom
import com.lanrotia.lanrotia.util.dialogextensions.dialogGiftRoom
import com.lanrotia.lanrotia.util.dialogextensions.privateRoomStarted
import com.lanrotia.lanrotia.util.dialogextensions.sendOneSignalEvent
import com.lanrotia.lanrotia.util.dialogextensions.setCloseStreamDialog
import com.lanrotia.lanrotia.util.dialogextensions.setClosedDialog
import com.lanrotia.lanrotia.util.dialogextensions.setMultiStreamSettingsDialog
import com.lanrotia.lanrotia.util.dialogextensions.setPrivateRoom
import com.lanrotia.lanrotia.util.dialogextensions.setPublisherDialog
import com.lanrotia.lanrotia.util.dialogextensions.setUserProfile
import com.lanrotia.lanrotia.util.dialogextensions.setWarningDialog
import com.lanrotia.lanrotia.util.dialogextensions.startPrivateStreamDialog
import com.lanrotia.lanrotia.util.getGiftStringByType
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import java.io.ByteArrayOutputStream
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts a live stream for both broadcasters and viewers. The companion state is process-wide and
 * outlives any one instance, so the lifecycle methods below reset parts of it.
 *
 * Screen shared by broadcasters and viewers; isBroadcaster picks which branch of each socket event
 * applies.
 */
class LiveStreamActivity : BaseActivity() {
    /**
     * Static state shared by every instance and by other code in the package. Values persist after
     * the activity is destroyed unless onStop or onDestroy resets them, so a new instance can see
     * values left by the previous stream.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        internal var activity: LiveStreamActivity? = null
        /**
         * Built from intent extras in setStreamInfo and set to null in onDestroy. Most reads go
         * through ?. and toString(), so once it is null those reads produce the text "null" rather
         * than throwing.
         */
        var streamInfo: StreamStartInfo? = null

        /** The heartbeat period in milliseconds: streamInfo's interval in seconds, 10 seconds without one. */
        internal val heartbeatPeriodMillis: Long get() = (streamInfo?.heartbeatIntervalInSecs ?: 10) * 1000L
        /**
         * True from onCreate until onDestroy resets it.
         */
        internal var isOpening = false
        var streamTitle: String? = null
        var subscribeCount: Int? = null
        var multiStream: Boolean? = null
        var mainPublisherUuid: String? = null
        var mainStreamId: Int? = null
        var userRelayed: Int? = null
        var publisherList: NewUserPublished? = null
        var streamFollow: Int? = null
        var relayedUser: MutableList<RelayedUser> = mutableListOf()
        /**
         * Read by the keyboard listener to restore the goal label once the keyboard closes. When
         * goalTarget is null the default goal view with maxGoal 3 is shown instead.
         */
        var dataGoal : MyGoalsResponseItem?=null
        var giftCount : Int? = null
        /**
         * Compared with == true everywhere, so null behaves like false. endRelay sets it back to
         * false.
         */
        internal var isInRelay : Boolean? = null

        /**
         * True while the stream is on screen. It is set false on kick, close, picture-in-picture,
         * onStop and onDestroy.
         */
        var stream: Boolean? = null
        var secondUser: Int? = null
        var nudity: Boolean? = false
        var streamDuration:Int? =null
        /**
         * Counts the streams watched in this process. Only viewers increment it, in onDestroy, and
         * the total is then sent as the "stream_count" event.
         */
        var streamCount : Int = 0
        var giftProductCode: String? = null
        var premiumRoom = false
        /**
         * Set true by onResume for broadcasters and false again in onDestroy.
         */
        var fromOnResume : Boolean = false
        /**
         * True for the broadcaster who opened the stream and false for a viewer promoted in
         * startMediaRelay. onStop sets it to null, and onResume recomputes it only on the
         * broadcaster branch.
         */
        var mainStreamer: Boolean? = null
        var nudityCheckIntervalInSecs: Int? = null

        /**
         * Plain accessors for the internal companion flags. inRelay reads and writes the same
         * isInRelay field.
         */
        fun isOpening() = isOpening
        fun isInRelay() = isInRelay
        var inRelay: Boolean? get() = isInRelay; set(value) { isInRelay = value }
    }

    /**
     * Created by handleSingleItemState or handleSingleItemStateWithTag when a purchase starts,
     * then completed with purchase data in handlePurchaseState. If purchases arrive while it is
     * still null, no validation is sent.
     */
    var billingRequest: BuyValidationRequest? = null
    internal lateinit var binding: ActivityLiveStreamBinding
    private lateinit var gestureManager: GestureManager
    // تحديد ما إذا كان المستخدم الحالي هو المذيع المباشر (Broadcaster)
    internal var isBroadcaster = false

    /**
     * A java.util.Timer cannot take new tasks after cancel(), so every stop path sets this to
     * null, and every restart assigns a new Timer() before it calls sendHearthBeat. While it is
     * null, sendHearthBeat schedules nothing.
     */
    internal var timerHearthBeat: Timer? = null
    /**
     * Runs the periodic frame capture started by setNudity. It is cancelled and set to null
     * wherever the stream stops.
     */
    private var timerNudity: Timer? = null
    private var pipReceiver: BroadcastReceiver? = null
    /**
     * Records in onStop whether a heartbeat was running, so that onResume restarts it only in that
     * case.
     */
    private var resumeHearthBeat = false
    /**
     * Chat list adapter. Socket chat, history and join messages are added to it through the
     * overlay component.
     */
    private val adapter: StreamMessageAdapter by lazy { StreamMessageAdapter(arrayListOf()) }
    /**
     * Goal choices passed to the private room dialog in the SET_PRIVATE_ROOM settings event.
     */
    internal val adapterGoals: GoalsAdapter by lazy { GoalsAdapter(arrayListOf()) }
    /**
     * Entries shown in rcvNewUser: badge holders who joined, with messageType 1, and gift senders,
     * with messageType 2. Rows can be swiped away through itemTouchHelperCallback.
     */
    private val adapterUserJoined: NewUserAdapter by lazy { NewUserAdapter(arrayListOf()) }
    /**
     * Filled by the gift dialog. After a validated purchase, its first item is the gift that gets
     * sent, and main-gift clicks are checked against its product codes.
     */
    private val adapterGifts: StreamGiftAdapter by lazy { StreamGiftAdapter(arrayListOf()) }
    private val adapterGiftsNormal: StreamGiftAdapter by lazy { StreamGiftAdapter(arrayListOf()) }

    /**
     * Product list for the diamond purchase dialog built in handleBillingResponse.
     */
    private val adapterDiamonds by lazy { StreamMarketAdapter(arrayListOf()) }
    private val adapterMainGifts: StreamMainGiftsAdapter by lazy { StreamMainGiftsAdapter(arrayListOf()) }

    internal val userManager: UserManager by inject()
    /**
     * Bound to the main looper. It delays finishAndRemoveTask by 2000 ms after a broadcaster's
     * stream ends in picture-in-picture.
     */
    private val handler = Handler(Looper.getMainLooper())
    internal val agoraEngineViewModel: RtcEngineViewModel by viewModel()

    @JvmName("liveStreamViewModel") private fun getViewModel() = viewModel
    @JvmName("baseSharedViewModel") private fun getSharedViewModel() = sharedViewModel
    private fun getAgoraEngineViewModel() = agoraEngineViewModel
    private fun getUserManager() = userManager
    private fun getAdapterGoals() = adapterGoals
    @JvmName("adapterOf") private fun getAdapter() = adapter
    @JvmName("adapterUserJoinedOf") private fun getAdapterUserJoined() = adapterUserJoined
    /**
     * Maps null to 0, so a missing identifier or value is treated as 0.
     */
    private fun getOrZero(value: Int?): Int = value.getOrZero()

    /**
     * Logs each engine event's type name and route at error level under the "EventType" tag. It is
     * used only by initSocketEvent.
     */
    internal fun printLog(type : EventType,route  : String){
        Log.e("EventType", "initSocketEvent: ${type.name}, $route")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveStreamBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // streamInfo has to exist before anything below reads tokens, channel names or ids from
        // it.
        setStreamInfo()
        activity = this
        isOpening = true
        // Sets isBroadcaster from the "type" extra. initAgoraEngineAndJoinChannel below branches
        // on it, so this call must come first.
        setTheLiveStreamData()

        // The engine is created here before collectAgoraEvent starts listening and before the
        // role-specific join in initAgoraEngineAndJoinChannel.
        agoraEngineViewModel.initAgoraEngineAndJoinChannel(this.baseContext)
        collectAgoraEvent()

        initAgoraEngineAndJoinChannel()
        initObserve()
        initSocketEvent()
        // Hands the process-wide socket manager from MainActivity to the view model. The socket
        // events collected next come from it.
        getViewModel().handleSocket(MainActivity.socketManager)
        collectSocketEvent()
        // Marks the stream as shown. The overlay extras below start hidden until swipes or
        // settings reveal them.
        stream = true

        binding.llNudityBlur.notShow()
        binding.ivBlur.notShow()
        binding.muteStream.notShow()
        binding.ivSwipeGift.notShow()

        // Setup that doesn't depend on the role: full screen, the picture-in-picture finish
        // receiver, billing collection and settings events.
        immersiveMode()
        setCheckOnPip()
        billingEvent()
        settingsEvent()

        // Lets the overlay observe the view model's byte stream, tied to this activity.
        binding.customStreamCompanent.observeByteStream(
            getViewModel(),
            this
        ) // observe in stream activity

        // Connects the engine view model to the same shared socket manager.
        agoraEngineViewModel.onSocketEvent(MainActivity.socketManager)

        // A fresh timer for the heartbeat scheduled at the end of onCreate.
        timerHearthBeat = Timer()

        // Only the swipe callback does anything. The first two callbacks given to GestureManager
        // are empty.
        gestureManager = GestureManager({ }, { }) {
            swipeEvent(it)
        }


        // Every touch on the root goes to the gesture manager, and returning true consumes it.
        binding.root.setOnTouchListener { _, motionEvent ->
            gestureManager.dispatchTouchEvent(motionEvent)
            true
        }

        // The swipe-revealed gift icon opens the normal gift list. Its result shows the gift
        // dialog in initObserve.
        binding.ivSwipeGift.setOnClickListener {
            getViewModel().getStreamGiftsNormal()
        }

        // The interval arrives in seconds and becomes milliseconds, so 15 gives 15000.
        sendHearthBeat(heartbeatPeriodMillis)

    // Registered with enabled true, so it handles every back press while this activity is active.
    onBackPressedDispatcher.addCallback(this@LiveStreamActivity, onBackPressedCallback)
    }

    /**
     * A broadcaster gets a close-stream confirmation for the current channel and publisher id. A
     * viewer does not leave; the activity goes into picture-in-picture instead.
     */
    private val onBackPressedCallback = object :OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isBroadcaster) {
                setCloseStreamDialog(
                    this@LiveStreamActivity,
                    getString(R.string.txt_stream_close_dialog_title),
                    getViewModel(),
                    agoraEngineViewModel,
                    streamInfo?.channelId.toString(),
                    streamInfo?.userId?.toInt().orZero()
                )
            } else {
                // Below Android 8 onEnterIntoPIPClicked does nothing, so on those versions back
                // does nothing for viewers.
                onEnterIntoPIPClicked()
            }
        }

    }

    // Swiping a joined-user item left or right removes it from the list
    private val itemTouchHelperCallback = object : ItemTouchHelper.SimpleCallback(
        Int.ZERO,
        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    ) {
        // Deletes the swiped row by its adapter position. Either horizontal direction removes it.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            adapterUserJoined.deleteItemAt(viewHolder.position)
        }

        // No reordering: drag directions are zero, and onMove refuses any move.
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return false
        }
    }

    /**
     * A left swipe hides the gift icon; a right swipe shows it and fetches the normal gifts. Both
     * directions then flip the overlay, with rcvNewUser following it. For example, a right swipe
     * with the overlay visible shows the gift icon, slides the overlay out and hides the
     * joined-user list, and a second right swipe brings both back.
     */
    private fun swipeEvent(it: SwipeEvent) {
        when (it) {
            SwipeEvent.SWIPED_LEFT -> {

                swipeGift(swipe = false)

                if (binding.customStreamCompanent.isVisible) {

                    toggle(false)
                    binding.rcvNewUser.visibility = View.GONE

                } else {

                    toggle(true)
                    binding.rcvNewUser.visibility = View.VISIBLE
                }


            }

            SwipeEvent.SWIPED_RIGHT -> {
                swipeGift(swipe = true)

                if (binding.customStreamCompanent.isVisible) {

                    toggle(false)
                    binding.rcvNewUser.visibility = View.GONE

                } else {

                    toggle(true)
                    binding.rcvNewUser.visibility = View.VISIBLE
                }


            }
            else -> {

            }
        }
    }

    /**
     * Collects the engine view model's events, each a pair of an EventType and a route, and only
     * logs them through printLog. The collection lasts as long as lifecycleScope.
     */
    private fun initSocketEvent() {
        lifecycleScope.launch {
            agoraEngineViewModel
                .events
                .collect { printLog(it.first, it.second) }

        }
    }

    // Closes the stream on "FINISH_ACTIVITY" while in picture-in-picture mode,
    // any other broadcast reloads the campaign.
    private fun setCheckOnPip() {
        // Receives local broadcasts. The registration below filters on the "FINISH_ACTIVITY"
        // action.
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "FINISH_ACTIVITY") {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Acts only while in picture-in-picture on Android 7 and above. Outside
                        // that mode the broadcast is ignored and the activity stays open.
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
        }
        // Kept so onDestroy can unregister this exact receiver instance.
        pipReceiver = receiver
        // LocalBroadcastManager delivers only broadcasts sent inside this app process.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter("FINISH_ACTIVITY"))
    }


    /**
     * Slides the overlay in from or out to the end edge over 600 ms. beginDelayedTransition has to
     * run before the visibility change so the change is animated, and addTarget keeps the
     * animation to customStreamCompanent only.
     */
    private fun toggle(bool: Boolean) {
        val customStreamCompanent = binding.customStreamCompanent
        val root = binding.root
        val transition: Transition = Slide(Gravity.END)
        transition.duration = 600L
        transition.addTarget(R.id.customStreamCompanent)
        TransitionManager.beginDelayedTransition(root, transition)
        customStreamCompanent.visibility = if (bool) View.VISIBLE else View.GONE
    }

    /**
     * true shows the gift icon and fetches the normal gifts right away; false only hides the icon.
     */
    private fun swipeGift(swipe: Boolean) {
        if (swipe) {
            binding.ivSwipeGift.show()
            viewModel.getStreamGiftsNormal()
        } else {
            binding.ivSwipeGift.notShow()
        }
    }

    /**
     * Every RTC stream state is passed to an AgoraEventCollector bound to this activity. The
     * collection runs in lifecycleScope, so it lasts until destroy.
     */
    private fun collectAgoraEvent() {
        lifecycleScope.launch {
            agoraEngineViewModel.streamState.collect(AgoraEventCollector(this@LiveStreamActivity))
        }
    }

    /**
     * flowWithLifecycle with STARTED stops collecting when the activity drops below started and
     * restarts it when the activity returns, so billing events are handled only while it is
     * visible.
     */
    private fun billingEvent() {
        lifecycleScope.launch {
            billingVm.billingEvent
                .flowWithLifecycle(this@LiveStreamActivity.lifecycle, Lifecycle.State.STARTED)
                .collect(BillingEventCollector(this@LiveStreamActivity))
        }
    }

    /**
     * Opens the diamond purchase dialog for the fetched products. billingProductHandler(state)
     * supplies the action for the chosen product.
     */
    fun handleBillingResponse(state: BillingResponseState.BillingResponse) {
        dialogDiamondRoom(
            this,
            adapterDiamonds,
            state.productDetailsList,
            billingProductHandler(state)
        )
    }

    /**
     * One BuyValidationRequest is reused across the loop, and each product overwrites its fields
     * and launches its own purchase. Price micros are divided by 1,000,000, so 4,990,000 micros
     * gives 4.99. With no one-time offer the amount falls back to 0.0, and the currency becomes
     * the text "null" through toString.
     */
    fun handleSingleItemState(state: BillingResponseState.SingleItem) {
        billingRequest = BuyValidationRequest()
        state.productDetailsList.forEach { product ->
            billingRequest?.apply {
                this.productId = product.productId
                this.currency = product.oneTimePurchaseOfferDetails?.priceCurrencyCode.toString()
                this.amount = product.oneTimePurchaseOfferDetails?.priceAmountMicros?.div(1E06) ?: 0.0
                this.purchaseSource = "stream-gift"
            }
            billingVm.buySingleProduct(this@LiveStreamActivity, product.productId)
        }
    }

    /**
     * Copies each purchase's token, package, order id, time and state into the pending request and
     * sends it for validation. With two purchases the request is filled and sent twice, the second
     * time with the later purchase's data.
     */
    fun handlePurchaseState(state: BillingResponseState.Purchase) {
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


    /**
     * Moves into the private room as a viewer. It turns video on, switches to the user role,
     * rejoins the channel from streamInfo, shows the streamGiftUser video as the main remote view,
     * swaps the goal label for the private room view and starts a new heartbeat. timerHearthBeat
     * is replaced with a fresh Timer because a cancelled Timer cannot take new tasks.
     */
    fun startThePrivate() {
        val mRtcEngine = agoraEngineViewModel.mRtcEngine
        mRtcEngine?.enableVideo()
        agoraEngineViewModel.userRole()
        agoraEngineViewModel.joinUser(
            rtcToken = streamInfo?.rtcToken.toString(),
            channelName = streamInfo?.channelName.toString(),
            userId = streamInfo?.userId?.toInt().getOrZero()
        )
        timerHearthBeat = Timer()
        binding.remoteVideo.setupRemoteFirstUserVideo(
            agoraEngineViewModel,
            streamInfo?.streamGiftUser?.toInt().getOrZero(), this@LiveStreamActivity
        )
        binding.customStreamCompanent.hidePrivateRoomGoalLabelForMan()
        binding.customStreamCompanent.showPrivateRoom()
        sendHearthBeat(heartbeatPeriodMillis)
    }


    /**
     * Same as handleSingleItemState, except the purchase source is the caller's tag. The private
     * gift flow in initObserve passes "stream-join".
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

    // Reacts to each incoming socket event and updates the chat, dialogs, gifts, goals,
    // relays and the stream state.
    private fun collectSocketEvent() {
        // Dispatches each socket event by subtype. Event types not listed here fall into the empty
        // else branch and are ignored.
        collectFlowOnResumed(viewModel.socketEvents) { it: SocketEventResponse<Any> ->
            when (it) {
                is SocketEventResponse.ChatMsg -> {
                    // Adds the message stamped with the local receive time, then scrolls the chat
                    // to the newest entry.
                    runOnUiThread {
                        binding.customStreamCompanent.setMessageAdapter(
                            adapter, StreamMessages(
                                it.data.userName.toString(),
                                it.data.content.toString(),
                                userPhotoUrl = it.data.profileImg.toString(),
                                userUuid = it.data.userUuid.toString(),
                                timestamp = System.currentTimeMillis()
                            )
                        )

                        binding.customStreamCompanent.goToDown(adapter)

                    }
                }

                is SocketEventResponse.ChatHistory -> {
                    // History entries are appended in order, each stamped with the current local
                    // time rather than its original time. Missing text, image or uuid become "",
                    // and a null userName becomes "null" through toString.
                    it.data.messages?.forEach { message ->
                        binding.customStreamCompanent.setMessageAdapter(
                            adapter, StreamMessages(
                                message.userName.toString(),
                                message.message ?: "",
                                message.userImage ?: "",
                                message.uuId ?: "",
                                System.currentTimeMillis()
                            )
                        )
                    }
                }

                is SocketEventResponse.BePublisher -> {
                    // Asks the user whether to accept the publisher offer named in the event.
                    // AddPublisherAction handles the answer.
                    runOnUiThread {
                        val title = getString(R.string.text_be_publisher_title)
                        val message = getString(R.string.text_be_publisher_desc,it.data.userName)
                        setPublisherDialog(title, message, AddPublisherAction(this,it))
                    }
                }

                is SocketEventResponse.PublisherJoined -> {
                    runOnUiThread {
                        // A broadcaster only sets up the relay. A viewer also runs
                        // startMediaRelay, which turns them into a co-streamer, and then sees the
                        // acceptance notice naming the streamer.
                        if (isBroadcaster) {
                            startMediaRelay(it.data)
                            return@runOnUiThread
                        }

                        startMediaRelay(it.data)
                        val title = getString(R.string.text_accept_publisher_title)
                        val message = getString(R.string.text_accept_publisher_desc, streamInfo?.userName)
                        acceptedPublisher(title, message, EmptyStringHandler)
                    }

                }

                is SocketEventResponse.UserKick -> {
                    // Only viewers react, and only when the kicked uuid equals their own id
                    // compared as text. The engine is destroyed and the heartbeat stopped before
                    // the warning, so no further heartbeats go out.
                    if (!isBroadcaster) {
                        if ((it.data.userUuid.toString() == userManager.currentUser?.info?.id.toString())) {
                            agoraEngineViewModel.destroyEngine()
                            timerHearthBeat?.cancel()
                            timerHearthBeat?.purge()
                            timerHearthBeat = null
                            stream = false

                            val title = getString(R.string.txt_stream_kick_title)
                            val message1 = getString(R.string.txt_stream_kick_desc)
                            val message2 = getString(R.string.txt_stream_kick_desc2)
                            setWarningDialog(
                                title,
                                message1,
                                " ",
                                2,
                                message2
                            )
                        }
                    }
                }

                is SocketEventResponse.SubscriberJoined -> {
                    // Skips the echo of the current user's own join. Any other join goes to the
                    // chat and the joined-user list.
                    if (it.data.userUuid != userManager.currentUser?.info?.id.toString()) {
                        userJoinedProcess(it.data)
                    }
                }

                is SocketEventResponse.PrsStarted -> {
                    // The check uses the user's identifier, not the id used by UserLeft. For any
                    // other publisher, the viewer leaves the channel and stops the heartbeat, then
                    // startThePrivate rejoins and starts a new heartbeat.
                    val myUuid = userManager.currentUser?.info?.identifier ?: ""
                    runOnUiThread {
                        if (it.data.publisherId != myUuid) {
                            (agoraEngineViewModel.mRtcEngine)?.leaveChannel()
                            timerHearthBeat?.cancel()
                            timerHearthBeat?.purge()
                            timerHearthBeat = null
                            binding.customStreamCompanent.hidePrivateRoomGoalLabelForMan()
                            binding.customStreamCompanent.showPrivateRoom()
                            startThePrivate()
                        }
                    }
                }

                is SocketEventResponse.UserLeft -> {
                    // Only a "prs_started" departure of the current user is handled here. It shows
                    // the private room view, then offers the private gift dialog through
                    // handlePrivateRoomStarted.
                    val myId = userManager.currentUser?.info?.id ?: ""
                    val isMe = it.data.userUuid == myId
                    if (it.data.reason == "prs_started" && isMe) {
                        binding.customStreamCompanent.hidePrivateRoomGoalLabelForMan()
                        binding.customStreamCompanent.showPrivateRoom()
                        runOnUiThread {
                            handlePrivateRoomStarted(it.data)
                        }
                    }
                }

                is SocketEventResponse.ChannelTerminated -> {
                    // In picture-in-picture the task is sent to the back before the termination is
                    // handled.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode) {
                        moveTaskToBack(false)
                    }
                    // A nudity termination is handled only for broadcasters, and viewers ignore
                    // it. It stops the engine, both timers and the mic, then removes the local
                    // video.
                    if (it.data.nudity == true) {
                        if (isBroadcaster) {
                            stream = false
                            agoraEngineViewModel.destroyEngine()
                            timerHearthBeat?.cancel()
                            timerHearthBeat?.purge()
                            timerHearthBeat = null
                            timerNudity?.cancel()
                            timerNudity?.purge()
                            timerNudity = null
                            SettingsFragment.micEnabled = false
                            binding.remoteVideo.removeLocalVideoStreamers(
                                agoraEngineViewModel,
                                this
                            )
                            // The main streamer goes to EndOfStreamActivity with the channel,
                            // publisher id and nudity flag. A promoted co-streamer goes back to
                            // MainActivity.
                            if (mainStreamer == true) {
                                val intent = Intent(this, EndOfStreamActivity::class.java)
                                intent.putExtra("streamId", streamInfo?.channelId.toString())
                                intent.putExtra("publisher", streamInfo?.userId?.toInt().getOrZero())
                                intent.putExtra("nudity", true)
                                startActivity(intent)
                            } else {
                                val intent = Intent(this, MainActivity::class.java)
                                startActivity(intent)
                            }
                        }
                    } else {
                        // A normal termination affects only viewers, and only when the event's
                        // channelId equals streamInfo's channelId parsed as an Int.
                        if (it.data.channelId == streamInfo?.channelId?.toInt() && !isBroadcaster) {
                            agoraEngineViewModel.destroyEngine()
                            timerHearthBeat?.cancel()
                            timerHearthBeat?.purge()
                            timerHearthBeat = null

                            setClosedDialog()
                        }
                    }
                }

                is SocketEventResponse.GoalAchieved -> {
                    // Bumps the shared achieved-goal counter for everyone. Broadcasters also
                    // reload the stream's gift list.
                    viewModel.incrementGoalAchievedCounter()
                    if (isBroadcaster) {
                        viewModel.getStreamGifts(
                            streamInfo?.channelId.toString(),
                            streamInfo?.userId
                        )
                    }
                }

                is SocketEventResponse.GiftSend -> {
                    // Adds a messageType 2 entry showing the sender, the gift label for its
                    // product code, the image and the count. The overlay's gift display and every
                    // goal progress entry are then updated.
                    adapterUserJoined.updateData(
                        UserJoinedResponse(
                            userName = it.data.sourceUserName,
                            userImage = it.data.sourceUserImage,
                            label = getGiftStringByType(giftType = it.data.giftProductCode),
                            image = it.data.giftImage,
                            count = it.data.giftCount,
                            messageType = 2
                        )
                    )
                    runOnUiThread {
                        binding.customStreamCompanent.setGift(viewModel, this, it.data)
                    }
                    it.data.goalProgressData.forEach {
                        binding.customStreamCompanent.setProgress(
                            it.goalTarget,
                            it.currentValue,
                            it.currentValue,
                            it.goalTarget
                        )
                    }
                }

                is SocketEventResponse.GoalAdded -> {
                    // In a relay, goals reload only when this user's uuid equals the main
                    // publisher uuid, and they are keyed by streamGiftUser. Outside a relay, a
                    // broadcaster loads by their own identifier and a viewer by streamGiftUser.
                    if (isInRelay == true) {
                        if (streamInfo?.userUuid == streamInfo?.mainPublisherUuids) {
                            viewModel.myGoals(
                                streamInfo?.channelId.toString(),
                                streamInfo?.streamGiftUser.toString()
                            )
                        }
                    } else {
                        if (isBroadcaster) {
                            viewModel.myGoals(
                                streamInfo?.channelId.toString(),
                                userManager.currentUser?.info?.identifier.toString()
                            )
                        } else {
                            viewModel.myGoals(
                                streamInfo?.channelId.toString(),
                                streamInfo?.streamGiftUser.toString()
                            )
                        }
                    }
                }

                is SocketEventResponse.PrsGoalAdded -> {
                    // Same key choice as GoalAdded, for the private room goal.
                    if (isInRelay == true) {
                        if (streamInfo?.userUuid == streamInfo?.mainPublisherUuids) {
                            viewModel.privateRoomGoal(
                                streamInfo?.channelId.toString(),
                                streamInfo?.streamGiftUser.toString()
                            )
                        }
                    } else {
                        if (isBroadcaster) {
                            viewModel.privateRoomGoal(
                                streamInfo?.channelId.toString(),
                                userManager.currentUser?.info?.identifier.toString()
                            )
                        } else {
                            viewModel.privateRoomGoal(
                                streamInfo?.channelId.toString(),
                                streamInfo?.streamGiftUser.toString()
                            )
                        }
                    }
                }

                is SocketEventResponse.ChannelTerminatedByAdmin -> {
                    // A broadcaster leaves through setClosedStreamer, which opens the next screen.
                    // A viewer stops the heartbeat and finishes.
                    if (isBroadcaster) {
                        setClosedStreamer()
                    } else {
                        setClosedUser()
                        finish()
                    }
                }

                is SocketEventResponse.StreamRelayStart -> {
                    // Replaces the relayed user list. For viewers, the first relayed user becomes
                    // the second video and the last becomes the first video, so with a single
                    // relayed user both views get the same id. A broadcaster who is the main
                    // streamer attaches settings menus to the other relayed users.
                    binding.customStreamCompanent.joinedUser(false,userManager)
                        relayedUser = it.data.relayedUsers.toMutableList()
                        if (!isBroadcaster) {
                            binding.remoteVideo.setStreamRelayType(StreamRelayType.START_RELAY,isBroadcaster)
                            secondUser = it.data.relayedUsers.first().userId.getOrZero()

                            binding.remoteVideo.setupRemoteSecondUserVideo(
                                agoraEngineViewModel,
                                it.data.relayedUsers.first().userId.getOrZero(),
                                this,
                                it.data.relayedUsers.first().userName.toString(),
                                it.data.relayedUsers.first().profileImage.toString()
                            )

                            binding.remoteVideo.setupRemoteFirstUserVideo(
                                agoraEngineViewModel,
                                it.data.relayedUsers.last().userId.getOrZero(),
                                this
                            )
                        } else {
                            if (mainStreamer == true){
                                setRelayedUsersInfo()
                            }
                        }
                    }


                is SocketEventResponse.StreamRelayFinish -> {
                    // Leaves the relay layout; see endRelay.
                    endRelay()
                }

                is SocketEventResponse.PublisherKick -> {
                    // PublisherKickWarningAction runs on the IO dispatcher, off the main thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        PublisherKickWarningAction(this@LiveStreamActivity)()
                    }
                }

                else -> {

                }
            }
        }
    }

    /**
     * Stops the engine relay and tells the server (stopStreamRelay(1)) only when a relay is
     * active; otherwise the flag is left alone. The layout always goes back to NOT_RELAY. Viewers
     * return to a single view of streamGiftUser, and the video held in secondUser is removed.
     */
    private fun endRelay() {
        if (isInRelay == true) {
            isInRelay = false
            runOnUiThread {
                agoraEngineViewModel.stopMediaRelay()
                viewModel.stopStreamRelay(1)
            }
        }
        binding.remoteVideo.setStreamRelayType(
            StreamRelayType.NOT_RELAY, isBroadcaster
        )
        if (!isBroadcaster) {
            binding.customStreamCompanent.joinedUser(true, userManager)
            binding.remoteVideo.setupRemoteFirstUserVideo(
                agoraEngineViewModel, streamInfo?.streamGiftUser?.toInt().getOrZero(), this
            )
            binding.remoteVideo.removeRemoteSecondUserVideo(
                agoraEngineViewModel, secondUser, this
            )
        }

    }


    /**
     * Leaves the channel and stops the heartbeat first. It then reads the private room goal state
     * held at this moment, and only a viewer with a Success body and a private goal sees the
     * dialog. Confirming sends the goal's gift product and target to the publisher. The
     * prvGiftSend observer then either enters the room directly or starts a purchase.
     */
    private fun handlePrivateRoomStarted(userData: UserLeftrResponse) {
        agoraEngineViewModel.mRtcEngine?.leaveChannel()
        timerHearthBeat?.cancel()
        timerHearthBeat?.purge()
        timerHearthBeat = null
        val goalState = viewModel.privateRoomGoal.value
        if (goalState != null && goalState is BaseListUiState.Success) {
            if (goalState.data?.body != null) {
                if (!isBroadcaster) {
                    goalState.data.body.privateGoal?.let { privateGoal ->
                        this.privateRoomStarted(
                            privateGoal.giftImage.toString(),
                            privateGoal.giftCredits.toString()
                        ) {
                            viewModel.sendPrvGift(
                                userData.channelId.toString(),
                                userData.publisherId.toString(),
                                SendStreamPrvGiftRequest(
                                    privateGoal.giftProductId, privateGoal.giftTarget
                                )
                            )
                        }
                    }

                }

            }
        }
    }

    /**
     * Leaves the current channel and stops the heartbeat before startThePrivate rejoins and starts
     * a new one.
     */
    private fun startPrivate() {
        agoraEngineViewModel.mRtcEngine?.leaveChannel()
        timerHearthBeat?.cancel()
        timerHearthBeat?.purge()
        timerHearthBeat = null
        startThePrivate()
    }

    /**
     * A viewer is promoted to co-streamer. The engine is destroyed and created again in the
     * streamer role, the viewer joins their own publisher channel and sets up a relay to every
     * other channel of their entry. For example, channels A (own), B and C give relays A→B and
     * A→C. A broadcaster already streaming only refreshes publisherList, reapplies the relays and
     * the relay layout.
     */
    private fun startMediaRelay(eventData: NewUserPublished) {
        lifecycleScope.launch {
            if (!isBroadcaster) {
                // A viewer becomes a co-streamer: rebuild the engine in the streamer role
                binding.customStreamCompanent.joinedUser(false, userManager)
                // Flipping isBroadcaster changes the branch taken by later socket events, such as
                // kicks, termination and goal reloads.
                isBroadcaster = true
                mainStreamer = false
                timerHearthBeat?.cancel()
                timerHearthBeat?.purge()
                timerHearthBeat = null
                nudityCheckIntervalInSecs = eventData.nudityCheckIntervalInSecs
                timerHearthBeat = Timer()
                publisherList = eventData
                // The old engine is destroyed before a new one is created and switched to the
                // streamer role.
                agoraEngineViewModel.destroyEngine()
                agoraEngineViewModel.initAgoraEngineAndJoinChannel(
                    baseContext
                )
                agoraEngineViewModel.streamerRole()
                binding.customStreamCompanent.streamGoalInfo()
                // currentPublishers matches publishers by agoraUid and currentUser matches by
                // userId, both against the user's identifier. The first list sets up relays and
                // the second joins channels.
                val currentPublishers =
                    eventData.publishers.filter { it.agoraUid == userManager.currentUser?.info?.identifier.getOrZero() }
                val currentUser = userManager.currentUser?.info?.identifier?.let { userId ->
                    eventData.publishers.filter { it.userId == userId }
                } ?: emptyList()
                currentUser.forEach { publisher ->
                    agoraEngineViewModel.joinStreamerChannel(
                        publisher.userRtcToken,
                        publisher.userChannelName,
                        userManager.currentUser?.info?.identifier.getOrZero()
                    )
                    binding.customStreamCompanent.setUser(
                        publisher.userName, publisher.userImage
                    )
                }
                currentPublishers.forEach { joins ->
                    joins.channels.filter { it.channelName != joins.userChannelName }
                        .forEach { channel ->
                            agoraEngineViewModel.setupChannelMediaRelay(
                                currentToken = joins.userRtcToken,
                                currentChannelName = joins.userChannelName,
                                relayChannelName = channel.channelName,
                                relayToken = channel.rtcToken
                            )
                        }
                    binding.customStreamCompanent.popupStreamerMenu(
                        this@LiveStreamActivity,
                        viewModel,
                        eventData.channelId.toString(),
                        userManager.currentUser?.info?.identifier.toString()
                    )
                }
                // After promotion, tapping a chat message goes to this handler.
                adapter.setOnItemClick {
                    LiveStreamActivityStartMediaRelayHandler(this@LiveStreamActivity)(it)
                }
                binding.remoteVideo.setStreamRelayType(
                    StreamRelayType.START_RELAY, isBroadcaster
                )
                binding.customStreamCompanent.setVisibleForMulti()
            } else {
                publisherList = eventData
                val currentPublishers =
                    eventData.publishers.filter { it.agoraUid == userManager.currentUser?.info?.identifier.getOrZero() }
                currentPublishers.forEach { joins ->
                    joins.channels.filter { it.channelName != joins.userChannelName }
                        .forEach { channel ->
                            agoraEngineViewModel.setupChannelMediaRelay(
                                currentToken = joins.userRtcToken,
                                currentChannelName = joins.userChannelName,
                                relayChannelName = channel.channelName,
                                relayToken = channel.rtcToken
                            )
                        }
                }
                binding.remoteVideo.setStreamRelayType(
                    StreamRelayType.START_RELAY, isBroadcaster
                )
                binding.customStreamCompanent.streamGoalInfo()
            }
        }
    }

    /**
     * Adds a settings menu for each relayed user except the main streamer's own id. When
     * mainStreamId is null, every user is kept. Picking kick in the menu runs KickWarningAction
     * for that user.
     */
    private fun setRelayedUsersInfo() {
        if (mainStreamer == true) {
            val relayedUsers = relayedUser.filter { it.userId != mainStreamId || mainStreamId == null }
            relayedUsers.forEach { user ->
                binding.remoteVideo.setUser(mainStreamer, {
                    this.setMultiStreamSettingsDialog {
                        KickWarningAction(this, user)()
                    }
                })
            }
        }
    }

    /**
     * Shows each publisher other than the current user as the second video. With several
     * publishers, secondUser ends up holding the last one. The local video is then set up with the
     * nudity check interval in seconds, 0 when it is unknown, plus the relay and main streamer
     * flags.
     */
    internal fun executePublisherFiltering() {
        val selfUser = getOrZero(
            userManager.currentUser?.info?.identifier
        )
        val filteredPublisherList = publisherList?.publishers?.filter {
            it.agoraUid != selfUser
        }
        filteredPublisherList?.forEach {publisher ->
            secondUser = publisher.agoraUid
            binding.remoteVideo.setupRemoteSecondUserVideo(
                agoraEngineViewModel,
                getOrZero(publisher.agoraUid),
                this,
                publisher.userName,
                publisher.userImage
            )
        }
        binding.remoteVideo.setupLocalVideoStreamers(
            agoraEngineViewModel,
            getOrZero(
                userManager.currentUser?.info?.identifier),
            baseContext,
            streamInfo?.channelId.toString(),
            nudityCheckIntervalInSecs?.toLong()?:0,
            isInRelay,
            mainStreamer
        )
    }
    /**
     * Adds a join line to the chat. Only the four badge levels listed below also add a messageType
     * 1 entry to the joined-user list. A subscriberCount of -1 leaves the shown count unchanged.
     */
    private fun userJoinedProcess(data: PublisherResponse) {
        binding.customStreamCompanent.userJoinedStream(
            StreamMessages(
                data.userName.toString(),
                data.userName + " " + getString(R.string.txt_stream_joined),
                data.userImage.toString(),
                data.userUuid.toString(),
                System.currentTimeMillis()
            ),
            adapter
        )
        if (data.userBadgeLevel == "silver_member" || data.userBadgeLevel == "bronze_member" || data.userBadgeLevel == "boho_member" || data.userBadgeLevel == "gold_member") {
            adapterUserJoined.updateData(
                UserJoinedResponse(
                    data.userId,
                    data.userName,
                    data.userUuid,
                    data.userBadgeLevel,
                    data.userImage,
                    1
                )
            )
        }
        if (data.subscriberCount != -1) {
            binding.customStreamCompanent.setStreamCount(data.subscriberCount.toString())
        }
    }

    // For hide the system bars
    private fun immersiveMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.systemBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
            )
        }
    }

    @Volatile
    var goalAchievedCounter: Int? = null
    private fun initObserve() {
        // A failed goal add shows the server's error message and calls isLastGoalBoolean(1).
        viewModel.addGoals.flowData {
            if (it is BaseListUiState.Error) {
                showError(it.message?.response()?.errorBody()?.source()?.readUtf8().toString())
                viewModel.isLastGoalBoolean(booleanValue = 1)
                return@flowData
            }
            if (it is BaseListUiState.Success) {
            }
        }
        lifecycleScope.launch {
            viewModel.goalAchievedCounter.collect { order ->
                goalAchievedCounter = order
            }
        }

        // Without a market product code the viewer enters the private room at once. Otherwise the
        // product is fetched with the "stream-join" tag, and the purchase continues through the
        // billing events.
        viewModel.prvGiftSend.flowData {
            if (it is BaseListUiState.Success) {
                Log.e(
                    "ContentValues",
                    "initObserve: ${it.data?.prsInfo?.marketProductCode}"
                )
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
        // On failure the error is shown and the in-private flag is sent as false. On success the
        // flag is true, and the body is shown only if it parses in the header.error.message shape
        // that showError expects.
        viewModel.startPrivateRoom.flowData {
            if (it is BaseListUiState.Error) {
                showError(it.message?.response()?.errorBody()?.source()?.readUtf8().toString())
                viewModel.sendInPrivateBoolean(false)
                return@flowData
            }
            if (it is BaseListUiState.Success) {
                showError(it.data?.body.toString())
                viewModel.sendInPrivateBoolean(true)
            }
        }

        // A reply with success false brings in product info for the market product code it names.
        viewModel.sendStreamGifts.flowData {
            if (it is BaseListUiState.Success && it.data?.body?.success == false) {
                billingVm.getSingleProductInfo(listOf(it.data.body.marketProductCode))

            }
        }
        // Shows the gift dialog for the fetched gifts. The dialog's market action loads the
        // purchasable products through ProductLoadAction.
        viewModel.getStreamGiftsNormal.flowData { state ->
            if (state is BaseListUiState.Success) {
                dialogGiftRoom(this@LiveStreamActivity, adapterGifts, state.data?.body, viewModel) {
                    ProductLoadAction(this@LiveStreamActivity)()

                }

            }
        }

        // Collects every product id and asks billing for their details, only when the list is
        // non-empty.
        billingVm.restProduct.flowData { result ->
            if (result is BaseListUiState.Success) {
                val data = result.data
                val allProduct: List<String> =
                    data?.body?.map { it.productId.toString() } ?: emptyList()
                if (allProduct.isNotEmpty()) {
                    // باب الشراء
                    billingVm.getAllProductInfo(allProduct)
                }
            }
        }

        // The relay, stop relay and add publisher calls only show the server's error message when
        // they fail.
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
        // Passes the campaign data to the overlay along with both view models.
        viewModel.getCampaing.flowData {
            if (it is BaseListUiState.Success) {
                binding.customStreamCompanent.setCampaignUi(it.data?.body, this@LiveStreamActivity, viewModel, billingVm)
            }
        }
        // Any failed heartbeat ends the session: a broadcaster through setClosedStreamer, a viewer
        // by stopping the heartbeat and finishing. A successful one refreshes the audience count.
        viewModel.hearthBeatStream.flowData {
            if (it is BaseListUiState.Error) {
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

        // A failed publisher request shows the server's error message.
        viewModel.bePublisher.flowData {
            if (it is BaseListUiState.Error) {
                showError(it.message?.response()?.errorBody()?.source()?.readUtf8().toString())

                return@flowData
            }
        }

        // After a validated purchase a dialog confirms it. If the purchase was for a gift and
        // adapterGifts holds items, closing the dialog sends the first gift and clears the flag.
        billingVm.purchaseBaseValidation.flowData {
            if (it is BaseListUiState.Success) {
                // شراء نجح
                showDialog(getString(R.string.app_name), getString(R.string.text_error_success_validation),
                    clicked = {
                        if (isGiftPurchase) {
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
        // Only goals with achieved == false are shown; null counts as not false, so such goals are
        // skipped. With none left, the default goal view with maxGoal 3 appears. Each remaining
        // goal sets the progress and label in turn, so with several goals the last one is what
        // stays on screen.
        viewModel.myGoals.flowData {
            if (it is BaseListUiState.Success) {
                streamTitle = it.data?.body?.streamTitle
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

        // Only a Success with a body goes on to handlePrivateRoomGoalBody.
        viewModel.privateRoomGoal.flowData {
            if (it is BaseListUiState.Success) {
                it.data?.body?.let { data ->
                     handlePrivateRoomGoalBody(data)

                }
            }
        }

        // An open keyboard dims the joined-user list to 0.3, lifts the overlay and shows the
        // default goal view. On close, the list returns to full opacity, the overlay moves back
        // and the goal label from dataGoal is restored.
        KeyboardVisibilityEvent.setEventListener(
            this,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    if (isOpen) {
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

        // Lists the main gifts. Tapping one sends it right away if its code appears in
        // adapterGifts; otherwise the product list loads. The !! holds because isNotEmpty() ==
        // true already excludes a null body.
        viewModel.getStreamGifts.flowData {
            if (it is BaseListUiState.Success) {
                if (it.data?.body?.isNotEmpty() == true) {
                    binding.customStreamCompanent.setMainGifts(
                        adapterMainGifts,
                        it.data.body!!
                    ) { gift ->
                        if (adapterGifts.currentList.any { it.productCode == gift }) {
                            viewModel.sendStreamGifts(
                                SendStreamGiftRequest(
                                    gift
                                )
                            )
                        } else {
                            ProductLoadAction(this@LiveStreamActivity)()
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
        // Sends only the first gift returned for the private room. An empty list sends nothing.
        viewModel.getStreamGiftsPrivateRoom.flowData {
            if (it is BaseListUiState.Success) {
                it.data?.body?.firstOrNull()?.let { gift ->
                    viewModel.sendStreamGifts(
                        SendStreamGiftRequest(
                            gift.productCode.toString()
                        )
                    )
                }
            }
        }

        lifecycleScope.launch {
            viewModel.streamReportGift.collect {
            }
        }

    }

  /**
   * The outcome depends on privateGoal. When it exists, the viewer state is applied whether or not
   * a premium goal exists. The label is hidden only when both goals are missing.
   */
  private fun handlePrivateRoomGoalBody(body: PrivateRoomData) {
    val premiumGoal = body.premiumGoal
    val privateGoal = body.privateGoal

    if (premiumGoal != null && privateGoal != null) {
      // Both goals exist, handle viewer state for private goal
      handleViewerPrivateGoalState(privateGoal)
    } else if (premiumGoal == null) {
      // Only private goal exists
      if (privateGoal != null) {
        handleViewerPrivateGoalState(privateGoal)
      } else {
        // Neither goal exists - hide the label
        binding.customStreamCompanent.hidePrivateRoomGoalLabelForMan()
      }
    }
    // If premiumGoal != null and privateGoal == null, do nothing
  }

  // Shows the private room goal label or the private room for viewers
  private fun handleViewerPrivateGoalState(privateGoal: PrivateGoal) {
    // Missing counts become 0. For example, 3 sent of a target of 5 shows the goal label, and 5 of
    // 5 opens the private room. A goal with neither value compares 0 < 0, so it also opens the
    // room. Broadcasters see neither.
    val sentCount = privateGoal.giftSentCount ?: 0
    val targetCount = privateGoal.giftTarget ?: 0

    if (!isBroadcaster) {
      if (sentCount < targetCount) {
        binding.customStreamCompanent.setPrivateRoomGoalLabelForMan(
          privateGoal.giftLabel.toString(),
          this
        )
      } else {
        binding.customStreamCompanent.showPrivateRoom()
      }
    }
  }


  private fun settingsEvent() {
    // Observed as LiveData tied to this activity's lifecycle. Each settings event type maps to one
    // engine or dialog action.
    getViewModel().streamEvent.observe(this) { stream ->
      when (stream.type) {
        StreamEvent.IS_MIC -> {
          // When isMicOn is true, the value goes to muteStream and the mute button appears.
          // Tapping the button clears the mic setting, passes false to muteStream and hides the
          // button again.
          if (stream.isMicOn == true) {
            getAgoraEngineViewModel().muteStream(stream.isMicOn)
            binding.muteStream.show()
            binding.muteStream.setOnClickListener {
              SettingsFragment.setMicEnabled(false)
              getViewModel().sendMuteBoolean(false)
              binding.muteStream.notShow()
              getAgoraEngineViewModel().muteStream(false)
            }
          } else {
            binding.muteStream.notShow()
            getAgoraEngineViewModel().muteStream(false)
          }
        }

        StreamEvent.TURN_CAMERA -> {
          getAgoraEngineViewModel().switchCamera()
        }

        // During a relay, closing only ends the relay and marks the state NOT_RELAY, and the
        // stream stays open. Outside a relay the close confirmation is shown.
        StreamEvent.CLOSE_STREAM -> {
          if (isInRelay == true) {
            getAgoraEngineViewModel().stopMediaRelay()
            getViewModel().isInRelay(StreamRelayType.NOT_RELAY)
            getViewModel().stopStreamRelay(1)
          } else {
            setCloseStreamDialog(
              this,
              getString(R.string.txt_stream_close_dialog_title),
              getViewModel(),
              getAgoraEngineViewModel(),
              streamInfo?.channelId.toString(),
              streamInfo?.userId?.toInt().orZero
            )
          }
        }

        StreamEvent.NEW_GOAL -> {
          getViewModel().incrementGoalAchievedCounter()
        }

        StreamEvent.SET_PRIVATE_ROOM -> {
          // Starts a fresh gift fetch, but the dialog uses the streamGift state held at this
          // moment. It opens only if that state is already Success.
          getViewModel().getStreamGifts(streamInfo?.channelId.toString(), streamInfo?.userId)
          val dataFromApi = getViewModel().streamGift.value
          if (dataFromApi is BaseListUiState.Success) {
            runOnUiThread {
              setPrivateRoom(
                this,
                dataFromApi.data?.body,
                getAdapterGoals(),
                getViewModel(),
                PrivateRoomRequestHandler(this)
              )
            }
          }
        }

        StreamEvent.START_PRIVATE_STREAM -> {
          val closeStreamingTitle = getString(R.string.alert_start_private_room_title)
          // Asks for confirmation; StartPrivateRoomAction runs when the user accepts.
          startPrivateStreamDialog(
            this,
            closeStreamingTitle,
            StartPrivateRoomAction(this)
          )
        }

        else -> {}
      }
    }
  }

  private fun setTheLiveStreamData() {
    val from = intent.extras
    // Bundle.getBoolean returns false for an absent key. So a bundle without "type" makes the user
    // a viewer, while no extras at all gives null != false, which makes them a broadcaster.
    isBroadcaster = from?.getBoolean("type") != false
  }

  private fun setStreamInfo() {
    val from = intent.extras
    // Missing string extras become "".
    val rtcToken = from?.getString("rtcToken").orEmpty()
    val channelName = from?.getString("channelName").orEmpty()
    val userId = from?.getString("agoraUid").orEmpty()
    val userIdGift = from?.getString("streamGiftUser").orEmpty()
    val channelId = from?.getString("channelId").orEmpty()
    val userImage = from?.getString("image").orEmpty()
    val userName = from?.getString("username").orEmpty()
    // Bundle.getInt returns 0 for an absent key, so these are null only when there are no extras
    // at all. Only then does heartbeatPeriodMillis use its 10 second fallback.
    val heartbeatIntervalInSecs = from?.getInt("heartbeatIntervalInSecs")
    val nudityCheckIntervalInSecs = from?.getInt("nudityCheckIntervalInSecs")
    // Falls back to null if reading the count throws.
    val subscribeCount = from?.let {
      try {
        it.getInt("subscribeCount")
      } catch (e: Exception) {
        null
      }
    }

    val userUuid = from?.getString("userUuid") ?: ""
    // toString turns a missing value into the text "null". That never equals userUuid, which
    // defaults to "", so the main publisher checks elsewhere fail.
    val mainPublisherUuid = from?.getString("mainPublisherUuid").toString()
    streamInfo = StreamStartInfo(
      rtcToken = rtcToken,
      channelName = channelName,
      userId = userId,
      streamGiftUser = userIdGift,
      channelId = channelId,
      imageUrl = userImage,
      userName = userName,
      heartbeatIntervalInSecs = heartbeatIntervalInSecs,
      nudityCheckIntervalInSecs = nudityCheckIntervalInSecs,
      subscribeCount = subscribeCount,
      userUuid = userUuid,
      mainPublisherUuids = mainPublisherUuid
    )
    // Fills the overlay with the streamer's name and image, then sets up the favourite control for
    // the streamer uuid.
    binding.customStreamCompanent.setUser(
      streamInfo?.userName.toString(),
      streamInfo?.imageUrl.toString()
    )
    binding.customStreamCompanent.favStreamer(
      streamInfo?.userUuid.toString(),
      sharedViewModel,
      isBroadcaster
    )
  }

    // Setup Agora engine and join Agora channel
    private fun initAgoraEngineAndJoinChannel() {
        // Turns on swipe-to-dismiss for the joined-user list and binds its adapter.
        val touchHelper = ItemTouchHelper(itemTouchHelperCallback)
        touchHelper.attachToRecyclerView(binding.rcvNewUser)
        binding.rcvNewUser.adapter = getAdapterUserJoined()
        // Broadcasters join with the streamer role and load goals; viewers
        // join with the user role and load campaign and report data.
        if (isBroadcaster) {
            getAgoraEngineViewModel().streamerRole()
            getAgoraEngineViewModel().joinStreamerChannel(
                streamInfo?.rtcToken.toString(),
                streamInfo?.channelName.toString(),
                streamInfo?.userId?.toInt().orZero()
            )
            // Goals and the private room goal load keyed by the broadcaster's own identifier.
            getViewModel().myGoals(streamInfo?.channelId.toString(), getUserManager().getCurrentUser()?.info?.identifier.toString())
            getViewModel().privateRoomGoal(streamInfo?.channelId.toString(), getUserManager().getCurrentUser()?.info?.identifier.toString())
            binding.customStreamCompanent.setVisibility(isBroadcaster)
            binding.apply {
                this@LiveStreamActivity.runOnUiThread {
                    customStreamCompanent.sendMessage(getUserManager())
                    getAdapter().setOnItemClick {
                        getViewModel().getStreamGiftsNormal()
                    }
                    customStreamCompanent.popupStreamerMenu(this@LiveStreamActivity, getViewModel(),streamInfo?.channelId.toString(),getUserManager().getCurrentUser()?.info?.identifier.toString())
                }
            }
            // Records this user as the main streamer by identifier and uuid. setRelayedUsersInfo
            // later uses mainStreamId to skip the streamer's own entry.
            mainStreamer = true
            mainStreamId = getUserManager().getCurrentUser()?.info?.identifier.orZero()
            mainPublisherUuid = getUserManager().getCurrentUser()?.info?.id.toString()
            binding.customStreamCompanent.setOnIgStreamGiftUser {
                getViewModel().getStreamGiftsNormal()
            }
        }else{
            // Viewer branch: the private gift button, the user role join, the campaign, the report
            // figures and the stream gifts are set up here.
            binding.customStreamCompanent.sendPrivateGift {
                getViewModel().getStreamGiftsPrivateRoom()
            }
            binding.customStreamCompanent.setVisibility(isBroadcaster)
            getAgoraEngineViewModel().userRole()
            getAgoraEngineViewModel().joinUser(
                streamInfo?.rtcToken.toString(),
                streamInfo?.channelName.toString(),
                streamInfo?.userId?.toInt().orZero()
            )
            binding.customStreamCompanent.setOnIgStreamGiftUser {
                getViewModel().getStreamGiftsNormal()
            }
            this.runOnUiThread {
                binding.customStreamCompanent.sendMessage(getUserManager())
            }
            getViewModel().getCampaign()
            getAgoraEngineViewModel().updateBooleanValue(true)
            this.runOnUiThread {
                binding.customStreamCompanent.userPopUp(isBroadcaster,this@LiveStreamActivity,getAgoraEngineViewModel(),streamInfo?.channelId.toString(),streamInfo?.mainPublisherUuids.toString())
            }
            // Open a profile only for messages from other users
            getAdapter().setOnItemClick {
                if (it.userUuid != getUserManager().getCurrentUser()?.info?.id.toString()){
                    this@LiveStreamActivity.setUserProfile(getViewModel(),it.userUuid,getSharedViewModel(),isBroadcaster)
                }
            }
            // Loads the report figures that feed the collectors in initObserve.
            getViewModel().getStreamReportGift_2()
            getViewModel().getStreamReportCount_2()
            getViewModel().getStreamReportDuration_2()
            getViewModel().getStreamReportFollow_2()
            getViewModel().getStreamGifts(streamInfo?.channelId,streamInfo?.userId)
            // Builds a join record for the current user, so their own arrival shows in the chat
            // and the count.
            val iUser = getViewModel().iJoined(isBroadcaster,getUserManager().getCurrentUser(),getUserManager())
            userJoinedProcess(iUser)
            // Set up the remote users' videos
            setupRemoteStreamVideos()
        }
    }

    /**
     * A multiStream extra of false, or one missing from a non-null bundle, gives a single-streamer
     * layout. Any other value parses the relayedUsers JSON and uses the relay layout. The slow
     * part runs on the IO dispatcher, and the video setup switches back to Main.
     */
    private fun setupRemoteStreamVideos() {
        with(intent.extras) {
            multiStream = this?.getBoolean("multiStream")
            if (multiStream == false) {
                lifecycleScope.launch(Dispatchers.IO) {
                    binding.remoteVideo.setStreamRelayType(
                        StreamRelayType.NOT_RELAY,
                        isBroadcaster
                    )
                    binding.customStreamCompanent.joinedUser(true, getUserManager())
                    withContext(Dispatchers.Main) {
                        setupRemoteStreamVideosMain()
                    }
                }
            } else {
                lifecycleScope.launch(Dispatchers.IO) {
                    binding.customStreamCompanent.joinedUser(false, getUserManager())
                    binding.remoteVideo.setStreamRelayType(
                        StreamRelayType.START_RELAY,
                        isBroadcaster
                    )
                    val relayedUsersFromIntent =
                        this@with?.getString("relayedUsers").toString()
                    val relay = Gson().fromJson(
                        relayedUsersFromIntent,
                        StreamDataResponse::class.java
                    )
                    // Goals load only when this user's uuid equals the main publisher uuid.
                    if (streamInfo?.userUuid.toString() == streamInfo?.mainPublisherUuids.toString()) {
                        getViewModel().myGoals(
                            streamInfo?.channelId.toString(),
                            streamInfo?.userId
                        )
                        getViewModel().privateRoomGoal(
                            streamInfo?.channelId.toString(),
                            streamInfo?.userId
                        )
                    }
                    // The first relayed user's id, or 0, is kept so the second video can be
                    // removed later.
                    secondUser = relay.relayedUsers?.firstOrNull()?.userId.getOrZero()
                    withContext(Dispatchers.Main) {
                        setupRemoteStreamVideosRelayed(relay)
                    }
                }
            }
        }
    }

    /**
     * Uses a 10:16 portrait aspect ratio. Below Android 8 nothing happens.
     */
    private fun onEnterIntoPIPClicked() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enterPictureInPictureMode(
                PictureInPictureParams.Builder().setAspectRatio(Rational(10, 16)).build()
            )
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // The overlay is hidden while in picture-in-picture and shown again when the activity
        // comes back.
        if (isInPictureInPictureMode) {
            binding.customStreamCompanent.notShow()
            stream = false
        } else {
            binding.customStreamCompanent.show()
            stream = true
        }
        // A CREATED state here means the picture-in-picture window was closed while the activity
        // was stopped. A broadcaster still in that mode ends the stream, stops both timers and
        // removes the task after 2000 ms. A viewer stops the heartbeat and removes the task at
        // once.
        if (lifecycle.currentState == Lifecycle.State.CREATED) {
            if (isBroadcaster) {
                if (isInPictureInPictureMode) {
                    getViewModel().endOfStream()
                    stream = false
                    timerHearthBeat?.cancel()
                    timerHearthBeat?.purge()
                    timerHearthBeat = null
                    timerNudity?.cancel()
                    timerNudity?.purge()
                    timerNudity = null
                    handler.postDelayed({
                                            finishAndRemoveTask()
                                        }, 2000)
                }
            } else {
                setClosedUser()
                finishAndRemoveTask()
            }
        } else if (lifecycle.currentState == Lifecycle.State.STARTED) {
            Log.e(TAG, "onPictureInPictureModeChanged: 2")
            if (isInPictureInPictureMode) {
                Log.e(TAG, "onPictureInPictureModeChanged: 3")
            } else {
                Log.e(TAG, "onPictureInPictureModeChanged: 4")
            }
        }
    }

    /**
     * Stops both timers and the mic, then opens the end-of-stream summary for the main streamer or
     * MainActivity for a co-streamer. It does not finish this activity.
     */
    internal fun setClosedStreamer() {
        stream = false
        timerHearthBeat?.cancel()
        timerHearthBeat?.purge()
        timerHearthBeat = null
        timerNudity?.cancel()
        timerNudity?.purge()
        timerNudity = null
        SettingsFragment.micEnabled = false
        if (mainStreamer == true) {
            val intent = Intent(this, EndOfStreamActivity::class.java)
            intent.putExtra("streamId", streamInfo?.channelId)
            intent.putExtra("publisher", streamInfo?.userId?.toInt().getOrZero())
            startActivity(intent)
        } else {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Only stops the heartbeat and marks the stream off. Callers that need the screen gone call
     * finish themselves.
     */
    internal fun setClosedUser() {
        stream = false
        timerHearthBeat?.cancel()
        timerHearthBeat?.purge()
        timerHearthBeat = null
    }

    /**
     * The first run comes after delay and then repeats every delay, on the Timer's own background
     * thread. For example, 15000 sends a heartbeat every 15 seconds. It does nothing while
     * timerHearthBeat is null.
     */
    internal fun sendHearthBeat(delay: Long) {
        timerHearthBeat?.schedule(object : TimerTask() {
            override fun run() {
                checkConnectionStatus()
                getViewModel().hearthBeatStream()
            }
        }, delay, delay)
    }

    /**
     * Reads internet availability, then system usage. Both go to ConnectionStatusReporter.
     */
    private fun checkConnectionStatus() {
        binding.customStreamCompanent.isInternetAvailable { result ->
            binding.customStreamCompanent.getSystemUsage { value ->
                ConnectionStatusReporter(this@LiveStreamActivity, result)(value)
            }
        }
    }

    /**
     * Creates the capture timer on the UI thread. After an initial delay it sends a frame every
     * delay milliseconds.
     */
    fun setNudity(videoView: SurfaceView, channel: String?, delay: Long) {
        this@LiveStreamActivity.runOnUiThread {
            timerNudity = Timer()
            timerNudity?.schedule(delay, delay) {
                sendNudityControl(videoView, channel, getSharedViewModel())
            }
        }
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect. If the capture gave no bitmap,
     * the byte array is empty. Base64.DEFAULT inserts line breaks into the encoded text, and any
     * exception while encoding is swallowed.
     */
    internal fun sendNudityControl(videoView: SurfaceView, channel: String?, sharedViewModel: SharedViewModel) {

        usePixelCopy(videoView) { bmp ->
            try {
                val baos = ByteArrayOutputStream()
                bmp?.compress(Bitmap.CompressFormat.PNG, 100, baos)
                val imageBytes = baos.toByteArray()
                val encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT)
                lifecycleScope.launch {
                    launchNudityCheck(sharedViewModel, encodedImage, channel)
                }
            } catch (_: Exception) {
            }
        }
    }

    private fun usePixelCopy(videoView: SurfaceView, callback: (Bitmap?) -> Unit) {

        // A fresh thread per capture keeps PixelCopy's result off the main thread; it is quit
        // inside the result listener, or in the catch below if the request fails.
        val handlerThread = HandlerThread("PixelCopier")
        try {
            // The bitmap matches the view's current size. createBitmap throws
            // IllegalArgumentException for a zero width or height, which leads to the catch and a
            // null callback.
            val bitmap: Bitmap = Bitmap.createBitmap(
                videoView.width,
                videoView.height,
                Bitmap.Config.ARGB_8888
            )

            handlerThread.start()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The callback runs only on success, on the PixelCopier thread. A failed copy
                // skips the callback but still quits the thread.
                PixelCopy.request(videoView, bitmap, { copyResult ->
                    if (copyResult == PixelCopy.SUCCESS) {
                        callback(bitmap)
                    }
                    handlerThread.quitSafely()
                }, Handler(handlerThread.looper))
            }
        } catch (e: IllegalArgumentException) {
            handlerThread.quitSafely()
            callback(null)
            e.printStackTrace()
        }
    }

    /**
     * Expects an error body shaped like {"header":{"error":{"message":...}}}. Any other text
     * prints the exception and shows no dialog.
     */
    private fun showError(errorBody: String) {
        try {
            val json = JSONObject(errorBody)
            val message =
                json.getJSONObject("header").getJSONObject("error").getString("message") ?: ""
            showDialog(
                getString(R.string.app_name),
                message
            ) { }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onStop() {
        super.onStop()

        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
            }
        }

        // Clears the main streamer markers; onResume sets mainStreamer again only for
        // broadcasters.
        mainStreamId = null
        mainStreamer = null

        // Remembers whether a heartbeat was running so onResume can restart it, then stops both
        // timers and lets the screen sleep.
        resumeHearthBeat = timerHearthBeat != null
        timerHearthBeat?.cancel()
        timerHearthBeat?.purge()
        timerHearthBeat = null


        timerNudity?.cancel()
        timerNudity?.purge()
        timerNudity = null

        stream = false

        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Rejoins the streamer channel with the original token, channel name and user id from
     * streamInfo.
     */
    private fun setAgain() {
        agoraEngineViewModel.joinStreamerChannel(
            streamInfo?.rtcToken.toString(),
            streamInfo?.channelName.toString(),
            streamInfo?.userId?.toInt().orZero
        )

        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        MainActivity.setScreenStatus("LiveStreamActivity-In")
        // Reapplies the mic setting from SettingsFragment.
        agoraEngineViewModel.muteStream(SettingsFragment.isMicEnabled)
        // For broadcasters, the socket is reconnected if it is down and the streamer channel is
        // joined again. mainStreamer follows the same "type" rule as isBroadcaster.
        if (isBroadcaster) {
            if (MainActivity.socketManager?.socket?.connected() == false) {
                fromOnResume = true
                mainStreamer = intent.extras?.getBoolean("type") != false

                MainActivity.socketManager?.socket?.connect()

                setAgain()
            } else {
                fromOnResume = true
                mainStreamer = intent.extras?.getBoolean("type") != false

                setAgain()
            }
        }


        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Restarts the heartbeat only if one was running at onStop and none exists yet, so a
        // stream that ended while stopped does not start sending again.
        if (resumeHearthBeat && timerHearthBeat == null) {
            timerHearthBeat = Timer()
            sendHearthBeat(heartbeatPeriodMillis)
        }
        resumeHearthBeat = false

        // If the activity resumes still in picture-in-picture on Android 8 and above, it asks to
        // enter the mode again with default parameters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (isInPictureInPictureMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                enterPictureInPictureMode(PictureInPictureParams.Builder().build())
            }
        }

    }


    /**
     * Viewers go into picture-in-picture whenever the activity pauses; broadcasters do not.
     */
    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("LiveStreamActivity-Out")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // for Android 8 and above
            if (!isBroadcaster)
                onEnterIntoPIPClicked()
        }
    }

    /**
     * Covers leaving by the Home key, with the same viewer-only rule as onPause.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // for Android 8 and above
            if (!isBroadcaster)
                onEnterIntoPIPClicked()
        }
    }

    /**
     * Unregisters the local receiver, clears streamInfo and resets the shared flags, the mic
     * setting and the relay lists. Both timers are stopped and the keep-screen-on flag is removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        pipReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        pipReceiver = null

        streamInfo = null

        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
            }
        }

        fromOnResume = false
        isOpening = false
        stream = false
        SettingsFragment.isMicEnabled = false
        relayedUser = ArrayList()
        userRelayed = null

        timerHearthBeat?.cancel()
        timerHearthBeat?.purge()
        timerHearthBeat = null

        timerNudity?.cancel()
        timerNudity?.purge()
        timerNudity = null

        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


        // For viewers, counts this stream and sends the count, gift count, duration and follow
        // count events, with null values sent as 0.
        if (!isBroadcaster) {
            ++streamCount

            streamDuration?.toLong()?.let {
                (System.currentTimeMillis() - it).toInt()
            }

            sendOneSignalEvent("stream_count", streamCount)
            sendOneSignalEvent("stream_giftCount", giftCount.orZero)
            sendOneSignalEvent("stream_duration", streamDuration.orZero)
            sendOneSignalEvent("stream_follow_count", streamFollow.orZero)
        }


        // Removes the second video if one was set, then detaches the overlay's observers from the
        // view model.
        if (secondUser != null) {
            binding.remoteVideo.removeRemoteSecondUserVideo(
                agoraEngineViewModel, secondUser, this
            )
        }
        binding.apply {
            customStreamCompanent.removeObserver(viewModel, this@LiveStreamActivity)
        }
    }
}

/**
 * Property form of orZero(), so a null Int reads as 0.
 */
private val Int?.orZero: Int get() = orZero()
/**
 * Each wrapper takes the activity as its first argument and forwards to the extension function of
 * the same name, so calls in that form resolve here.
 */
private fun dialogGiftRoom(activity: LiveStreamActivity, adapterGift: StreamGiftAdapter, giftsUiData: List<StreamGiftItem>?, viewModel: LiveStreamViewModel, onMarketDialog: () -> Unit) = activity.dialogGiftRoom(adapterGift, giftsUiData, viewModel, onMarketDialog)
private fun dialogDiamondRoom(activity: LiveStreamActivity, adapterDiamond: StreamMarketAdapter, productDetails: List<ProductDetails>, onBuyDiamond: (ProductDetails) -> Unit) = activity.dialogDiamondRoom(adapterDiamond, productDetails, onBuyDiamond)
private fun setCloseStreamDialog(activity: LiveStreamActivity, title: String, viewModel: LiveStreamViewModel, rtcEngineViewModel: RtcEngineViewModel, streamId: String?, publisher: Int?) = activity.setCloseStreamDialog(title, viewModel, rtcEngineViewModel, streamId, publisher)
private fun setPrivateRoom(activity: LiveStreamActivity, data: List<StreamGiftItem>?, adapter: GoalsAdapter, viewModel: LiveStreamViewModel, onSelectedGoal: (SetPrivateRoomRequest) -> Unit) = activity.setPrivateRoom(data, adapter, viewModel, onSelectedGoal)
private fun startPrivateStreamDialog(activity: LiveStreamActivity, title: String, startPrivateRoom: () -> Unit) = activity.startPrivateStreamDialog(title, startPrivateRoom)
