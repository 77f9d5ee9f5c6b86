/*
 * Runs one side of a random video call. It joins a video channel built from launch extras and
 * rings on outgoing calls until the other side joins. It then runs a one-second timer that
 * advances the call clock and sends status heartbeats, whose replies drive credit prompts, nudity
 * blurring and ending the call. Socket events bring in gifts and rejections, and a separate
 * 30-second timer captures the local preview for a nudity check. The flags and counters are shared
 * by timer threads, callbacks and the main thread, and onDestroy cancels the timers, sensor
 * listener and socket handlers this screen started.
 */
package com.lanrotia.lanrotia.ui.randomcall

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.content.ContentValues.TAG
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.Rive

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.DenyCallRequest
import com.lanrotia.lanrotia.data.requests.InAppCallHeartbeatRequest
import com.lanrotia.lanrotia.data.response.Gifts
import com.lanrotia.lanrotia.data.response.HeartBeatResponse
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.databinding.ActivityRandomVideoCallBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.base.GiftAdapter
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.AgoraManager
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VoiceChannelData
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VoiceChatViewModel
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.WerkAgoraListener
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.CallUtil
import com.lanrotia.lanrotia.util.UserManager
import com.lanrotia.lanrotia.util.loadUrl
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.murgupluoglu.flagkit.FlagKit
import com.onesignal.OneSignal

import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas
import io.socket.emitter.Emitter

import java.io.ByteArrayOutputStream
import java.net.URL
import java.security.MessageDigest
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlin.text.Regex

import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements WerkAgoraListener so the AgoraManager created in initAgoraEngineAndJoinChannel can
 * call newUserJoined, someUserJoined, userLeft and the screen-share methods here. Those callbacks
 * start the call clock and tear the call down.
 */
class RandomVideoCallActivity : BaseActivity(), LifecycleObserver, WerkAgoraListener {
    private val vm: VoiceChatViewModel by viewModel()
    private var binding: ActivityRandomVideoCallBinding? = null
    private var heartBeatTimerTask: TimerTask? = null
    private var heartBeatTimer: Timer? = null
    /**
     * Created with the activity. onCreate schedules the frame-capture task on it and onDestroy
     * cancels it.
     */
    private val nudityTimer = Timer()
    private var proximitySensorEventListener: SensorEventListener? = null
    /**
     * Maps each event name to the listener added through onSocket. onDestroy uses it to detach
     * exactly these listeners from the shared socket.
     */
    private val socketHandlers = mutableMapOf<String, Emitter.Listener>()
    private var agoraManager: AgoraManager? = null
    private var localSurfaceView: SurfaceView? = null
    private var remoteSurfaceView: SurfaceView? = null
    /**
     * Counted up by the ring timer while isRinging is true. When it reaches 30, the ringtone is
     * stopped and the no-answer toast is shown.
     */
    private var waitingSeconds = 0
    /**
     * Cleared by someUserJoined. Once it is false the ring timer stops counting, so the 30-second
     * no-answer path cannot fire after the other side has joined.
     */
    private var isRinging = true
    private val callUtil: CallUtil by inject()
    /**
     * Starts as an unprepared player, and outgoing calls replace it with the looping ringtone. Its
     * isPlaying state decides whether the ring timeout sends an end request.
     */
    private var mediaPlayer: MediaPlayer = MediaPlayer()
    /**
     * The call clock is kept in three fields. Seconds run up to 60 and wrap into minutes, and
     * minutes wrap into hours. The heartbeat timer advances them, while leaveChannel and
     * onEncCallClicked read them.
     */
    private var elapsedSeconds = 0
    private var elapsedMinutes = 0
    private var elapsedHours = 0
    private var isPause: Boolean = false
    /**
     * Limits the low-credit market sheet from heartBeat to one showing for the life of this
     * screen.
     */
    private var dialogShowed = false
    /**
     * Parsed from the "callId" string extra. While it is 0, heartBeat sends nothing.
     */
    var callId = 0
    private var ringTimerTask: TimerTask? = null
    lateinit var handler: IRtcEngineEventHandler
    private val userManager: UserManager by inject()
    /**
     * Heartbeat status for the outgoing side. The first tick after the other side joins sends 1,
     * and every later tick uses 2. End paths pass 3 directly.
     */
    private var callStatus = 1
    var giftDialog: Dialog? = null
    private var mySensorManager: SensorManager? = null
    private var myProximitySensor: Sensor? = null
    private var isInRandom = false
    /**
     * Heartbeat throttle. heartBeat sets it and a main-thread post clears it after
     * heartbeatInterval seconds, so calls in between return without sending a request. End paths
     * clear it first so their status-3 heartbeat is not dropped.
     */
    private var lock = false
    private var isHeartBeatSuccess = false
    /**
     * Five-second guard so repeated child-detection signals show only one toast per window.
     * nudityLock does the same for nudity replies.
     */
    private var childLock = false
    private var nudityLock = false
    /**
     * Counts heartbeat failures whose code matches none of the handled codes. It is compared
     * against the heartbeatTimeoutCount extra.
     */
    private var missedHeartbeatCounter: Int = 0
    private var riveAnim: RiveAnimationView? = null
    /**
     * Created once in onCreate and reused by dialogGift for every image gift, with its content
     * replaced each time.
     */
    private var giftImageDialog: Dialog? = null
    /**
     * Local uid from the "agoraUid" extra. It is used both to join the channel and to bind the
     * local video canvas.
     */
    private var uuId: Int = 0


