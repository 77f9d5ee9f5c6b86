/*
 * Runs a one-to-one voice call screen: it joins an Agora RTC channel with the token, channel name
 * and uid from the launching intent, plays a looping ringback for outgoing calls, and starts a
 * once-per-second OnUserJoinedTask when the remote user joins. Alongside the audio, it wires
 * in-call chat, gifts, a translation toggle and a backgammon game shown in a web view, all fed by
 * flows and LiveData of socketViewModel and sharedViewModel. isRinging is the central switch: it
 * starts true and turns false in onUserJoined. It decides whether ending the call sends
 * heartBeat(3) or a deny-call request, and whether Back asks for confirmation. onDestroy tears
 * down the sensor listener, ringback, engine and both timers.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.app.NotificationManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.util.Rational
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.CallInfoRequest
import com.lanrotia.lanrotia.data.requests.DenyCallRequest
import com.lanrotia.lanrotia.data.requests.InAppCallHeartbeatRequest
import com.lanrotia.lanrotia.data.response.Gifts
import com.lanrotia.lanrotia.data.response.HeartBeatResponse
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.data.response.v2.CheckGame
import com.lanrotia.lanrotia.data.response.v2.GameRequest
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.base.GiftAdapter
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.component.CustomCallGiftComponent
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.CallUtil
import com.lanrotia.lanrotia.util.ToggleImageButton
import com.lanrotia.lanrotia.util.UserManager
import com.lanrotia.lanrotia.util.WebViewManager
import com.lanrotia.lanrotia.util.dialogextensions.cancelGame
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.onesignal.OneSignal
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VoiceChatActivity : BaseActivity() {
    /**
     * Agora delivers these callbacks off the main thread, so the mute and offline handlers hop to
     * the UI thread with runOnUiThread before touching views or finishing.
     */
    private val mRtcEventHandler: IRtcEngineEventHandler = object : IRtcEngineEventHandler() {
        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
            runOnUiThread {
                onRemoteUserVoiceMuted(uid, muted)
            }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            runOnUiThread { this@VoiceChatActivity.onRemoteUserLeft() }
        }

        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            Log.e("AGORA", "Joined Server")
            Log.e("AGORA1", channel)
            Log.e("AGORA2", uid.toString())
        }

        // The remote side joining ends the ringing phase. The event is tracked only when the
        // intent marks this user as the caller.
        override fun onUserJoined(uid: Int, elapsed: Int) {
            super.onUserJoined(uid, elapsed)
            if (intent.getBooleanExtra("isIamCaller", false)) {
                val `object` = JSONObject()
                `object`.put("Call Type", "Voice")
                MainActivity.mp?.track("In Call", `object`)
            }
            // Clearing isRinging stops the ring timer from counting toward its 30-tick timeout. It
            // also makes Back ask for confirmation, and makes ending the call send heartBeat(3)
            // instead of a deny request.
            isRinging = false
            mediaPlayer.stop()
            // The heartbeat task runs at once and then every 1000 ms. onDestroy cancels it, and
            // heartBeat(3) cancels it too.
            heartBeatTimerTask = OnUserJoinedTask(this@VoiceChatActivity)
            Timer().schedule(heartBeatTimerTask, 0, 1000)
        }

        override fun onConnectionLost() {
            super.onConnectionLost()
            Log.e("AGORA", "Connection Lost")
        }

        override fun onLocalUserRegistered(uid: Int, userAccount: String) {
            super.onLocalUserRegistered(uid, userAccount)
            Log.e("AGORA", "Local User Registered $userAccount")
        }
    }

    private val vm: VoiceChatViewModel by viewModel()
    private val callUtil: CallUtil by inject()
    internal val socketViewModel: VideoCallChatViewModel by viewModel()
    /**
     * Both adapters are created on first access by the given lazy initializers, so the first use
     * in onCreate builds them.
     */
    internal val adapterMessage: VideoCallChatMessageAdapter by lazy(VoiceChatActivityAdapterMessage)
    private val adapterMainGifts: VideoCallGiftAdapter by lazy(VoiceChatActivityAdapterMainGifts)

    /**
     * Teardown tracks the close with the call id from VideoChatActivity.calInfo; if that is null,
     * the value put is null. It also tags the end time in epoch seconds, e.g. 1700000000123 ms
     * becomes "1700000000".
     */
    override fun onDestroy() {
        super.onDestroy()
        val `object` = JSONObject()
        `object`.put("call_id", VideoChatActivity.calInfo?.callId?.toString() ?: null)
        `object`.put("reason", "close_call_screen")
        MainActivity.mp?.track("heartbeat_completed", `object`)

        OneSignal.sendTag("last_call_end_time", TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString())

        // The listener is unregistered before the reference is cleared, so proximity events stop
        // toggling the blackout view of a destroyed screen.
        proximityListener?.let { mySensorManager?.unregisterListener(it) }
        proximityListener = null

        // leaveChannel runs before RtcEngine.destroy, so the duration toast and channel exit
        // happen on a live engine. Setting mRtcEngine to null makes later heartBeat calls return
        // without sending. An exception here skips the remaining steps of the block.
        try {
            mediaPlayer.stop()
            if (mRtcEngine != null) {
                leaveChannel()
                if (mediaPlayer.isPlaying) mediaPlayer.stop()
                RtcEngine.destroy()
                mRtcEngine = null
            }
            heartBeatTimerTask?.cancel()
            heartBeatTimerTask = null
            ringTimerTask?.cancel()
            ringTimerTask = null
        } catch (_: Exception) {
        }

        // This undoes the setObserve registration made on the same component in onCreate.
        findViewById<CustomCallGiftComponent>(R.id.customGiftComponent).removeStreamGiftObserver(socketViewModel,this)
    }

    internal val userManager: UserManager by inject()

    /**
     * setContentView must come before onStartView and every findViewById below. Socket listeners
     * are attached only after 5000 ms, and the game availability check runs after 2000 ms, with
     * identifier defaulting to 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(120)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_chat)
        onStartView()

        // When targetUserInfo is null, the id passed is the string "null".
        sharedViewModel.userInfo(targetUserInfo?.id.toString(), UserIdentifierCallback)

        Handler().postDelayed({
            socketViewModel.apply {
                socketListeners(MainActivity.socketManager)
                collectSocketEvent()
            }
        }, 5000)

        Handler().postDelayed({
            sharedViewModel.checkMatch(CheckGame(identifier ?: 0), GameLogoVisibilityCallback(this))
        }, 2000)
        // load must run before call: it sets callId from the intent, and the ring timer started in
        // call may send a deny request that uses it.
        load()

        webViewManager = WebViewManager(findViewById(R.id.webView), sharedViewModel)

        call()

        giftImageDialog = Dialog(this, R.style.NewDialog)

        setMarket()
        observeMarket()
        // These subscriptions use MainActivity.newSocketManager, while the delayed listener setup
        // above uses MainActivity.socketManager.
        socketViewModel.apply {
            onSocketEvent(MainActivity.newSocketManager)
            getMessage(MainActivity.newSocketManager)
            getStartMatch(MainActivity.newSocketManager)
            getCancelMatch(MainActivity.newSocketManager)
        }
        initSocketEvent()
        sendMessage()
        getMessage()
        val recyclerView: RecyclerView = findViewById(R.id.rcvChat)
        val rcvGiftVideo: RecyclerView = findViewById(R.id.rcvGiftVideoCall)
        recyclerView.adapter = adapterMessage
        rcvGiftVideo.adapter = adapterMainGifts
        setGift()
        findViewById<CustomCallGiftComponent>(R.id.customGiftComponent).setObserve(socketViewModel,this,this)

        observeTranslate()
        translateLanguages()
        changeTranslateStatus()

        // The play row and the play button send the same backgammon match request, carrying this
        // call's id and identifier (0 when unset).
        findViewById<LinearLayout>(R.id.playGame).setOnClickListener {
            sharedViewModel.createMatch(GameRequest("backgammon", callId, identifier ?: 0))
        }

        findViewById<MaterialButton>(R.id.btnPlayGame).setOnClickListener {
            sharedViewModel.createMatch(GameRequest("backgammon", callId, identifier ?: 0))
        }

        // Closing the web view goes through cancelGame with a CancelMatchCallback instead of
        // hiding the view directly.
        findViewById<ImageView>(R.id.ivCloseWebView).setOnClickListener {
            cancelGame(CancelMatchCallback(this))
        }

        initObserveGameEvent()
    }

    /**
     * Keeps the game animation views and the play row hidden until the game check or the match
     * flow reveals them.
     */
    private fun onStartView() {
        findViewById<ImageView>(R.id.ivAnimGame).notShow()
        findViewById<TextView>(R.id.animText).notShow()
        findViewById<ImageView>(R.id.ivAnimLogo).notShow()
        findViewById<LinearLayout>(R.id.playGame).notShow()
    }

    var webViewManager: WebViewManager? = null
    /**
     * Showing the game splits the screen: the main content and the web view each get a 0.5 percent
     * height. Width and height are set to 0, the match-constraint size under which a percent
     * height applies. Hiding restores MATCH_PARENT and a 1.0 percent height, and removes the web
     * view from the layout with GONE.
     */
    fun showWebView(isVisible: Boolean){
        val webView = findViewById<ConstraintLayout>(R.id.webViewContainer)
        val mainCont = findViewById<ConstraintLayout>(R.id.mainContent)
        val videoCont = findViewById<ImageView>(R.id.ivCloseWebView)
        if(isVisible) {
            mainCont.layoutParams.height = 0
            mainCont.layoutParams.width = 0
            webView.visibility = ConstraintLayout.VISIBLE
            videoCont.show()
            val params = mainCont.layoutParams as ConstraintLayout.LayoutParams
            params.matchConstraintPercentHeight = 0.5f
            mainCont.layoutParams = params

            val webParams = webView.layoutParams as ConstraintLayout.LayoutParams
            webParams.matchConstraintPercentHeight = 0.5f
            webView.layoutParams = webParams
        }
        else{
            videoCont.notShow()
            mainCont.layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            mainCont.layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            webView.visibility = ConstraintLayout.GONE
            val params = mainCont.layoutParams as ConstraintLayout.LayoutParams
            params.matchConstraintPercentHeight = 1.0f
            mainCont.layoutParams = params
        }
        // Both containers are re-laid out and redrawn, because only their layout params were
        // changed.
        mainCont.requestLayout()
        mainCont.invalidate()
        webView.requestLayout()
        webView.invalidate()
    }

    /**
     * The caption is set first. The views and both callbacks are then handed to
     * PlayGameAnimTarget, which receives the GIF that Glide loads from R.raw.animation.
     */
    fun playGameAnim(onPlayGame: () -> Unit, onAnimationEnd: () -> Unit, animText: String){
        val animTextFinder = findViewById<TextView>(R.id.animText)
        val logoImg = findViewById<ImageView>(R.id.ivAnimLogo)
        val image = findViewById<ImageView>(R.id.ivAnimGame)
        animTextFinder.text = animText
        Glide.with(this).asGif().load(R.raw.animation).into( PlayGameAnimTarget(onAnimationEnd, animTextFinder, logoImg, image, onPlayGame))
    }

    /**
     * Each game flow gets its own collector object that holds this activity. Four of them run in
     * lifecycleScope and stop with the activity; the web-view start collector runs in the scope of
     * viewModel.
     */
    private fun initObserveGameEvent(){
        viewModel.viewModelScope.launch {
            sharedViewModel.openWebViewGame.collect(VoiceChatActivityGameStartingCollector(this@VoiceChatActivity))
        }

        lifecycleScope.launch {
            sharedViewModel.endMatchRequest.collect(VoiceChatActivityEndMatchCollector(this@VoiceChatActivity))
        }

        lifecycleScope.launch {
            socketViewModel.cancelMatch.collect(VoiceChatActivityMatchClosedCollector(this@VoiceChatActivity))
        }

        lifecycleScope.launch {
            socketViewModel.startMatch.collect(VoiceChatActivityMatchFoundCollector(this@VoiceChatActivity))
        }

        lifecycleScope.launch {
            sharedViewModel.createGameResponse.collect(VoiceChatActivityMatchResponseCollector(this@VoiceChatActivity))
        }

    }

    /**
     * Shows or hides the play-game row.
     */
    fun visibleGameLogo(isVisible: Boolean){
        val logo = findViewById<LinearLayout>(R.id.playGame)
        if(isVisible){
            logo.show()
        }
        else{
            logo.notShow()
        }
    }

    /**
     * Asks for the current translation status; the result arrives through getTranslateStatus,
     * observed below.
     */
    private fun translateLanguages(){
        socketViewModel.getStatus()
    }
    /**
     * The toggle and its label follow the server's agoraCallTranslate flag. When the flag is on,
     * the label offers switching back to the original.
     */
    private fun observeTranslate(){
        socketViewModel.getTranslateStatus.observe(this, Observer {
            if(it.body.agoraCallTranslate){
                findViewById<TextView>(R.id.txtTranslateStatus).text = getString(R.string.text_change_to_original)
                findViewById<ToggleImageButton>(R.id.ivTranslate).isChecked = true
            }
            else{
                findViewById<ToggleImageButton>(R.id.ivTranslate).isChecked = false
                findViewById<TextView>(R.id.txtTranslateStatus).text = getString(R.string.text_change_to_own_language)
            }
        })
    }
    /**
     * A tap only requests a status change. When changeTranslateStatus fires, the status is fetched
     * again, so the toggle shows the confirmed state rather than the tapped one.
     */
    fun changeTranslateStatus(){
        findViewById<ToggleImageButton>(R.id.ivTranslate).setOnClickListener {
            socketViewModel.changeStatus()

        }

        socketViewModel.changeTranslateStatus.observe(this, Observer {
            translateLanguages()
        })

    }

    /**
     * Main.immediate lets collection run without re-dispatching when already on the main thread.
     * This is called from the 5000 ms delayed block in onCreate.
     */
    private fun collectSocketEvent() {
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            socketViewModel.socketEvents.collect(VoiceChatActivityCollectSocketEventCollector(this@VoiceChatActivity))
        }
    }

    /**
     * Pressing Done sends the text and clears the field. It returns true so the keyboard action is
     * consumed even when the field is empty, in which case nothing is sent.
     */
    private fun sendMessage() {
        findViewById<EditText>(R.id.editTextTitle).setOnEditorActionListener { view, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (findViewById<EditText>(R.id.editTextTitle).text.isNotEmpty()) {
                    // The receiver id comes from targetUserInfo and becomes the string "null" when
                    // no target is set.
                    socketViewModel.sendMessage(
                        findViewById<EditText>(R.id.editTextTitle).text.toString(),
                        vm.userManager.currentUser?.info?.id.toString(),
                        targetUserInfo?.id.toString(),
                        MainActivity.newSocketManager
                    )
                    // The sent text is added to the local list right away, built from the current
                    // user's profile.
                    addMessage(findViewById<EditText>(R.id.editTextTitle).text.toString())
                }
                findViewById<EditText>(R.id.editTextTitle).text.clear()

                true
            } else false
        }
        // The send icon follows the same path as Done, but clears the field only when something
        // was sent.
        findViewById<ImageView>(R.id.ivSendText).setOnClickListener {
            if (findViewById<EditText>(R.id.editTextTitle).text.isNotEmpty()) {
                socketViewModel.sendMessage(
                    findViewById<EditText>(R.id.editTextTitle).text.toString(),
                    vm.userManager.currentUser?.info?.id.toString(),
                    targetUserInfo?.id.toString(),
                    MainActivity.newSocketManager
                )
                addMessage(findViewById<EditText>(R.id.editTextTitle).text.toString())
                findViewById<EditText>(R.id.editTextTitle).text.clear()

            }
        }
    }

    /**
     * Null profile fields become the string "null" through toString. The timestamp is the local
     * send time in milliseconds.
     */
    private fun addMessage(s: String) {
        adapterMessage.addMessage(
            VideoCallMessages(
                userManager.currentUser?.info?.userName.toString(),
                s,
                userManager.currentUser?.info?.profile?.image.toString(),
                userManager.currentUser?.info?.id.toString(),
                System.currentTimeMillis()
            )
        )
        goToDown(adapterMessage)
    }

    private fun getMessage() {
        // targetUserInfo is captured once here, so the collector keeps this value even if the
        // companion field is replaced later.
        val currentUserInfo = targetUserInfo
        lifecycleScope.launch {
            socketViewModel.messages.collect(VoiceChatActivityGetMessageCollector(this@VoiceChatActivity, currentUserInfo))
        }
    }

    /**
     * The 800 ms delay lets the newly inserted row be laid out before scrolling. For an empty list
     * the target position is -1, and any exception from the scroll is printed and ignored.
     */
    fun goToDown(adapterMessage: VideoCallChatMessageAdapter) {
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                findViewById<RecyclerView>(R.id.rcvChat).smoothScrollToPosition(adapterMessage.itemCount - 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 800)
    }

    /**
     * Collects socketViewModel.events with InitSocketEventCollector for as long as the activity
     * lifecycle lasts.
     */
    private fun initSocketEvent() {
        lifecycleScope.launch { socketViewModel.events.collect(InitSocketEventCollector(this@VoiceChatActivity)) }
    }

    /**
     * Logs the event name and its data under the "EventType" tag.
     */
    fun printLog(eventType: EventType, data: String) {
        Log.e("EventType", "initSocketEvent: ${eventType.name}, $data")
    }

    /**
     * The horizontal gift list is refilled each time gifts_2 emits a non-null body. Tapping a gift
     * requires targetUserInfo to be set, because the !! throws otherwise.
     */
    private fun setGift() {
        sharedViewModel.gifts_2.observe(this, Observer {
            it.body?.let { it1 -> adapterMainGifts.updateData(it1) }
        })
        adapterMainGifts.onItemClick = {
            sendGift(targetUserInfo!!, it) { }
        }
    }

    /**
     * Only users flagged as freeCallUser lose the market icon; a missing user or info leaves it
     * visible.
     */
    private fun setMarket() {
        if(vm.userManager.currentUser?.info?.freeCallUser == true){
            findViewById<ImageView>(R.id.ivMarket).notShow()
        }
        else{
            findViewById<ImageView>(R.id.ivMarket).show()
        }
    }

    /**
     * Takes a View parameter, the signature used for click handlers declared in layouts. It opens
     * the market sheet with the "voice-market" source.
     */
    fun onClickMarket(view: View) {
        runOnUiThread {
            bottomMarketDialog(this, null, null, null, "voice-market")
        }
    }

    /**
     * getGifts is called early so that giftDialog can find gifts_2 already loaded. The ivGift
     * button opens the dialog only when a target user is set.
     */
    private fun load() {
        sharedViewModel.getGifts()
        val giftBtn = findViewById<ImageView>(R.id.ivGift)
        giftBtn.setOnClickListener {
            targetUserInfo?.let { it1 -> giftDialog(it1, false, GiftsLoadCallback) }
        }

        sharedViewModel.errorResponse.observe(this, Observer {
            showDialog(getString(R.string.app_name), it, clicked = LoadUnitCallback)
        })
        // These window flags let the call screen appear over the lock screen, turn the screen on
        // and keep it awake.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // A missing "callId" extra gives 0. A non-numeric value makes parseInt throw.
        callId = intent.getStringExtra("callId")?.let { Integer.parseInt(it) } ?: 0

        // Requests to close the call screen are ignored until notificationCanCall becomes true,
        // 3000 ms after load. After that, a true value stops the ringback, resets the flag to
        // false so it does not fire again, and finishes the activity.
        callUtil.closeCallScreen.observe(this, Observer {
            if (it && notificationCanCall) {
                mediaPlayer.stop()
                callUtil.closeCallScreen.postValue(false)
                finish()
            }
        })
        Handler(Looper.getMainLooper()).postDelayed({ notificationCanCall = true }, 3000)
    }

    var callId = 0
    var notificationCanCall: Boolean = false
    var dialogShowed: Boolean = false
    var giftDialog: Dialog? = null
    private var giftImageDialog: Dialog? = null
    /**
     * The adapter is built only if gifts_2 already holds a body; otherwise the grid gets a null
     * adapter and shows nothing. peakVisible hides the peek image only when it is explicitly
     * false.
     */
    fun giftDialog(user: Info, peakVisible: Boolean? = true, clicked: (Gifts) -> Unit) {
        giftDialog = Dialog(this, R.style.Theme_Custom_Dialog)
        var peek: ImageView? = null

        val giftAdapter = sharedViewModel.gifts_2.value?.body?.let { it1 ->
            GiftAdapter(it1, vm.userManager) { gift ->
                val `object` = JSONObject()
                `object`.put("Gift Type", "Voice")
                MainActivity.mp?.track("Send Gift", `object`)

                // Each pick sends the gift first, then logs "gift_send" with the device id, OS
                // release, sender, gift, receiver and credits (0 when missing).
                sendGift(user, gift, VoiceChatActivityGiftAdapterCallback(this))
                val bundle = Bundle()
                bundle.putString(
                    "device_id",
                    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                )
                bundle.putString("device_version", Build.VERSION.RELEASE)
                bundle.putString("app_version", "4.5.408")
                bundle.putString(
                    "user_id",
                    vm.userManager.currentUser?.info?.id ?: ""
                )
                bundle.putString("gift_id", gift.productId)
                bundle.putString("gifted_user", user.id)
                bundle.putInt("gift_revenue", gift.credits ?: 0)
                bundle.putString("gift_type", "Detail View")
                MainActivity.firebaseAnalytics?.logEvent("gift_send", bundle)
            }
        }

        // The dialog shows gifts in a three-column grid on a transparent background.
        val layoutManager = GridLayoutManager(this, 3)
        giftDialog?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setContentView(R.layout.dialog_gift_profile)

            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val giftRecyclerView = this.findViewById<RecyclerView>(R.id.rvGift)
            peek = this.findViewById<ImageView>(R.id.ivPeak)
            if (peakVisible == false) {
                peek?.visibility = View.GONE
            }
            giftRecyclerView.layoutManager = layoutManager
            giftRecyclerView.adapter = giftAdapter
            giftDialog?.show()
        }
    }

    /**
     * Emits a "send" event of type VIDEO_GIFT over MainActivity.socketManager, with missing ids
     * sent as empty strings. clicked(true) runs right after the emit is posted to the UI thread,
     * whether or not a socket exists to send it.
     */
    fun sendGift(user: Info, gift: Gifts, clicked: (Boolean) -> Unit) {
        try {
            runOnUiThread {
                val `object` = JSONObject()
                `object`.put("type", "VIDEO_GIFT")
                `object`.put("content", gift.productId)
                `object`.put("from", vm.userManager.currentUser?.info?.id ?: "")
                `object`.put("to", user.id ?: "")
                `object`.put("giftImagePath", gift.image)
                MainActivity.socketManager?.socket?.emit("send", `object`)
            }

            clicked(true)
        } catch (e: Exception) {
        }
    }

    internal var callStatus : Int = 1
    private var mySensorManager: SensorManager? = null
    private var proximityListener: SensorEventListener? = null
    private var ringTimerTask: TimerTask? = null
    /**
     * waitingSeconds counts ring-timer ticks that happen while isRinging is true.
     */
    private var waitingSeconds = 0
    /**
     * A proximity value of 0 shows the blackout view, and any other value hides it. If the device
     * has no proximity sensor, no listener is registered.
     */
    private fun call() {
        mySensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mRtcEngine?.muteLocalAudioStream(true)
        myProximitySensor = mySensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        val sensorEventListener: SensorEventListener = object : SensorEventListener {
            override fun onSensorChanged(sensorEvent: SensorEvent) {
                if (sensorEvent.sensor.type == Sensor.TYPE_PROXIMITY) {
                    if (sensorEvent.values[0] == 0f) {
                        lockScreen()
                    } else {
                        unlockScreen()
                    }
                }
            }

            override fun onAccuracyChanged(sensor: Sensor, i: Int) {}
        }
        proximityListener = sensorEventListener
        myProximitySensor?.let {
            mySensorManager?.registerListener(
                sensorEventListener,
                it,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
        // Incoming calls only show a connecting text. Outgoing calls create a looping ringback and
        // start it after 2000 ms. For incoming calls, mediaPlayer stays the blank player created
        // at field initialization.
        if (intent.getBooleanExtra("isIncoming", false)) {
            findViewById<TextView>(R.id.voice_chat_elapsed_time).text = "Bağlanıyor"
        } else {
            findViewById<TextView>(R.id.voice_chat_elapsed_time).text = "Aranıyor"
            mediaPlayer = MediaPlayer.create(this, R.raw.arasanaringingtone)
            mediaPlayer.isLooping = true
            Handler(Looper.getMainLooper()).postDelayed(
                { mediaPlayer.start() },
                2000
            )
        }
        // The task ticks every 1000 ms starting at 0, so waitingSeconds reaches 30 on the tick at
        // about 29 s if no one has answered. It then shows the no-answer alert and shows a toast.
        // It sends a deny request only if the ringback is still playing, so it never sends one for
        // incoming calls. Finally it cancels itself.
        ringTimerTask = object : TimerTask() {
            override fun run() {
                if (isRinging) {
                    waitingSeconds++
                    if (waitingSeconds >= 30) {
                        runOnUiThread {
                            showAlert()
                            if (mediaPlayer.isPlaying) {
                                mediaPlayer.stop()
                                sendEndCallRequest()
                            }
                            Toast.makeText(this@VoiceChatActivity, "Cevap Yok", Toast.LENGTH_SHORT)
                                .show()
                        }
                        cancel()
                    }
                }
            }
        }
        Timer().scheduleAtFixedRate(ringTimerTask, 0, 1000)
        // Falls back to an empty Info so the name and image calls below do not fail when no target
        // user is set.
        val targetInfo: Info = targetUserInfo ?: Info()
        findViewById<TextView>(R.id.voice_chat_username).text = targetInfo.userNameWithDots

        val profileImage = findViewById<ImageView>(R.id.voice_chat_profile_image)

        profileImage?.let { image ->
            runOnUiThread {
                Glide.with(this).load(targetInfo.profile?.image).into(image)
            }
        }

        // If the microphone permission is already granted, the engine starts now. Otherwise the
        // request is shown, and onRequestPermissionsResult starts the engine or finishes the
        // screen.
        if (checkSelfPermission(
                Manifest.permission.RECORD_AUDIO,
                PERMISSION_REQ_ID_RECORD_AUDIO
            )
        ) {
            initAgoraEngineAndJoinChannel()
            Log.e("AGORA", "connected")
        }
    }

    /**
     * While still ringing, Back leaves immediately. Once connected, it asks for confirmation
     * first.
     */
    private var isRinging: Boolean = true
    override fun onBackPressed() {
        if (!isRinging) {
            showBackPressedAlert()
        } else {
            super@VoiceChatActivity.onBackPressed()
        }
    }

    private fun initAgoraEngineAndJoinChannel() {
        initializeAgoraEngine()
        joinChannel()
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts an
     * asynchronous request with the given code and returns false.
     */
    fun checkSelfPermission(permission: String, requestCode: Int): Boolean {
        Log.i(
            LOG_TAG,
            "checkSelfPermission $permission $requestCode"
        )
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(permission),
                requestCode
            )
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            PERMISSION_REQ_ID_RECORD_AUDIO -> {
                // An empty result (for example a cancelled request) is treated like a denial and
                // closes the call screen.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initAgoraEngineAndJoinChannel()
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Hides the blackout overlay. The window attributes are written back unchanged.
     */
    private fun unlockScreen() {
        findViewById<View>(R.id.blackout).visibility = View.GONE
        val params: WindowManager.LayoutParams = window.attributes
        window.attributes = params
    }

    /**
     * Covers the screen with the blackout view while the proximity sensor reports near.
     */
    private fun lockScreen() {
        findViewById<View>(R.id.blackout).visibility = View.VISIBLE
    }

    private fun showBackPressedAlert() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Dikkat")
        builder.setMessage("Aramadan çıkmak istediğinizden emin misiniz?")

        // Calls super directly so the override above is not entered again.
        builder.setPositiveButton("Evet") { dialog, which ->
            super@VoiceChatActivity.onBackPressed() // Geri tuşu işlemini gerçekleştir
        }
        builder.setNegativeButton("Hayır") { dialog, which ->
            dialog.dismiss() // Alert'i kapat, hiçbir işlem yapma
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Cancel closes the screen. Retry starts a new voice call to the same target with
     * CallInfoRequest("voice-call-reject", 0). Failures from show(), such as when the window is
     * already gone, are swallowed.
     */
    private fun showAlert() {
        val dialog: AlertDialog? = AlertDialog.Builder(this).create()
        dialog?.apply {
            setTitle("Üzgünüz")
            setMessage("Cevap Yok")
            setButton(AlertDialog.BUTTON_NEGATIVE, "İptal") { p0, p1 ->
                p0?.dismiss()
                finish()
            }
            setButton(AlertDialog.BUTTON_NEUTRAL, "Tekrar Ara") { p0, p1 ->
                p0?.dismiss()

                targetUserInfo?.id?.let { userId ->
                    sharedViewModel.callUser(
                        userId,
                        callInfoRequest = CallInfoRequest("voice-call-reject", 0),
                        onCallUserResponse = CallResponseStarter(this@VoiceChatActivity)
                    )
                }

            }
            try {
                show()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Silences the ringback whenever the activity is stopped.
     */
    override fun onStop() {
        super.onStop()
        mediaPlayer.stop()
    }

    private var myProximitySensor: Sensor? = null
    private var heartBeatTimerTask: TimerTask? = null
    private var mRtcEngine: RtcEngine? = null

    /**
     * These are internal so helpers in this package can advance them. They are read here for the
     * duration toast and the end_call analytics.
     */
    internal var elapsedHours = 0
    internal var elapsedMinutes = 0
    internal var elapsedSeconds = 0

    /**
     * Each tap flips the icon's selected state. The first tap always sends mute true and clears
     * firstMute; later taps mute exactly when the icon is selected.
     */
    fun onLocalAudioMuteClicked(view: View) {
        Log.d("AGORA", "Mute")
        val iv = view as ImageView
        if (iv.isSelected) {
            iv.isSelected = false
            iv.setImageResource(R.drawable.ic_mute_passive)
        } else {
            iv.isSelected = true
            iv.setImageResource(R.drawable.ic_mute)
        }
        if (firstMute) {
            mRtcEngine?.muteLocalAudioStream(firstMute)
            firstMute = false
        } else {
            mRtcEngine?.muteLocalAudioStream(iv.isSelected)
        }
    }

    /**
     * The speakerphone is on exactly when the icon is selected after the flip.
     */
    fun onSwitchSpeakerphoneClicked(view: View) {
        Log.d("AGORA", "Speaker")
        val iv = view as ImageView
        if (iv.isSelected) {
            iv.isSelected = false
            iv.setImageResource(R.drawable.ic_sound_passive)
        } else {
            iv.isSelected = true
            iv.setImageResource(R.drawable.ic_sound)
        }
        mRtcEngine?.setEnableSpeakerphone(iv.isSelected)
    }

    /**
     * call_time counts only minutes and seconds, e.g. 0 h 2 m 5 s gives 2*60+5 = 125. On outgoing
     * calls a connected call sends the final heartBeat(3), while a ringing call sends a deny
     * request and stops the ring timer. Incoming calls just finish.
     */
    @Throws(JSONException::class)
    fun onEncCallClicked(view: View?) {
        Log.d("AGORA", "End Call")
        val `object` = JSONObject()
        `object`.put("call_id", callId)
        `object`.put("reason", "close_click")
        MainActivity.mp?.track("heartbeat_completed", `object`)
        val endCall = elapsedSeconds + elapsedMinutes * 60
        endCallRing()
        val bundle = Bundle()
        bundle.putString(
            "device_id",
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        )
        bundle.putString("device_version", Build.VERSION.RELEASE)
        bundle.putString("app_version", "4.5.408")
        bundle.putString(
            "user_id",
            vm.userManager.currentUser?.info?.id ?: ""
        )
        bundle.putString("called_user", targetUserInfo?.id)
        bundle.putString("call_time", endCall.toString())
        MainActivity.firebaseAnalytics?.logEvent("end_call", bundle)

        if (!intent.getBooleanExtra("isIncoming", false)) {
            if (!isRinging) {
                heartBeat(3)
            } else {
                sendEndCallRequest()
                ringTimerTask?.cancel()
            }
        }
        finish()
    }

    /**
     * Sends a DenyCallRequest for the current callId and plays the end-call tone.
     */
    fun sendEndCallRequest() {
        val `object` = JSONObject()
        `object`.put("call_id", callId)
        `object`.put("reason", "deny_call")
        MainActivity.mp?.track("heartbeat_completed", `object`)
        val denyCallRequest: DenyCallRequest
        denyCallRequest = DenyCallRequest()
        denyCallRequest.callId = callId
        vm.denyCall(denyCallRequest)
        endCallRing()
    }

    /**
     * Creates the engine with the app id string resource and this screen's event handler, using
     * the communication channel profile. Any creation error is logged and rethrown as a
     * RuntimeException.
     */
    private fun initializeAgoraEngine() {
        try {
            mRtcEngine = RtcEngine.create(
                baseContext,
                getString(R.string.agora_app_id),
                mRtcEventHandler
            )
            mRtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION)
            Log.e("AGORA", "Initialized")
        } catch (e: Exception) {
            Log.e(
                LOG_TAG,
                Log.getStackTraceString(e)
            )
            throw RuntimeException(
                """
    NEED TO check rtc sdk init fatal error
    ${Log.getStackTraceString(e)}
    """.trimIndent()
            )
        }
    }

    private fun joinChannel() {
        val channelName: String? = intent.getStringExtra("channelName")
        channelName?.let { Log.i("asdasf", it) }

        val uid: String? = intent.getStringExtra("uid")
        uid?.let { Log.i("asdasdasdasdasdasd", it) }

        // Joins with the intent's token and channel name and empty optional info. The numeric uid
        // extra defaults to 0, which asks the engine to assign one.
        mRtcEngine?.joinChannel(
            intent.getStringExtra("token"),
            intent.getStringExtra("channelName"),
            "",
            intent.getIntExtra("uid", 0)
        )
    }

    /**
     * The toast is shown only for a non-zero duration, e.g. 0, 2, 5 formats as 00:02:05.
     */
    private fun leaveChannel() {
        if (elapsedSeconds > 0 || elapsedMinutes > 0 || elapsedHours > 0) {
            val konusulanSure: String = java.lang.String.format(
                "Konuşulan Süre: %02d:%02d:%02d",
                elapsedHours, elapsedMinutes, elapsedSeconds
            )
            Toast.makeText(this, konusulanSure, Toast.LENGTH_SHORT).show()
        }
        mRtcEngine?.leaveChannel()
    }

    /**
     * Tracks the remote drop. An outgoing call that was already connected sends the final
     * heartBeat(3). The screen closes in every case.
     */
    private fun onRemoteUserLeft() {
        val `object` = JSONObject()
        `object`.put("call_id", callId)
        `object`.put("reason", "did_offline_user")
        MainActivity.mp?.track("heartbeat_completed", `object`)

        if (!intent.getBooleanExtra("isIncoming", false)) {
            Log.e("heartBeat", "onRemoteUserLeft")
            if (!isRinging) {
                heartBeat(3)
            }
        }
        finish()
    }

    private var isHeartBeatSuccess = false
    private var missedHeartbeatCounter = 0
    /**
     * Does nothing once the engine is gone. Status 3 cancels the periodic task before the last
     * report. The call id is also stored in MainActivity.checkRatingWithCallId; a parse failure
     * leaves the previous value.
     */
    fun heartBeat(status: Int) {
        if (mRtcEngine != null) {
            Log.e("heartBeat", status.toString())
            if (status == 3) {
                heartBeatTimerTask?.cancel()
            }
            isHeartBeatSuccess = false
            val request = InAppCallHeartbeatRequest()
            request.callId = intent.getStringExtra("callId")
            request.status = status
            try {
                MainActivity.checkRatingWithCallId =
                    intent.getStringExtra("callId")?.let { Integer.parseInt(it) } ?: 0
            } catch (_: Exception) {
            }
            vm.inAppCallHeartbeat(request,
                { heartBeatResponse: HeartBeatResponse ->
                    setTrue()
                    try {
                        val remainingCredits = Gson()
                            .fromJson(heartBeatResponse.body.toString(), HeartBeatResponse.HeartBeatBesponse::class.java)
                            .remainingCredits
                        // The low-credit market sheet appears at most once per screen, e.g. 80
                        // remaining shows it and 120 does not. Parse errors are ignored.
                        if (remainingCredits != null && remainingCredits < 100 && !dialogShowed) {
                            dialogShowed = true
                            runOnUiThread {
                                bottomMarketDialog(
                                    this,
                                    getString(R.string.info_call_credit),
                                    null,
                                    heartBeatResponse.body.toString(),
                                    "voice-call-hearthbeat"
                                )
                            }
                        }
                    } catch (_: Exception) {
                    }
                },
                { code: Int ->
                    if (code == 400) {
                        heartBeatTimerTask?.cancel()
                        endCallRing()
                        val `object` = JSONObject()
                        `object`.put("call_id", VideoChatActivity.calInfo?.callId?.toString())
                        `object`.put("reason", "backend_error_400")
                        MainActivity.mp?.track("heartbeat_completed", `object`)
                        finish()
                    } else if (code == 517) {
                        val `object` = JSONObject()
                        `object`.put("call_id", VideoChatActivity.calInfo?.callId?.toString())
                        `object`.put("reason", "credit_end")
                        MainActivity.mp?.track("heartbeat_completed", `object`)
                        MainActivity.checkVideoCall517Error = true
                        heartBeatTimerTask?.cancel()
                        sendEndCallRequest()
                        endCallRing()
                        finish()
                    } else {
                        // Other failures count as missed heartbeats. The counter is at least 1
                        // after this step, so a missing timeout extra (0) never matches. Any code
                        // above 299 closes the screen regardless.
                        missedHeartbeatCounter++
                        if (missedHeartbeatCounter == intent.getIntExtra("heartbeatTimeoutCount", 0)) {
                            heartBeatTimerTask?.cancel()
                            endCallRing()
                            finish()
                        }
                        if (code > 299) {
                            finish()
                        }
                    }
                })
        }
    }

    /**
     * Plays the end tone on a fresh player, separate from the ringback field. It starts after 10
     * ms and stops at 3000 ms.
     */
    fun endCallRing() {
        var mediaPlayer = MediaPlayer.create(this, R.raw.endcall)
        val handler = Handler(Looper.getMainLooper())

        handler.postDelayed({
            mediaPlayer.start()
        }, 10)

        handler.postDelayed({
            mediaPlayer.stop()
        }, 3000)

    }

    /**
     * Starts as a blank player so stop() in onStop, onDestroy and onUserJoined always has an
     * object. Outgoing calls replace it in call().
     */
    private var mediaPlayer: MediaPlayer = MediaPlayer()

    /**
     * True until the first mute tap; onLocalAudioMuteClicked reads and clears it.
     */
    var firstMute: Boolean = true

    /**
     * Half width over half height keeps the screen's ratio, e.g. 1080x2400 gives 540/1200. The
     * hint rectangle is the top-left quarter. Below API 26 nothing happens.
     */
    private fun enterPiPMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            val height = metrics.heightPixels
            val width = metrics.widthPixels
            // Picture-in-picture window uses half of the screen size
            val aspectRatio = Rational(width / 2, height / 2)
            val sourceRect = Rect(0, 0, width / 2, height / 2)
            enterPictureInPictureMode(
                PictureInPictureParams.Builder()
                    .setAspectRatio(aspectRatio)
                    .setSourceRectHint(sourceRect)
                    .build()
            )
        }
    }

    /**
     * Called when the user leaves the app, for example with Home. It clears
     * VideoChatActivity.isInResume, then switches to picture-in-picture.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        VideoChatActivity.isInResume = false
        enterPiPMode()
    }

    /**
     * The main content is hidden while in picture-in-picture. A mode change that finds the
     * lifecycle only CREATED treats the call as over: it runs the remote-left handling and removes
     * the task. STARTED only logs.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        runOnUiThread {
            try {
                if (isInPictureInPictureMode) {
                    findViewById<View>(R.id.mainContent).notShow()
                } else {
                    findViewById<View>(R.id.mainContent).show()
                }
            } catch (e: Exception) {
            }
        }
        if (lifecycle.currentState == Lifecycle.State.CREATED) {
            runOnUiThread { onRemoteUserLeft() }
            finishAndRemoveTask()
        } else if (lifecycle.currentState == Lifecycle.State.STARTED) {
            if (isInPictureInPictureMode) {
                Log.e("ContentValues", "onPictureInPictureModeChanged: 3")
            } else {
                Log.e("ContentValues", "onPictureInPictureModeChanged: 4")
            }
        }
    }

    /**
     * Static state that callers set before launching the screen. It outlives each instance, so a
     * new call overwrites it.
     */
    companion object {
        private const val PERMISSION_REQ_ID_RECORD_AUDIO = 22
        private const val LOG_TAG = "VoiceChatActivity"
        /**
         * targetUserInfo identifies the other party for chat, gifts and retry. identifier is sent
         * with game requests.
         */
        var targetUserInfo: Info? = null
        var created: Boolean? = null
        var matchId: Int? = null
        var identifier: Int? = null
    }

    /**
     * Marks this screen as foreground in MainActivity.screenStatus; onPause marks it as out.
     */
    override fun onResume() {
        super.onResume()
        MainActivity.screenStatus = "VoiceChatActivity-In"
    }

    override fun onPause() {
        super.onPause()
        MainActivity.screenStatus = "VoiceChatActivity-Out"
    }

    private fun observeMarket(){

    }

    private fun onRemoteUserVoiceMuted(uid: Int, muted: Boolean){

    }
    /**
     * Sets isHeartBeatSuccess to false. It is called from each successful heartbeat response.
     */
    private fun setTrue(){
        isHeartBeatSuccess = false
    }
}
