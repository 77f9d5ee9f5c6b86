package com.lanrotia.lanrotia.ui.livestream.stream

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.BuyValidationRequest
import com.lanrotia.lanrotia.data.response.livestream.MyGoalsResponseItem
import com.lanrotia.lanrotia.databinding.ActivityLiveStreamBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.livestream.dto.NewUserPublished
import com.lanrotia.lanrotia.ui.livestream.dto.RelayedUser
import com.lanrotia.lanrotia.ui.livestream.dto.StreamStartInfo
import com.lanrotia.lanrotia.ui.livestream.open_live.GoalsAdapter
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.dialogextensions.setCloseStreamDialog
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.UserManager
import com.lanrotia.lanrotia.util.companent.GestureManager
import com.lanrotia.lanrotia.util.companent.SwipeEvent
import java.util.Timer
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LiveStreamActivity : BaseActivity() {
    companion object {
        /**
         * The companion keeps a static reference to this activity, so the leak lint is suppressed.
         * The instance stays reachable for as long as this field holds it.
         */
        @SuppressLint("StaticFieldLeak")
        internal var activity: LiveStreamActivity? = null
        var streamInfo: StreamStartInfo? = null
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
        var dataGoal : MyGoalsResponseItem?=null
        var giftCount : Int? = null
        var isInRelay : Boolean? = null

        var stream: Boolean? = null
        var secondUser: Int? = null
        var nudity: Boolean? = false
        var streamDuration:Int? =null
        var streamCount : Int = 0
        var giftProductCode: String? = null
        var premiumRoom = false
        var fromOnResume : Boolean = false
        var mainStreamer: Boolean? = null
        var nudityCheckIntervalInSecs: Int? = null

    }

    internal lateinit var billingRequest: BuyValidationRequest
    internal lateinit var binding: ActivityLiveStreamBinding
    private lateinit var gestureManager: GestureManager
    internal var isBroadcaster = false

    internal var timerHearthBeat: Timer? = null
    private var timerNudity: Timer? = null
    private val adapter: StreamMessageAdapter by lazy { StreamMessageAdapter() }
    internal val adapterGoals: GoalsAdapter by lazy { GoalsAdapter() }
    private val adapterUserJoined: NewUserAdapter by lazy { NewUserAdapter() }
    private val adapterGifts: StreamGiftAdapter by lazy { StreamGiftAdapter() }
    private val adapterGiftsNormal: StreamGiftAdapter by lazy { StreamGiftAdapter() }

    private val adapterDiamonds by lazy { StreamMarketAdapter() }
    private val adapterMainGifts: StreamMainGiftsAdapter by lazy { StreamMainGiftsAdapter() }

    internal val userManager: UserManager by inject()
    /**
     * The no-argument Handler binds to the looper of the thread that creates it, which here is the
     * main thread.
     */
    private val handler = Handler()
    internal val agoraEngineViewModel: RtcEngineViewModel by viewModel()

    internal fun printLog(type : EventType,route  : String){
        Log.e("EventType", "initSocketEvent: ${type.name}, $route")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveStreamBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStreamInfo()
        // setStreamInfo runs before the static fields point at this instance.
        activity = this
        isOpening = true
        setTheLiveStreamData()

        agoraEngineViewModel.initAgoraEngineAndJoinChannel(this.baseContext)
        collectAgoraEvent()

        initAgoraEngineAndJoinChannel()
        initObserve()
        initSocketEvent()
        getViewModel().handleSocket(MainActivity.socketManager)
        collectSocketEvent()
        stream = true

        // These overlays start hidden.
        binding.llNudityBlur.notShow()
        binding.ivBlur.notShow()
        binding.muteStream.notShow()
        binding.ivSwipeGift.notShow()

        immersiveMode()
        setCheckOnPip()
        billingEvent()
        settingsEvent()

        binding.customStreamCompanent.observeByteStream(
            getViewModel(),
            this
        ) // observe in stream activity

        agoraEngineViewModel.onSocketEvent(MainActivity.socketManager)

        // The heartbeat timer is created here, before sendHearthBeat runs further down.
        timerHearthBeat = Timer()

        // Only the swipe callback does anything; the other two gesture callbacks are empty.
        gestureManager = GestureManager({ }, { }) {
            swipeEvent(it)
        }


        // Returning true consumes every touch on the root, so all gestures go to gestureManager.
        binding.root.setOnTouchListener { _, motionEvent ->
            gestureManager.dispatchTouchEvent(motionEvent)
            true
        }

        binding.ivSwipeGift.setOnClickListener {
            getViewModel().getStreamGiftsNormal()
        }

        // The interval arrives in seconds and becomes milliseconds, so 15 gives 15000. When
        // streamInfo or its interval is null, 10 is passed as it stands, without scaling.
        val hearthBeatInterval = (streamInfo?.heartbeatIntervalInSecs?.times(1000L) ?: 10L)
        sendHearthBeat(hearthBeatInterval)

    // The callback is registered enabled, so every back press is intercepted here.
    onBackPressedDispatcher.addCallback(this@LiveStreamActivity, onBackPressedCallback)
    }

    private val onBackPressedCallback = object :OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // A broadcaster gets the close-stream confirmation. A viewer is moved into
            // picture-in-picture and the activity does not finish.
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
                onEnterIntoPIPClicked()
            }
        }

    }

    // Swiping a joined-user item left or right removes it from the list
    private val itemTouchHelperCallback = object : ItemTouchHelper.SimpleCallback(
        Int.ZERO,
        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    ) {
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            adapterUserJoined.deleteItemAt(viewHolder.position)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Returning false, with zero drag directions, means items can never be reordered, only
            // swiped away.
            return false
        }
    }

    /**
     * Both directions toggle the overlays the same way; they differ only in the flag passed to
     * swipeGift.
     */
    private fun swipeEvent(it: SwipeEvent) {
        when (it) {
            SwipeEvent.SWIPED_LEFT -> {

                swipeGift(swipe = false)

                // The stream component and the joined-users list are flipped together: both are
                // hidden if it is showing, otherwise both are shown.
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

    private fun initSocketEvent() {
        // Collection is tied to the lifecycle scope and stops when the activity is destroyed. Each
        // event is only logged.
        lifecycleScope.launch {
            agoraEngineViewModel
                .events
                .collect { printLog(it.first, it.second) }

        }
    }

}