    /**
     * Static fields, so their values outlive this screen and are shared with any other instance.
     * This class reads targetUserInfo for gifts and end-call analytics, and writes lastUserInfo
     * only on heartbeat error 3014.
     */
    companion object {
        var targetUserInfo: Info? = null
        var lastUserInfo: String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRandomVideoCallBinding.inflate(layoutInflater)
        val view = binding!!.root
        setContentView(view)

        // Keeps the display on for the whole call. The flag belongs to this window and goes away
        // with it.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // load parses callId and wires the controls before call starts ringing and joins the
        // channel. This way callId is ready for any end request sent by the ring timer.
        load()
        call()

        // Socket listeners are attached 5 seconds after creation, unless the screen is gone by
        // then. Gift and rejection events arriving before then are not handled by this screen.
        val handler = Handler()
        handler.postDelayed({
            if (!isDestroyed) socketListeners()
        }, 5000)

        // Wraps the capture in a Runnable so each timer tick, which fires on the Timer thread,
        // runs sendNudityControl on the main thread.
        class OnCreateTimerRunnable(private val activity: RandomVideoCallActivity) : Runnable {
            override fun run() {
                activity.sendNudityControl()
            }
        }
        val timer = nudityTimer
        // This Timer captures frames every 30 seconds until onDestroy cancels it.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                runOnUiThread(OnCreateTimerRunnable(this@RandomVideoCallActivity))
            }
        }, 5000, 30000)  // run the task after 5 seconds of app's onCreate, repeat the task every 30 seconds

        // Female free-call users lose the next-random-call button. Every other user keeps it.
        if (userManager.currentUser?.info?.freeCallUser == true) {
            if ( userManager.currentUser?.info?.profile?.gender == "female") {
                binding?.ivNewRandomCall?.notShow()
            }

        }

        // "Next" ends the current call. lock is cleared so a pending throttle window cannot
        // swallow the status-3 heartbeat, and heartBeat(3) finishes the screen once the call has
        // started. A missing callerId is tracked as the text "null", because toString is applied
        // to a nullable String.
        binding?.ivNewRandomCall?.setOnClickListener {
            val callerName = intent.getStringExtra("callerId").toString()
            MainActivity.mp?.track("Next Random Call", JSONObject().apply {
                put("Next Random Call", "$callerName")
            })
            isInRandom = true
            lock = false
            heartBeat(3)
        }

        val callIdString = intent.getStringExtra("callId")
        // A missing extra gives 0. A non-numeric value throws NumberFormatException here, because
        // this parse has no try around it.
        callId = callIdString?.toInt() ?: 0
        Log.e(TAG, "callId: $callId ")

        // Close goes through onEncCallClicked, which logs analytics and sends the status-3
        // heartbeat before finishing.
        binding?.ivClose?.setOnClickListener {
            onEncCallClicked()
        }

        // Adds this activity as an observer of the whole process's lifecycle, not only its own.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        binding?.run {
            // The free-call card is first set from isCall. setFreeCall runs afterwards and decides
            // again from remainingFreeCallCount, so its choice wins.
            if (intent.getIntExtra("isCall", 0) == 1) {
                cardFreeCall.show()
            } else {
                cardFreeCall.notShow()
            }
        }

        setFreeCall()

        giftImageDialog = Dialog(this, R.style.NewDialog)

        setMarket()
        observeMarket()

    }

    /**
     * Hides the market icon for free-call users and shows it for everyone else. It is called again
     * after each controls toggle, so the toggle never changes the icon.
     */
    private fun setMarket() {
        if ( userManager?.currentUser?.info?.freeCallUser == true){
            findViewById<ImageView>(R.id.ivMarket).notShow()
        }else{
            findViewById<ImageView>(R.id.ivMarket).show()
        }
    }

    private fun observeMarket() {

    }

    /**
     * Has the public View-parameter signature that an XML onClick attribute needs. It posts the
     * market sheet to the main thread with the "random-market" source tag.
     */
    fun onClickMarket(view: View) {
        runOnUiThread {
            bottomMarketDialog(this, null, null, null, "random-market")
        }
    }

    /**
     * Stores riveAnim for showGift and requests the gift list that giftDialog later reads from
     * gifts_2. It also wires the call controls, and free-call users never see the camera button.
     */
    private fun load() {
        riveAnim = binding?.riveAnim


        if (userManager?.currentUser?.info?.freeCallUser == true){
            binding?.ivCamera?.notShow()
        }
        sharedViewModel.getGifts()
        // Tapping the video area toggles the control row. When it becomes selected, the mic, gift,
        // camera, switch and close buttons are hidden. When unselected, they return, except that
        // the camera stays hidden for free-call users.
        binding?.rlClicker?.setOnClickListener {
            if (!it.isSelected) {
                it.isSelected = true
                binding?.ivMic?.notShow()
                binding?.ivGift?.notShow()
                binding?.ivCamera?.notShow()
                binding?.ivChangeCamera?.notShow()
                binding?.ivClose?.notShow()
                setMarket()
            } else {
                it.isSelected = false
                binding?.ivMic?.show()
                binding?.ivGift?.show()
                if (userManager?.currentUser?.info?.freeCallUser != true) {
                    binding?.ivCamera?.show()
                }
                binding?.ivChangeCamera?.show()
                binding?.ivClose?.show()
                setMarket()
            }
        }

        binding?.ivGift?.setOnClickListener {
            // The gift sheet opens only once the shared static targetUserInfo is non-null. Before
            // that the tap does nothing.
            if (targetUserInfo != null) {
                giftDialog(targetUserInfo!!, false, closedCallback = {})
            }
        }


        // Selected means the mic is live. onLocalAudioMuteClicked flips the state and mutes the
        // stream when it becomes unselected.
        binding?.ivMic?.isSelected = true
        binding?.ivMic?.setOnClickListener {
            onLocalAudioMuteClicked(it)
        }

        // Selected means the camera is sending. Taps from free-call users return early, so their
        // video is never toggled here.
        binding?.ivCamera?.isSelected = true
        binding?.ivCamera?.setOnClickListener {
            if (userManager?.currentUser?.info?.freeCallUser == true) {
                return@setOnClickListener
            }
            onLocalVideoMuteClicked(it)

        }
        sharedViewModel.errorResponse.observe(this) { errorString ->
            showDialog(
                getString(R.string.app_name),
                errorString,
                clicked = {}
            )
        }

        // A non-numeric extra is caught and logged here, leaving callId at 0.
        try {
            val callIdString = intent.getStringExtra("callId")
            callId = callIdString?.toInt() ?: 0

        } catch (e: Exception) {
            Log.e("ContentValues", "load: $e")
        }



        // The flag is reset to false after handling, so the same true value is not acted on again,
        // for example when a new observer subscribes and receives the last value.
        callUtil.closeCallScreen.observe(this) {
            if (it) {
                mediaPlayer.stop()
                callUtil.closeCallScreen.postValue(false)
                val intent = intent
                val isCall = intent.getIntExtra("isCall", 0)
            }
        }

        // On a child-detection signal, childLock limits the red toast to once per 5 seconds. The
        // screen still finishes on every signal.
        sharedViewModel.childDetected.observe(this) {
            if (it) {
                runOnUiThread {
                    if (!childLock) {
                        childLock = true
                        val handler = Handler()
                        handler.postDelayed({
                            childLock = false
                        }, 5000)
                        val toast = Toast.makeText(
                            this, getString(R.string.error_child), Toast.LENGTH_LONG
                        )
                        val toastView = toast.view
                        toastView?.setBackgroundResource(R.drawable.toast_red)
                        val text: TextView? = toastView?.findViewById(android.R.id.message)
                        Color.parseColor("#ffffff")
                        toast.show()
                    }
                    finish()
                }
            }
        }
    }

    /**
     * Attached 5 seconds after onCreate. Every listener goes through onSocket so onDestroy can
     * remove it.
     */
    private fun socketListeners() {

        // Acknowledges a cancel by sending the same arguments back on the ack event. This handler
        // does not close the screen.
        onSocket("cancelCallRequest") { it ->
            MainActivity.socketManager?.socket?.emit("cancellCallRequestACK", it) {
                val result = it[0] as JSONObject
            }
            Log.e(TAG, "socketListeners: cancelCallRequest")
        }

        // The payload arrives as JSON text in the first argument. A gift with a "riv" key plays as
        // an animation, and any other gift shows as a still image from its "image" name. A missing
        // "gift" object throws JSONException inside the socket callback.
        onSocket("giftSent") {
            val getData = JSONObject(it[0].toString())
            val giftObject = getData.getJSONObject("gift")
            Log.i("gift giftSent", it[0].toString())
            if (giftObject.has("riv")) {
                showGift(giftObject.getString("riv"))
            } else {
                showImageGift(giftObject.getString("image"))
            }
        }

        // A rejection opens the market sheet with the call-credit message and "0" as its data
        // argument. The parsed payload is not used.
        onSocket("rejected") {
            val result = JSONObject(it[0].toString())
            runOnUiThread {
                bottomMarketDialog(this, getString(R.string.info_call_credit), null, "0", "random-rejected")
            }
        }

        // Uses the same animation-or-image branching as giftSent, for gifts this user receives.
        onSocket("giftReceived") {
            val getData = JSONObject(it[0].toString())
            val giftObject = getData.getJSONObject("gift")
            Log.i("gift giftReceived", it[0].toString())
            if (giftObject.has("riv")) {
                showGift(giftObject.getString("riv"))
            } else {
                showImageGift(giftObject.getString("image"))
            }
        }
    }

    /** Registers [handler] on the shared socket and keeps it so that onDestroy can remove it. */
    private fun onSocket(event: String, handler: Emitter.Listener) {
        socketHandlers[event] = handler
        MainActivity.socketManager?.socket?.on(event, handler)
    }

    /**
     * Builds the full image address from the gift name and shows it through dialogGift on the main
     * thread.
     */
    private fun showImageGift(name: String) {
        try {
            runOnUiThread {
                dialogGift("https://api.giftcdn.example/api/v2/assets/images/gifts/$name")
            }
        } catch (e: Exception) {
            e.printStackTrace()   // Log the error message
        }
    }

    /**
     * Downloads the animation bytes on a new thread so the network read stays off the main thread,
     * then plays them on the main thread. Files of 20000 bytes or more are downloaded but not
     * shown. A played animation is stopped, cleared and hidden after 5 seconds. Any download or
     * parse error is only printed.
     */
    private fun showGift(name: String) {
        val thread = Thread {
            try {
                val riveFile = URL("https://api.giftcdn.example/api/v2/assets/images/animations/$name")
                    .openStream().use { it.readBytes() }

                // The Rive runtime is initialised on this worker thread before the bytes are given
                // to the view.
                Rive.init(this)

                runOnUiThread {
                    Log.e("ContentValues", "showGift: ${riveFile.size}")
                    if (riveFile.size < 20000) {
                        riveAnim?.setVisibility(View.VISIBLE)
                        riveAnim?.setRiveBytes(
                            riveFile,
                            fit = Fit.COVER
                        )

                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            riveAnim?.stop()
                            riveAnim?.clearAnimation()
                            riveAnim?.setAnimation(null)
                            riveAnim?.setVisibility(View.GONE)
                        }, 5000) // 5000 milliseconds = 5 seconds later
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()   // Log the error message
            }
        }
        thread.start()
    }

    /**
     * Reuses giftImageDialog to load the image. It pulses the image between 1.0x and 1.5x scale
     * once per second without end. After 5 seconds the pulse is cancelled and the dialog
     * dismissed.
     */
    private fun dialogGift(name: String) {

        giftImageDialog?.setCancelable(true)
        giftImageDialog?.setContentView(R.layout.dialog_image_gift)
        giftImageDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val window = giftImageDialog?.window
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        val ivGift: ImageView? = giftImageDialog?.findViewById(R.id.ivImageGift)
        ivGift?.loadUrl(name)

        val fadeScaleInAnimatorSet = ObjectAnimator.ofPropertyValuesHolder(
            ivGift,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.5f, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.5f, 1.0f)
        )

        fadeScaleInAnimatorSet.duration = 1000
        fadeScaleInAnimatorSet.interpolator = AccelerateDecelerateInterpolator()
        fadeScaleInAnimatorSet.repeatCount = ObjectAnimator.INFINITE
        fadeScaleInAnimatorSet.start()
        runOnUiThread {
            val handler = Handler()
            handler.postDelayed({
                fadeScaleInAnimatorSet.cancel()
                giftImageDialog?.dismiss()
            }, 5000)
        }

        giftImageDialog?.show()
    }

    /**
     * Registers the proximity listener when the device has that sensor and starts the ringtone for
     * outgoing calls only. It then starts the no-answer countdown and finally joins the channel.
     */
    private fun call() {

        val intent = intent

        mySensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val proximitySensorEventListener: SensorEventListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                if (event.sensor.type == Sensor.TYPE_PROXIMITY) {
                    // A proximity reading of 0 means something is covering the sensor. The
                    // blackout view is shown rather than the screen actually being turned off. The
                    // listener is unregistered in onDestroy.
                    if (event.values[0] == 0f) {
                        lockScreen()
                    } else {
                        unlockScreen()
                    }
                }
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
        }

        agoraManager?.mRtcEngine?.muteLocalAudioStream(true)

        // Devices without a proximity sensor skip registration. The field then stays null, so
        // onDestroy has nothing to unregister.
        myProximitySensor = mySensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        if (myProximitySensor != null) {
            mySensorManager!!.registerListener(
                proximitySensorEventListener, myProximitySensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
            this.proximitySensorEventListener = proximitySensorEventListener
        }

        // Incoming and outgoing calls get different fixed status texts. Only outgoing calls start
        // a looping ringtone, 2 seconds later.
        if (intent.getBooleanExtra("isIncoming", false)) {
            binding?.voiceChatElapsedTime?.text = "Bağlanıyor"
        } else {
            binding?.voiceChatElapsedTime?.text = "Aranıyor"

            mediaPlayer = MediaPlayer.create(this, R.raw.arasanaringingtone)
            mediaPlayer.isLooping = true
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                mediaPlayer.start()
            }, 2000) // Run the function after a 2-second delay
        }
        // Runs every second starting at time 0, so waitingSeconds reaches 30 on the 30th run,
        // about 29 seconds in. The end request goes out only if the ringtone is still playing,
        // which only an outgoing call started; incoming calls get just the toast. The task then
        // cancels itself.
        ringTimerTask = object : TimerTask() {
            override fun run() {
                if (isRinging) {
                    waitingSeconds++

                    if (waitingSeconds >= 30) {
                        runOnUiThread {
                            if (mediaPlayer.isPlaying) {
                                mediaPlayer.stop()
                                sendEndCallRequest()
                            }
                            Toast.makeText(this@RandomVideoCallActivity, "Cevap Yok", Toast.LENGTH_SHORT).show()
                        }
                        this.cancel()
                    }
                }
            }
        }
        // A fresh Timer drives the countdown. Cancelling ringTimerTask is what stops it.
        Timer().scheduleAtFixedRate(ringTimerTask, 0, 1000)
        initAgoraEngineAndJoinChannel()
    }

    /**
     * A missing channel name or token becomes an empty string, and a missing uid becomes 0. The
     * listener is set before joining so join callbacks reach this activity. If AgoraManager.init
     * returns null, agoraManager stays null and both calls are skipped.
     */
    private fun initAgoraEngineAndJoinChannel() {
        val agoraToken = intent.getStringExtra("agoraToken")
        val agoraChannelName = intent.getStringExtra("agoraChannelName")
        Log.e("sAMEnAME", " $agoraChannelName")
        uuId = intent.getIntExtra("agoraUid", 0)
        val channelData = agoraChannelName.let {
            VoiceChannelData(
                channelName = it ?: "",
                agoraToken ?: "",
                uuId
            )
        }
        AgoraManager.init(this)?.let {
            agoraManager = it
        }
        agoraManager?.setWerkAgoraListener(this)
        agoraManager?.joinChannel(channelData)
    }

    /**
     * Views are set up on the main thread, and the info overlay appears for 10 seconds. Here a
     * missing isCall extra defaults to 1, so "In Call" is tracked. The other methods in this class
     * default isCall to 0.
     */
    override fun newUserJoined(uid: Int) {
        runOnUiThread {
            setupRemoteVideo(uid)
            onInfoDialog()
        }
        val isCall = intent.getIntExtra("isCall", 1)
        if (isCall == 1) {
            MainActivity.mp?.track("In Call", JSONObject().apply {
                put("Call Type", "Random")
            })
        }

        // Looks up the user from the callerId extra and fills in the name, flag, country and both
        // avatars. A missing country code falls back to the "tr" flag, and a missing country to
        // "TR". The partner's avatar loads only when an image is set.
        val callerName = intent.getStringExtra("callerId").toString()
        sharedViewModel.userInfo(callerName) { user ->
            binding?.voiceChatUsername?.text = user.info?.userName
            Log.e(TAG, "call: ${targetUserInfo?.userName}")
            binding?.ivCountry?.setImageResource(
                FlagKit.getResId(
                    this,
                    user.info?.countryCode ?: "tr"
                )
            )

            val country = user.info?.profile?.country ?: "TR"
            binding?.tvCountry?.text = country
            binding?.voiceChatProfileImage?.let {
                if (user.info?.profile?.image != null) {
                    Glide.with(this).load(user.info?.profile?.image).into(it)
                }
            }
            binding?.ivProfilePhoto?.let {
                Glide.with(this).load(userManager.currentUser?.info?.profile?.image).into(it)
            }
        }


    }

    /**
     * Shows both info panels and hides them 10 seconds later. Each call posts its own hide, so
     * with overlapping calls the earliest scheduled hide clears both panels.
     */
    private fun onInfoDialog() {
        binding?.rvInfo?.visibility = View.VISIBLE
        binding?.rvInfo2?.visibility = View.VISIBLE
        val handler = Handler()
        handler.postDelayed({
            runOnUiThread {
                binding?.rvInfo?.visibility = View.GONE
                binding?.rvInfo2?.visibility = View.GONE

            }
        }, 10000)
    }

    /**
     * Handles the departure on the main thread, because it finishes the activity and leaveChannel
     * shows a toast.
     */
    override fun userLeft(userId: Int) {
        runOnUiThread {
            onRemoteUserLeft(userId)
        }
    }

    override fun onStartVoiceChat() {
        setupLocalVideo()
    }

    /**
     * Switches from ringing to the live call. Clearing isRinging freezes the ring countdown and
     * the ringtone stops. A one-second timer then advances the clock, sends heartbeats and redraws
     * the elapsed label, and it is stored so onDestroy can cancel it.
     */
    override fun someUserJoined() {
        isRinging = false
        mediaPlayer.stop()
        heartBeatTimerTask = object : TimerTask() {
            override fun run() {
                elapsedSeconds++
                val isIncoming = intent.getBooleanExtra("isIncoming", false)
                // The incoming side asks for status 2 on every tick. The lock in heartBeat lets
                // one request through per heartbeatInterval window.
                if (isIncoming) {
                    heartBeat(2)
                } else {
                    // On the outgoing side, the first tick reports status 1 and callStatus then
                    // moves to 2 for all later heartbeats.
                    if (callStatus == 1) {
                        heartBeat(callStatus)
                        callStatus = 2
                    }
                    // Every heartbeatInterval seconds a heartbeat is sent, measured on
                    // elapsedSeconds, which wraps at 60. For example, an interval of 15 fires at
                    // 15, 30, 45 and 60 each minute. A missing extra gives 10 seconds.
                    if (elapsedSeconds % intent.getIntExtra("heartbeatInterval", 10) == 0
                    ) {
                        heartBeat(callStatus)

                    }
                }
                // For example, after 3725 ticks the fields hold 1 hour, 2 minutes and 5 seconds,
                // since 3725 = 3600 + 120 + 5.
                if (elapsedSeconds == 60) {
                    elapsedSeconds = 0
                    elapsedMinutes++

                    if (elapsedMinutes == 60) {
                        elapsedMinutes = 0
                        elapsedHours++
                    }
                }

                // Zero parts are left out of the label. At exactly 60 ticks it shows only "1" with
                // the minute unit, and at 3600 ticks only the hour part.
                runOnUiThread {
                    var elapsedTimeString = ""
                    if (elapsedHours > 0) {
                        elapsedTimeString += "$elapsedHours ${getString(R.string.text_hour)} "
                    }
                    if (elapsedMinutes > 0) {
                        elapsedTimeString += "$elapsedMinutes ${getString(R.string.text_min)} "
                    }
                    if (elapsedSeconds > 0) {
                        elapsedTimeString += "$elapsedSeconds ${getString(R.string.text_sec)} "
                    }
                    binding?.voiceChatElapsedTime?.text = elapsedTimeString
                    Log.e("ContentValues", "runTİME: $elapsedTimeString")
                }
            }
        }
        val timer = Timer()
        heartBeatTimer = timer
        timer.scheduleAtFixedRate(heartBeatTimerTask, 0, 1000)
    }

    /**
     * Hides the partner's avatar while a screen share is on. onStopScreenShare shows it again.
     */
    override fun onStartScreenShare(uid: Int) {
        runOnUiThread {
            findViewById<AppCompatImageView>(R.id.voice_chat_profile_image).visibility =
                View.INVISIBLE
        }

    }

    override fun onStopScreenShare() {
        runOnUiThread {
            binding?.voiceChatProfileImage?.visibility = View.VISIBLE
        }
    }


    override fun onFinishVoiceChat() {
        super.onFinishVoiceChat()

    }

    /**
     * Each call adds a new SurfaceView to the remote container and binds the remote uid to it.
     * setSecure keeps the surface out of screenshots and off non-secure displays. Video and audio
     * are then enabled and the local preview is set up too.
     */
    private fun setupRemoteVideo(uid: Int) {
        val container = binding?.remoteVideoViewContainer
        binding?.voiceChatProfileImage?.visibility = View.INVISIBLE

        remoteSurfaceView = SurfaceView(baseContext)
        remoteSurfaceView?.setSecure(true)
        container?.addView(remoteSurfaceView)

        agoraManager?.mRtcEngine?.setupRemoteVideo(
            VideoCanvas(
                remoteSurfaceView,
                VideoCanvas.RENDER_MODE_HIDDEN,
                uid
            )
        )

        remoteSurfaceView?.visibility = View.VISIBLE

        agoraManager?.mRtcEngine?.enableVideo()
        agoraManager?.mRtcEngine?.enableAudio()
        setupLocalVideo()
    }

    /**
     * Runs 3 seconds later on the main thread and reuses the single local SurfaceView. The
     * container is emptied first because a view that already has a parent cannot be added again.
     * Reaching here from both onStartVoiceChat and setupRemoteVideo therefore just rebinds the
     * same view.
     */
    private fun setupLocalVideo() {
        runOnUiThread {
            val handler = Handler()
            handler.postDelayed({
                val container = binding?.localVideoViewContainer
                if (localSurfaceView == null) {
                    localSurfaceView = SurfaceView(baseContext)
                }
                localSurfaceView?.setSecure(true)
                container?.removeAllViews()
                container?.addView(localSurfaceView)

                agoraManager?.mRtcEngine?.setupLocalVideo(
                    VideoCanvas(
                        localSurfaceView,
                        VideoCanvas.RENDER_MODE_HIDDEN,
                        uuId
                    )
                )
                agoraManager?.mRtcEngine?.enableLocalAudio(true)
                agoraManager?.mRtcEngine?.enableLocalVideo(true)
                agoraManager?.mRtcEngine?.enableVideo()
            }, 3000) // Run the function after a 3-second delay
        }

    }

    /**
     * The icon's selected state is the source of truth. Selected shows the mic-on icon and
     * unmutes; unselected shows the mic-off icon and mutes.
     */
    fun onLocalAudioMuteClicked(view: View) {
        Log.d("AGORA", "Mute")
        val iv = view as ImageView
        if (iv.isSelected) {
            iv.isSelected = false
            iv.setImageResource(R.drawable.ic_chat_mic_off_purple)
        } else {
            iv.isSelected = true
            iv.setImageResource(R.drawable.ic_chat_mic_on_purple)
        }
        agoraManager?.mRtcEngine?.muteLocalAudioStream(!iv.isSelected)
    }

    /**
     * Turning video off dims the button, shows the profile photo in place of the local preview and
     * mutes the outgoing video. Turning it back on reverses each step.
     */
    private fun onLocalVideoMuteClicked(view: View) {
        Log.d("AGORA", "Mute")
        val iv = view as ImageView
        if (iv.isSelected) {
            iv.isSelected = false
            iv.alpha = 0.5f
            findViewById<ImageView>(R.id.ivProfilePhoto)?.visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.local_video_view_container)?.visibility = View.GONE
        } else {
            iv.isSelected = true
            iv.alpha = 1f
            binding?.ivProfilePhoto?.notShow()


            binding?.localVideoViewContainer?.show()
        }
        agoraManager?.mRtcEngine?.muteLocalVideoStream(!iv.isSelected)
    }

    /**
     * Has the public View-parameter signature an XML onClick attribute needs. It flips between the
     * device's cameras through the engine.
     */
    fun onSwitchCameraClicked(view: View) {
        agoraManager?.mRtcEngine?.switchCamera()
    }


    /**
     * Logs the end event with totalSecond, which counts only seconds and minutes. For example, 2
     * min 5 s gives 125.
     */
    private fun onEncCallClicked() {
        Log.e("ContentValues", "onDestroy: Girdi 1")
        Log.d("AGORA", "End Call")
        val totalSecond = elapsedSeconds + elapsedMinutes * 60
        val bundle: Bundle? = Bundle()
        bundle?.putString(
            "device_id", Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        )
        bundle?.putString("device_version", Build.VERSION.RELEASE)
        bundle?.putString("app_version", "4.5.408")
        bundle?.putString(
            "user_id", userManager.currentUser?.info?.id ?: "",
        )
        bundle?.putString("called_user", targetUserInfo?.id)
        bundle?.putString("call_time", "$totalSecond")
        MainActivity.firebaseAnalytics?.logEvent("end_c", bundle)
        // Clearing lock lets heartBeat(3) through even inside a throttle window. heartBeat(3)
        // finishes the screen only once the heartbeat task exists, so the finish() calls below
        // cover calls that never connected.
        lock = false
        heartBeat(3)
        ringTimerTask?.cancel()

        val intent = intent
        val isCall = intent.getIntExtra("isCall", 0)
        // Both branches finish. Any isCall value other than 0 also sets MainActivity.back first.
        if (isCall == 0) {
            finish()
        } else {
            MainActivity.back = true
            finish()
        }
    }

    /**
     * Hex-encodes the SHA-256 digest with two lowercase digits per byte, giving 64 characters for
     * any input.
     */
    private fun hashString(input: String): String {
        return MessageDigest.getInstance("SHA-256")
            .digest(input.toByteArray()).fold("", { str, it -> str + "%02x".format(it) })
    }

    /**
     * An empty input returns an empty string instead of the hash of nothing.
     */
    fun sha256(input: String): String {
        return if (input.isNotEmpty()) hashString(input) else ""
    }

    /**
     * Hides the black overlay that lockScreen shows while the proximity sensor reads covered.
     */
    private fun unlockScreen() {
        binding?.blackout?.visibility = View.GONE
        val params = window.attributes
        window.attributes = params
    }

    /**
     * Shows the black overlay while the sensor reads 0. The window and the call stay active.
     */
    private fun lockScreen() {
        binding?.blackout?.visibility = View.VISIBLE
    }

    /**
     * Sends a deny request for the current callId. Unlike heartBeat, there is no check for callId
     * 0.
     */
    fun sendEndCallRequest() {
        val denyCallRequest = DenyCallRequest()
        denyCallRequest.callId = callId
        vm.denyCall(denyCallRequest)
    }

    /**
     * Every departure ends the screen. It finishes, sends the end request, leaves the channel,
     * sends a status-3 heartbeat with lock cleared first, and cancels the heartbeat task. When the
     * departing uid differs from agoraUid and isCall is 1, the same steps run again with
     * MainActivity.back set.
     */
    private fun onRemoteUserLeft(uid: Int) {
        val intent = intent
        val agoraUid = intent.getIntExtra("agoraUid", 0)
        if (uid == agoraUid) {
            MainActivity.back = true
            finish()
            lock = false
            sendEndCallRequest()
            leaveChannel()
            heartBeat(3)
            heartBeatTimerTask?.cancel()
        } else {
            finish()
            lock = false
            sendEndCallRequest()
            leaveChannel()
            heartBeat(3)
            heartBeatTimerTask?.cancel()
            val isCall = intent.getIntExtra("isCall", 0)
            if (isCall == 1) {
                sendEndCallRequest()
                leaveChannel()
                MainActivity.back = true
                finish()
                lock = false
                heartBeat(3)
                heartBeatTimerTask?.cancel()
            }
        }


    }

    /**
     * Shows the talk time only if the clock has moved, as two-digit fields, so 0 h, 2 min, 5 s
     * shows 00:02:05. Leaving is skipped when there is no engine.
     */
    private fun leaveChannel() {
        if (elapsedSeconds > 0 || elapsedMinutes > 0 || elapsedHours > 0) {
            val elapsedTimeString = String.format(
                "Konuşulan Süre: %02d:%02d:%02d", elapsedHours, elapsedMinutes, elapsedSeconds
            )
            Toast.makeText(this, elapsedTimeString, Toast.LENGTH_SHORT).show()
        }
        if (agoraManager?.mRtcEngine != null) {
            agoraManager?.mRtcEngine?.leaveChannel()
        }
    }

    /**
     * Stops every timer and the proximity listener, then detaches this screen's socket handlers
     * and plays the end tone. Next it leaves the channel, destroys the engine, and records the end
     * time in epoch seconds as a OneSignal tag. Errors in the final cleanup block are swallowed.
     */
    override fun onDestroy() {
        super.onDestroy()
        nudityTimer.cancel()
        heartBeatTimer?.cancel()
        ringTimerTask?.cancel()
        proximitySensorEventListener?.let { mySensorManager?.unregisterListener(it) }
        socketHandlers.forEach { (event, handler) -> MainActivity.socketManager?.socket?.off(event, handler) }
        // The end tone is posted to the main looper and keeps playing for 2 seconds after this
        // activity is gone.
        endCallRing()
        val intent = intent
        val isCall = intent.getIntExtra("isCall", 0)
        agoraManager?.mRtcEngine?.leaveChannel()
        RtcEngine.destroy()
        OneSignal.sendTag(
            "last_video_call_end_time",
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString()
        )
        try {
            if (agoraManager?.mRtcEngine != null) {
                leaveChannel()
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.stop()
                }
                RtcEngine.destroy()
            }
            mediaPlayer.stop()
        } catch (e: Exception) {
        }
    }

    /**
     * Sends one heartbeat with the status its caller chose (3 on every end path) and acts on the
     * reply. Nothing is sent when callId is 0, while lock is held, or when there is no engine.
     * heartbeatInterval defaults to 0 here, so without that extra the lock is released as soon as
     * the posted runnable runs.
     */
    private fun heartBeat(callStatus: Int) {
        val intent = intent
        val isCall = intent.getIntExtra("isCall", 0)
        // heartbeatInterval is an Int extra, as the launchers supply it.
        val heartbeatInterval = intent.getIntExtra("heartbeatInterval", 0)

        if (callId == 0)
            return
        if (lock) {
            return
        }
        lock = true
        runOnUiThread {
            val handler = Handler()
            handler.postDelayed({
                lock = false
            }, heartbeatInterval * 1000L)
        }
        if (agoraManager?.mRtcEngine != null) {
            Log.e("heartBeat", callStatus.toString())
            // Status 3 finishes the screen only when the heartbeat task exists, that is, after the
            // other side has joined. The request below is still sent in both cases.
            if (callStatus == 3) {
                if (heartBeatTimerTask != null) {
                    heartBeatTimerTask?.cancel()
                    if (isCall == 0) {
                        finish()
                    } else {
                        MainActivity.back = true
                        finish()
                    }
                }
            }
            // Stores this call id on MainActivity before the request goes out.
            MainActivity.checkRatingWithCallId = callId
            isHeartBeatSuccess = false
            val heartBeatRequest = InAppCallHeartbeatRequest()
            heartBeatRequest.callId = callId.toString()
            heartBeatRequest.status = callStatus
            vm.inAppCallHeartbeat(
                heartBeatRequest, {
                    setTrue()
                    try {
                        val gson = Gson()
                        val heartBeatResponse = gson.fromJson(
                            it.body.toString(), HeartBeatResponse.HeartBeatBesponse::class.java
                        )

                        val remainingCredits = heartBeatResponse.remainingCredits
                        // For example, remainingCredits of 350 opens the market sheet with the raw
                        // body as data, but only the first time, since dialogShowed stays set. A
                        // value of 400 or more, or null, shows nothing.
                        if (remainingCredits != null && remainingCredits.toInt() < 400) {
                            if (!dialogShowed) {
                                dialogShowed = true
                                runOnUiThread {
                                    bottomMarketDialog(this, getString(R.string.info_call_credit), null, it.body.toString(), "random-call-hearthbeat")
                                }
                            }
                        }
                        // This user's own nudity flag only triggers the red toast, at most once
                        // per 5 seconds through nudityLock.
                        if (heartBeatResponse.nudity == true) {
                            runOnUiThread {
                                if (!nudityLock) {
                                    nudityLock = true
                                    val handler = Handler()
                                    handler.postDelayed({
                                        nudityLock = false
                                    }, 5000)
                                    val toast = Toast.makeText(
                                        this, getString(R.string.error_nudity), Toast.LENGTH_SHORT
                                    )
                                    val toastView = toast.view
                                    toastView?.setBackgroundResource(R.drawable.toast_red)
                                    val text: TextView? =
                                        toastView?.findViewById(android.R.id.message)
                                    Color.parseColor("#ffffff")
                                    toast.show()
                                }
                            }
                        }
                        // The callee block runs first and the caller block second, so for views
                        // both touch, the caller block wins. For example, with isCall 0,
                        // calleeNudity true and callerNudity false, the local container is hidden
                        // and blurRemoteView shown. The remote container is then shown and
                        // blurView hidden.
                        if (heartBeatResponse.calleeNudity == true) {
                            if (isCall == 0) {
                                binding?.localVideoViewContainer?.notShow()
                                binding?.blurRemoteView?.show()
                            } else {
                                binding?.remoteVideoViewContainer?.notShow()
                                binding?.localVideoViewContainer?.show()
                                binding?.blurRemoteView?.notShow()
                                binding?.blurView?.show()
                            }
                        } else {
                            if (isCall == 0) {
                                binding?.localVideoViewContainer?.show()
                                binding?.blurRemoteView?.notShow()
                            } else {
                                binding?.remoteVideoViewContainer?.show()
                                binding?.localVideoViewContainer?.show()
                                binding?.blurRemoteView?.notShow()
                            }
                        }
                        val userNudity = heartBeatResponse.callerNudity == true
                        if (userNudity) {
                            if (isCall == 0) {
                                binding?.remoteVideoViewContainer?.notShow()
                                binding?.blurView?.show()
                                binding?.localVideoViewContainer?.show()
                            } else {
                                binding?.remoteVideoViewContainer?.show()
                                binding?.localVideoViewContainer?.notShow()
                                binding?.blurRemoteView?.show()
                            }
                        } else {
                            if (isCall == 0) {
                                binding?.remoteVideoViewContainer?.show()
                                binding?.blurView?.notShow()
                            } else {
                                val Bnudity = heartBeatResponse.calleeNudity == true
                                if (Bnudity) {
                                    binding?.remoteVideoViewContainer?.notShow()
                                } else {
                                    binding?.remoteVideoViewContainer?.show()
                                }
                                binding?.localVideoViewContainer?.show()
                                binding?.blurRemoteView?.notShow()

                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, {
                    // Code 400 stops the heartbeats and finishes. Codes 517 and 532 set
                    // MainActivity flags, send the end request and finish. Code 3014 does the
                    // same, but for calls it saves callerId in lastUserInfo instead of setting
                    // MainActivity.back.
                    if (it == 400) {
                        heartBeatTimerTask?.cancel()
                        if (isCall == 0) {
                            finish()
                        } else {
                            MainActivity.back = true
                            finish()
                        }
                    } else if (it == 517) {
                        MainActivity.checkVideoCall517Error = true
                        MainActivity.freeRandomMarket = true
                        heartBeatTimerTask?.cancel()
                        sendEndCallRequest()
                        if (isCall == 0) {
                            finish()
                        } else {
                            MainActivity.back = true
                            finish()
                        }
                    } else if (it == 532) {
                        MainActivity.openNudityDialog = true
                        heartBeatTimerTask?.cancel()
                        sendEndCallRequest()
                        if (isCall == 0) {
                            finish()
                        } else {
                            MainActivity.back = true
                            finish()
                        }
                    } else if (it == 3014) {
                        heartBeatTimerTask?.cancel()
                        MainActivity.freeRandomMarket = true
                        sendEndCallRequest()
                        if (isCall == 0) {
                            finish()
                        } else {
                            lastUserInfo = intent.getStringExtra("callerId").toString()
                            finish()
                        }
                    }  else {
                        // Any other code counts as a miss. heartbeatTimeoutCount is read as a
                        // string extra and parsed to an Int, and the screen finishes when misses
                        // equal it; with 3, the third unhandled failure ends it. A missing extra
                        // gives 0, which the counter never equals because it starts at 1. Codes
                        // above 299 also finish right away.
                        missedHeartbeatCounter++
                        val heartbeatTimeoutCount =
                            intent.getStringExtra("heartbeatTimeoutCount")?.toInt() ?: 0
                        if (missedHeartbeatCounter == heartbeatTimeoutCount) {
                            heartBeatTimerTask?.cancel()
                            if (isCall == 0) {
                                finish()
                            } else {
                                MainActivity.back = true
                                finish()
                            }
                        }
                        if (it > 299) {
                            if (isCall == 0) {
                                finish()
                            } else {
                                MainActivity.back = true
                                finish()
                            }
                        }
                    }
                },
            )
        }
    }

    /**
     * Builds a new dialog each time, with a 3-column grid of the gifts already loaded into
     * gifts_2; if that list has not arrived, the grid stays empty. Tapping a gift sends it over
     * the socket, tags the send time in OneSignal and logs a gift_send event. Passing isPeak as
     * false, as the gift button does, hides the peak image.
     */
    private fun giftDialog(
        user: Info, isPeak: Boolean? = true, closedCallback: (Gifts) -> Unit
    ) {
        giftDialog = Dialog(this, R.style.Theme_Custom_Dialog)
        val data = sharedViewModel.gifts_2.value?.body?.let {
            GiftAdapter(it, userManager) { gift ->
                sendGift(user, gift, ::giftSentCallback)
                val bundle: Bundle? = Bundle()
                bundle?.putString(
                    "device_id",
                    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                )
                bundle?.putString("device_version", Build.VERSION.RELEASE)
                bundle?.putString("app_version", "4.5.408")
                bundle?.putString(
                    "user_id", userManager.currentUser?.info?.id ?: ""
                )
                bundle?.putString("gift_id", gift.productId)
                bundle?.putString("gifted_user", user.id)
                bundle?.putInt("gift_revenue", gift.credits ?: 0)
                bundle?.putString("gift_type", "Detail View")
                OneSignal.sendTag(
                    "last_video_sent_gift_time",
                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString()
                )
                MainActivity.firebaseAnalytics?.logEvent("gift_send", bundle)
            }
        }
        val layoutManager = GridLayoutManager(this, 3)

        giftDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        giftDialog?.setCancelable(true)
        giftDialog?.setContentView(R.layout.dialog_gift_profile)
        giftDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val rvGift: RecyclerView? = giftDialog?.findViewById(R.id.rvGift)
        val ivPeak: ImageView? = giftDialog?.findViewById(R.id.ivPeak)
        if (isPeak == false) {
            ivPeak?.visibility = View.GONE
        }
        rvGift?.layoutManager = layoutManager
        rvGift?.adapter = data
        giftDialog?.show()
    }

    private fun giftSentCallback(b: Boolean) {

    }

    /**
     * Builds a VIDEO_GIFT message with the product id, sender, receiver and image, and emits it as
     * "send" on the main thread. closedCallback(true) runs right after handing the emit to
     * runOnUiThread, without waiting for any reply. Missing ids become empty strings.
     */
    private fun sendGift(user: Info, gift: Gifts, closedCallback: (Boolean) -> Unit) {
        try {
            runOnUiThread {
                val json = JSONObject()
                json.put("type", "VIDEO_GIFT")
                json.put("content", gift.productId)
                json.put("from", userManager.currentUser?.info?.id ?: "")
                json.put("to", user.id ?: "")
                json.put("giftImagePath", gift.image)
                Log.i(
                    "asdfsa", MainActivity.socketManager?.socket?.connected().toString()
                )
                MainActivity.socketManager?.socket?.emit("send", json)
            }
            closedCallback(true)
        } catch (e: Exception) {
            Log.i("sasfaf", e.message.toString())
        }

    }

    /**
     * Reads callId again from the extra into a local value. Until setupLocalVideo has created the
     * local surface, this does nothing. For example, a zero-sized view makes createBitmap throw,
     * so usePixelCopy passes null and nothing is compressed. The Base64 text is then empty, and
     * the length check stops the send.
     */
    fun sendNudityControl() {
        val intent = intent
        val callIdString = intent.getStringExtra("callId")
        val callId = callIdString?.toInt() ?: 0
        localSurfaceView?.let { usePixelCopy(it) { bitmap ->
            runOnUiThread {
                // Encode the captured frame as Base64 PNG and send it for the nudity check
                try {
                    val baos = ByteArrayOutputStream()
                    bitmap?.compress(Bitmap.CompressFormat.PNG, 100, baos)
                    val base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
                    if (base64.length > 10) {
                        sharedViewModel.sendNudityCheck(callId, base64)
                    }
                } catch (e: Exception) {
                }
            }
        }  }
    }




    /**
     * Plays the end tone 10 ms later and stops it at 2 seconds, both posted to the main looper.
     */
    private fun endCallRing(){
        val player = MediaPlayer.create(this, R.raw.endcall)
        val handler = Handler()
            handler.postDelayed({
                player.start()
            }, 10)

            handler.postDelayed({
                player.stop()
            }, 2000)

    }

    /**
     * Copies the surface's current frame into a bitmap of the same size, on a dedicated
     * HandlerThread that quits after the result. The callback gets the bitmap only on
     * PixelCopy.SUCCESS. A zero width or height makes createBitmap throw IllegalArgumentException,
     * and the callback gets null. Below API 24 no copy is requested and the callback is not
     * called.
     */
    private fun usePixelCopy(videoView: SurfaceView, callback: (Bitmap?) -> Unit) {
        try {
            val bitmap = Bitmap.createBitmap(
                videoView.width, videoView.height, Bitmap.Config.ARGB_8888
            )
            val handlerThread = HandlerThread("PixelCopier")
            handlerThread.start()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                PixelCopy.request(
                    videoView, bitmap, { copyResult ->
                        if (copyResult == PixelCopy.SUCCESS) {
                            callback(bitmap)
                        }
                        handlerThread.quitSafely()
                    }, Handler(handlerThread.looper)
                )
            }
        } catch (e: IllegalArgumentException) {
            callback(null)
            e.printStackTrace()
        }
    }



    /**
     * While the screen is in the background, the outgoing video is muted. For users who are not
     * free-call users, the preview is also swapped for the profile photo. isPause lets onResume
     * undo this.
     */
    override fun onPause() {
        super.onPause()
        MainActivity.screenStatus = "RandomVideoCallActivity-Out"
        if (userManager.currentUser?.info?.freeCallUser != true) {
            findViewById<ImageView>(R.id.ivProfilePhoto)?.visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.local_video_view_container)?.visibility = View.GONE
        }
        isPause = true
        agoraManager?.mRtcEngine?.muteLocalVideoStream(true)
    }

    /**
     * The camera is unmuted only after a pause, and only resuming from a pause shows the local
     * preview container again.
     */
    override fun onResume() {
        super.onResume()
        MainActivity.screenStatus = "RandomVideoCallActivity-In"
        if (isPause) {
            agoraManager?.mRtcEngine?.muteLocalVideoStream(false)
            binding?.ivProfilePhoto?.notShow()
            binding?.localVideoViewContainer?.show()
        }
    }

    /**
     * A remainingFreeCallCount of 0, or a missing extra, hides the card at once. Otherwise every
     * digit run in the description is replaced by freeCallDurationInSecs, so a text holding 30
     * with a duration of 45 shows 45. The card hides after 4 seconds, and a missing duration shows
     * 0.
     */
    private fun setFreeCall() {
        if (intent.getIntExtra("remainingFreeCallCount", 0) == 0){
            binding?.cardFreeCall?.notShow()
        } else {
            binding?.cardFreeCall?.show()
            val remainingFreeCallDurationInSecs = intent.getIntExtra("freeCallDurationInSecs", 0)
            binding?.txtFreeRandomCallDesc?.text = getString(R.string.free_call_duration_decs).replace(Regex("\\d+"),"$remainingFreeCallDurationInSecs")
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                binding?.cardFreeCall?.notShow()
            }, 4000)
        }
    }

    /**
     * Called first in every successful heartbeat reply. It sets isHeartBeatSuccess to false, the
     * same value heartBeat assigns before each request.
     */
    private fun setTrue() {
        isHeartBeatSuccess = false
    }

}
