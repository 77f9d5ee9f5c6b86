/*
 * Runs the video call screen: it gets camera and microphone permission, builds the call settings
 * from the intent, joins the Agora channel and rings until the other side joins. Socket, Agora and
 * shared view model flows are collected into separate collector classes, which call back into the
 * activity's internal methods such as userJoined, onRemoteUserLeft and backThePage. Once the call
 * is answered, a one-second timer drives the on-screen call time. Server heartbeat replies are
 * watched to show low-credit and nudity warnings and to end the call on error codes. Shared state
 * lives in the companion object, above all calInfo, which setCallInfo fills and onDestroy clears.
 * Random calls also show an intro panel (cl3) with rain and heartbeat animations, and can open a
 * web view game.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.PictureInPictureParams
import android.content.ContentValues.TAG
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.util.Rational
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.InAppCallHeartbeatRequest
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.data.response.call.CallResponse
import com.lanrotia.lanrotia.data.response.v2.CheckGame
import com.lanrotia.lanrotia.data.response.v2.GameRequest
import com.lanrotia.lanrotia.databinding.ActivityVideoChatBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.component.CustomCallGiftComponent
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.newrandom.NewRandomCallViewModel
import com.lanrotia.lanrotia.util.CallUtil
import com.lanrotia.lanrotia.util.UserManager
import com.lanrotia.lanrotia.util.WebViewManager
import com.lanrotia.lanrotia.util.dialogextensions.cancelGame
import com.lanrotia.lanrotia.util.dialogextensions.sendGift
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.onesignal.OneSignal
import com.permissionx.guolindev.PermissionX
import kotlin.concurrent.timer
import kotlin.random.Random
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * Ends through backThePage, which finishes the activity, and cleans up in onDestroy; every path
 * that ends the call goes through one of these two.
 */
class VideoChatActivity : BaseActivity() {

    /**
     * Used only in onDestroy, to cancel the random match when callType is "random".
     */
    private val newRandomCallViewModel: NewRandomCallViewModel by viewModel()
    internal val vm: VoiceChatViewModel by viewModel()
    private val callUtil: CallUtil by inject()
    internal val userManager: UserManager by inject()
    /**
     * Stays true from launch until userJoined sets it false; while true, the ring timer counts
     * waitingSeconds and onRemoteUserLeft skips the status 3 heartbeat.
     */
    private var isRinging: Boolean = true
    internal val socketViewModel: VideoCallChatViewModel by viewModel()
    /**
     * MessageAdapterProvider supplies the adapter on first access; it is shared with callComponent
     * for sending messages and with the message collector.
     */
    internal val adapterMessage: VideoCallChatMessageAdapter by lazy(MessageAdapterProvider)
    private val adapterMainGifts: VideoCallGiftAdapter by lazy(MainGiftAdapterProvider)
    /**
     * Counts ring timer ticks (one per second) while isRinging is true; never reset, so a second
     * ringing phase would continue from the old count.
     */
    private var waitingSeconds: Int = 0
    /**
     * Despite its name, this is the Timer that advances the call time each second after
     * userJoined; the null check there stops a second timer from being created.
     */
    private var heartBeatTimerTask: Timer? = null
    /**
     * Elapsed call time is split over three counters; resetElapsedTimeIfNeeded carries 60 seconds
     * into a minute and 60 minutes into an hour.
     */
    private var elapsedSeconds = 0
    private var elapsedMinutes = 0
    private var elapsedHours = 0  // Saat sayacı
    lateinit var binding: ActivityVideoChatBinding
    /**
     * Set once the low-credit dialog has been triggered, so it appears at most once per activity
     * even though heartbeats keep arriving.
     */
    private var dialogShowed = false
    /**
     * Main-thread handler used for delayed resets (reseting, childLock, nudityLock) and handed to
     * callComponent for its end-call steps.
     */
    internal val handlerTimer = Handler()
    internal var mediaPlayer: MediaPlayer? = null
    /**
     * Never assigned in this class, so setAllClickEvent passes it to callComponent as null.
     */
    private var ringTimerTask: TimerTask? = null
    internal var callType: String? = null
    private var mySensorManager: SensorManager? = null
    private var myProximitySensor: Sensor? = null
    private var proximitySensorListener: VideoChatProximitySensorListener? = null
    private var ringTimer: Timer? = null
    /**
     * Timer for periodic heartbeats; created in onCreate, replaced by sendHearthBeat and cancelled
     * and nulled in onDestroy.
     */
    private var timerHearthBeat: Timer? = null
    /**
     * Counts failed heartbeats that carry no 400, 517 or 532 code; compared with
     * calInfo.missedHeartbeatCounterValue in errorHearthBeat.
     */
    private var missedHeartbeatCounter = 0
    internal val agoraViewModel: AgoraVideoCallViewModel by viewModel()
    /**
     * nudityLock and childLock each block repeated warning toasts for 5 seconds after one is
     * shown.
     */
    private var nudityLock: Boolean = false
    private var childLock: Boolean = false
    private var heartbeatAnimator: AnimatorSet? = null
    private var heartbeatAnimatorCl3: AnimatorSet? = null

    // Yağmur animasyonları
    private var rainAnimators: MutableList<ObjectAnimator> = mutableListOf()

    /**
     * Hex colors for the rain drops; each drop picks one at random and passes it to
     * Color.parseColor.
     */
    val rainColors = listOf(
        "#fff4d5",  // Açık sarı
        "#ffe091",  // Normal sarı
        "#ffe194"   // Hafif sarı
    )

    private var currentZoom = 1.0f

    /**
     * The order matters here: collectSocket only posts a delayed start, setupCall must run before
     * call so the Agora flow is collected before the channel is joined, and timerHearthBeat must
     * exist before sendHearthBeat can reschedule it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoChatBinding.inflate(layoutInflater)

        setContentView(binding.root)
        collectSocket()
        setupCall()
        initSocketEvent()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initObserve()
        call()
        setupView()
        startMatch()

        binding.customVideoGiftComponent.setObserve(socketViewModel, this,this)
        // sendHearthBeat works only on a non-null timerHearthBeat, so this instance is what allows
        // heartbeats to be scheduled at all.
        timerHearthBeat = Timer()
        observeHearthBeat()
        // isInResume is a companion (static) flag, so every caller sees the same value;
        // onUserLeaveHint sets it back to false.
        isInResume = true

        webViewManager = WebViewManager(binding.webView,sharedViewModel)

        binding.callComponent.onStart()

        // Launched in the base view model's scope, not lifecycleScope, so this collection follows
        // that view model's lifetime instead of the activity's stop and start.
        viewModel.viewModelScope.launch {
            sharedViewModel.openWebViewGame.collect(VideoChatGameStartCollector(this@VideoChatActivity))
        }

        // The game button creates a backgammon match; the call id and the Agora id from calInfo
        // serve as the two user values, and both fall back to 0 while calInfo is still null.
        binding.callComponent.playGame(this) {

            val user1 = calInfo?.callId ?: 0
            val user2 = calInfo?.agoraId ?: 0

            sharedViewModel.createMatch(GameRequest("backgammon", user1, user2))

        }

        // Closing the web view asks to cancel the game with an empty completion callback; hiding
        // the view is left to the collectors that get the cancel result.
        binding.ivCloseWebView.setOnClickListener {
            cancelGame {
            }
        }

        // Hides the random-call intro panel 8000 ms after creation, and only if the activity is
        // still alive and resumed at that moment; otherwise the panel stays until
        // updateElapsedTime hides it.
        Handler().postDelayed({
            try {
                if (!isDestroyed && !isFinishing && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    runOnUiThread {
                        binding.cl3.visibility = View.GONE
                        Log.d("VideoChatActivity", "cl3 GONE yapıldı - 10 saniye sonra")
                    }
                }
            } catch (e: Exception) {
                Log.e("VideoChatActivity", "cl3 GONE yapılırken hata: ${e.message}")
            }
        }, 8000)


    }

    internal lateinit var webViewManager: WebViewManager

    /**
     * Starts five collectors for game and match events. All of them run in lifecycleScope, so they
     * stop when the activity is destroyed.
     */
    private fun startMatch() {


        lifecycleScope.launch {
            sharedViewModel.endMatchRequest.collect(MatchEndCollector(this@VideoChatActivity))
        }


        lifecycleScope.launch {
            sharedViewModel.createGameResponse.collect(CreatedMatchCollector(this@VideoChatActivity))
        }

        lifecycleScope.launch {
            socketViewModel.startMatch.collect(GameSocketStartingCollector(this@VideoChatActivity))
        }


        lifecycleScope.launch {
            socketViewModel.cancelMatch.collect(GameSocketClosedCollector(this@VideoChatActivity))
        }

        lifecycleScope.launch {
            socketViewModel.unAnsweredRandomMatch.collect(UnansweredMatchCollector(this@VideoChatActivity))
        }



    }


    /**
     * Splits the screen in half between the call view and the game web view. With height 0 (match
     * constraint), matchConstraintPercentHeight takes effect, so 0.5f gives each view half the
     * parent's height. When the web view is hidden, the call view goes back to MATCH_PARENT with a
     * percent of 1f. The web view keeps height 0 but is GONE.
     */
    internal fun toggleWebView(isVisible: Boolean) {
        val paramsMine = binding.callComponent.layoutParams as ConstraintLayout.LayoutParams
        val paramsBackground = binding.webView.layoutParams as ConstraintLayout.LayoutParams

        if (isVisible) {
            binding.webView.visibility = View.VISIBLE
            binding.ivCloseWebView.visibility = View.VISIBLE

            paramsMine.height = 0
            paramsBackground.height = 0

            paramsMine.matchConstraintPercentHeight = 0.5f
            paramsBackground.matchConstraintPercentHeight = 0.5f


        } else {
            binding.webView.visibility = View.GONE
            binding.ivCloseWebView.visibility = View.GONE

            paramsMine.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            paramsBackground.height = 0

            paramsMine.matchConstraintPercentHeight = 1f

        }
        binding.callComponent.layoutParams = paramsMine
        binding.webView.layoutParams = paramsBackground

        // requestLayout is needed because the layout params are changed in place; without it, the
        // new heights may not apply until some other layout pass.
        binding.callComponent.requestLayout()
        binding.webView.requestLayout()

    }

    /**
     * collectAgoraEvent comes first so stream events emitted while joining are already collected.
     */
    private fun setupCall() {
        collectAgoraEvent()

        PermissionX.init(this)
            .permissions(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
            .request { allGranted, grantedList, deniedList ->
                runOnUiThread {
                    initAgoraEngineAndJoinChannel()
                }
            }

        // Message and event listeners use MainActivity.newSocketManager; the user report setup
        // gets the call id, or 0 while calInfo is unset.
        socketViewModel.onSocketEvent(MainActivity.newSocketManager)
        socketViewModel.getMessage(MainActivity.newSocketManager)
        binding.callComponent.reportUser(
            this,
            calInfo?.callId ?: 0, targetUserInfo?.id.toString(),sharedViewModel
        )


    }

    /**
     * Pulses imgHearth2 on both axes from 1.0 to 1.2 and back. Each 800 ms cycle repeats without
     * end until onDestroy cancels heartbeatAnimatorCl3.
     */
    private fun setupHeartbeatEffectForCl3() {
        try {
            // Kalp atışı için imgHearth2'nin büyüyüp küçülme animasyonu
            val scaleUpY = ObjectAnimator.ofFloat(binding.imgHearth2, "scaleY", 1.0f, 1.2f, 1.0f)
            scaleUpY.repeatCount = ValueAnimator.INFINITE
            scaleUpY.repeatMode = ValueAnimator.RESTART

            val scaleUpX = ObjectAnimator.ofFloat(binding.imgHearth2, "scaleX", 1.0f, 1.2f, 1.0f)
            scaleUpX.repeatCount = ValueAnimator.INFINITE
            scaleUpX.repeatMode = ValueAnimator.RESTART

            heartbeatAnimatorCl3 = AnimatorSet().apply {
                playTogether(scaleUpY, scaleUpX)
                duration = 800 // Kalp atışı süresi
                interpolator = AccelerateDecelerateInterpolator()
            }
            heartbeatAnimatorCl3?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The intro panel, rain, heartbeat and profile images are set up only when the intent's
     * callType extra is "random". All other setup runs for every call type.
     */
    private fun setupView() {

        val isFromRandomCall = intent.getStringExtra("callType") == "random"

        if (isFromRandomCall) {
            binding.cl3.visibility = View.VISIBLE
            binding.cl3.visibility = View.VISIBLE

            setupRainEffect()
            setupHeartbeatEffectForCl3()

            // The remote user's image goes into profileImage1 and the current user's into
            // profileImage2; the rain drops run from imgHearth2 toward these two views.
            Glide.with(this)
                .load(VoiceChatActivity.targetUserInfo?.profile?.image)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(binding.profileImage1)

            Glide.with(this)
                .load(vm.userManager.currentUser?.info?.profile?.image)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(binding.profileImage2)

        }

        setOnKeyListener()
        initView()

        binding.callComponent.setMarket(userManager)

        binding.callComponent.setAdapter(adapterMessage, adapterMainGifts)

        binding.callComponent.sendMessage(socketViewModel, userManager, adapterMessage)

        // Start and cancel match events are read from newSocketManager, while unanswered random
        // matches are read from MainActivity.socketManager.
        socketViewModel.getStartMatch(MainActivity.newSocketManager)

        socketViewModel.getCancelMatch(MainActivity.newSocketManager)

        socketViewModel.unAnsweredRandomMatch(MainActivity.socketManager)

        getMessage()

        setGift()

        binding.callComponent.setupInfo(this, VoiceChatActivity.targetUserInfo)

        binding.ivRefresh.setOnClickListener {
            resetLocalVideoView()
        }
    }

    /**
     * Belirtilen view öğesinin pencere içindeki merkez koordinatlarını döndürür.
     *
     * Hesaplama, view'ın sol üst köşesinin konumuna genişlik ve yüksekliğin yarısını ekleyerek yapılır.
     *
     * @param view Koordinatları alınacak view öğesi
     * @return Merkez koordinatları (x, y)
     */
    private fun getViewCenter(view: View): Pair<Float, Float> {
        // Example: a view placed at (100, 200) in the window and sized 80x40 gives the center
        // (140.0, 220.0).
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val centerX = location[0] + view.width / 2f
        val centerY = location[1] + view.height / 2f
        return Pair(centerX, centerY)
    }

    /**
     * Başlangıç merkezinden hedef merkeze dikey olarak sürekli hareket eden bir yağmur damlası oluşturur.
     *
     * Damlanın boyutu ve rengi rastgele seçilir, animatörü rainAnimators listesine eklenir.
     *
     * @param container Damlaların ekleneceği ana konteyner
     * @param startCenter Başlangıç pozisyonu koordinatları (x, y)
     * @param endCenter Bitiş pozisyonu koordinatları (x, y)
     * @param isUpward Hareket yönü (true: yukarı, false: aşağı)
     */
    private fun createRainDrop(container: ConstraintLayout, startCenter: Pair<Float, Float>, endCenter: Pair<Float, Float>, isUpward: Boolean) {
        // isUpward is not read; the direction follows only from whether endCenter's y is above or
        // below startCenter's y.
        try {
            val heart = View(this)

            // Rastgele boyut
            val sizeDp1 = if (Random.nextBoolean()) 2 else 3

            val sizeDp2 = if (Random.nextBoolean()) 5 else 10

            // Example at density 2.0: a width of 3 dp becomes 6 px and a height of 10 dp becomes
            // 20 px; cornerRadius is then 6 / 2 = 3 px, which rounds the ends fully.
            val sizePx1 = (sizeDp1 * resources.displayMetrics.density).toInt()
            val sizePx2 = (sizeDp2 * resources.displayMetrics.density).toInt()

            // Rastgele renk - listeden seç
            val randomColor = rainColors.random()

            // Damla için GradientDrawable oluştur
            val gradientDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.parseColor(randomColor))

                // Köşe yarıçapı genişliğin yarısı kadar
                cornerRadius = (sizePx1 / 2).toFloat()

            }

            // View'ı yağmur damlası olarak ayarla
            heart.background = gradientDrawable
            heart.layoutParams = ConstraintLayout.LayoutParams(sizePx1, sizePx2)

            // Konteynere ekle (en alta)
            container.addView(heart, 0)

            // Başlangıç pozisyonu (başlangıç merkezi + randomOffsetX)
            val randomOffsetX = Random.nextInt(-50, 51) // -50 ile 50 arasında rastgele offset
            // Example: start x 200, offset 50 and width 6 px give 200 + 50 - 3 = 247. In a 400 px
            // container this is kept within 0..394, so no drop leaves the container's left or
            // right edge.
            heart.x = (startCenter.first + randomOffsetX - sizePx1 / 2f).coerceIn(
                0f,
                (container.width - sizePx1).toFloat()
            )

            // Y pozisyonu - yukarı ya da aşağı hareket (hedef profil resminin merkezine)
            val animationKey: String = "y"
            // Animates the drop's top edge ("y") from the start center's y to the end center's y,
            // and restarts from the start at the end of each cycle.
            val animator = ObjectAnimator.ofFloat(
                heart, animationKey,
                startCenter.second, endCenter.second
            )

            animator.duration = Random.nextLong(1500, 3000) // 1.5-3 saniye arası rastgele süre
            animator.interpolator = LinearInterpolator()
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.RESTART

            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                // Only x changes per cycle; the y path and the random duration chosen above stay
                // fixed for this drop's lifetime.
                override fun onAnimationRepeat(animation: Animator) {
                    // Her tekrar için yeni pozisyon belirleyelim - resim merkezini baz al
                    val newRandomOffsetX = Random.nextInt(-50, 51)
                    heart.x = (startCenter.first + newRandomOffsetX - sizePx1 / 2f).coerceIn(
                        0f,
                        (container.width - sizePx1).toFloat()
                    )
                }
            })

            // Kept in rainAnimators so stopRainEffect can cancel it; an infinite animator would
            // otherwise keep running after the drop is removed.
            rainAnimators.add(animator)
            animator.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tüm yağmur animasyonlarını durdurur ve damla görünümlerini kaldırır.
     *
     * Konteynerde arka planı GradientDrawable olan görünümler, bilinen resimler hariç,
     * damla kabul edilip kaldırılır.
     */
    private fun stopRainEffect() {
        try {
            // Mevcut animatörleri temizle
            rainAnimators.forEach { it.cancel() }
            rainAnimators.clear()

            // Mevcut yağmur damlalarını temizle
            val container = binding.cl3
            // Matching views are gathered first and removed afterwards, because removing during
            // the index loop would shift childCount and skip the next child.
            val childrenToRemove = mutableListOf<View>()
            
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                if (child.background is GradientDrawable && 
                    child.id != R.id.imgHearth2 &&
                    child.id != R.id.profileImage1 &&
                    child.id != R.id.profileImage2 &&
                    child.id != R.id.img2) {
                    childrenToRemove.add(child)
                }
            }
            
            childrenToRemove.forEach { container.removeView(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears any earlier rain first, so repeated calls do not stack drops, and then adds 20 drops:
     * 10 toward each profile image.
     */
    private fun setupRainEffect() {
        try {
            stopRainEffect() // Önceki animasyonları temizle
            
            val container = binding.cl3
            
            // Layout yenilendikten sonra merkez pozisyonları al
            container.post {
                val imgHearth2Center = getViewCenter(binding.imgHearth2)
                val profileImage1Center = getViewCenter(binding.profileImage1)
                val profileImage2Center = getViewCenter(binding.profileImage2)
                
                // imgHearth2'den profileImage1'e giden damlalar (10 adet)
                repeat(10) {
                    createRainDrop(container, imgHearth2Center, profileImage1Center, true)
                }
                
                // imgHearth2'den profileImage2'ye giden damlalar (10 adet)
                repeat(10) {
                    createRainDrop(container, imgHearth2Center, profileImage2Center, false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds the local video preview at most once every 2 seconds: a tap at 0 s runs it, a tap
     * at 1.5 s is ignored and a tap at 2.1 s runs it again. The nudity check interval defaults to
     * 30 seconds when calInfo has none.
     */
    internal fun resetLocalVideoView(){
        if(!reseting){
            reseting = true
            runOnUiThread {
                binding.callComponent.setupLocalVideo(
                    this,
                    baseContext,
                    agoraViewModel,
                    userManager, sharedViewModel,calInfo?.nudityCheckIntervalInSecs?:30
                )

            }
            handlerTimer.postDelayed({
                reseting = false
            }, 2000)
        }
    }

    /**
     * Socket listeners and the event collector start 1 second after creation, on the main handler.
     */
    private fun collectSocket() {
        handlerTimer.postDelayed({
            socketViewModel.socketListeners(MainActivity.socketManager)
            collectSocketEvent()
        }, 1000)
    }

    private var reseting = false

    /**
     * Only the caller hears this looping ringtone; it is stopped by userJoined, by closeCallScreen
     * and in onDestroy.
     */
    private fun setupMediaPlayer() {
        mediaPlayer = MediaPlayer.create(this, R.raw.arasanaringingtone)
        mediaPlayer?.isLooping = true
        mediaPlayer?.start()
    }

    private fun collectSocketEvent() {
        lifecycleScope.launch {
            socketViewModel.socketEvents.collect(SocketEventCollector(this@VideoChatActivity))
        }
    }

    private fun setOnKeyListener() {

        KeyboardVisibilityEvent.setEventListener(this) { isOpen: Boolean ->
            binding.callComponent.setVisibleView(isOpen, userManager)
        }
    }

    /**
     * targetUserInfo is read once here, so the collector keeps the user that was set when the
     * screen was set up.
     */
    private fun getMessage() {
        val targetUserInfo = VoiceChatActivity.targetUserInfo
        lifecycleScope.launch {
            socketViewModel.messages.collect(VideoChatGetMessageCollector(this@VideoChatActivity,targetUserInfo))
        }
    }

    private fun initSocketEvent() {

        lifecycleScope.launch {
            socketViewModel.events.collect(VideoChatSocketEventCollector(this@VideoChatActivity))
        }
    }


    internal fun printLog(eventType: EventType, message: String) {
        Log.e("EventType", "initSocketEvent: ${eventType.name}, $message")
    }

    /**
     * A null targetUserInfo makes the !! throw; the catch then only logs, and no gift is sent.
     */
    private fun setGift() {
        adapterMainGifts.onItemClick = {
            try {
                sendGift(
                    VoiceChatActivity.targetUserInfo!!,
                    it,
                    vm,
                    MainActivity.socketManager,
                    VideoChatSetGiftNoOpAction
                )
            } catch (e: java.lang.Exception) {
                Log.e("TAG", "setGift: $it ")
            }
        }
    }


    /**
     * Starts the gift request; the gifts_2 observer below fills the gift adapter once the reply
     * has a body.
     */
    private fun initObserve() {

        sharedViewModel.getGifts()

        // Each true value ends the call and sends the child-detect event, but the toast is limited
        // to one per 5 seconds by childLock.
        sharedViewModel.childDetected.observe(this) {
            if (it) {
                this@VideoChatActivity.runOnUiThread {
                    if (!childLock) {
                        childLock = true
                        handlerTimer.postDelayed({
                            childLock = false
                        }, 5000)
                        Toast.makeText(this, getString(R.string.error_child), Toast.LENGTH_LONG)
                            .apply {
                                this.view?.setBackgroundResource(R.drawable.toast_red)
                                val toastTextColor = Color.parseColor("#ffffff")
                            }
                            .show()
                    }
                    sendEvent("child-detect")
                    backThePage()
                }
            }
        }
        sharedViewModel.errorResponse.observe(this) {
            showDialog(getString(R.string.app_name), it, clicked = {

            })
        }
        // closeCallScreen only stops the ringtone here; it does not finish the activity.
        callUtil.closeCallScreen.observe(this) { shouldEnd ->
            if (shouldEnd) {
                mediaPlayer?.stop()
            }
        }
        sharedViewModel.gifts_2.observe(this) { response ->
            response.body?.let {
                adapterMainGifts.updateData(it)
            }
        }
    }

    private fun initView() {
        binding.callComponent.setupUserClick(userManager, agoraViewModel)
        binding.callComponent.setupWindowsClick(userManager)
        binding.callComponent.setupGiftDialog(
            this,
            VoiceChatActivity.targetUserInfo,
            vm,
            logViewModel,
            MainActivity.socketManager,
            sharedViewModel
        )
        // A missing target user is replaced by an empty Info(), so setupUser always gets a
        // non-null object.
        val user = VoiceChatActivity.targetUserInfo?:Info()

        // The game logo is shown only for a definite true; false and null (no answer) both hide
        // it. A null calInfo checks uuid 0.
        sharedViewModel.checkMatch(CheckGame(calInfo?.uuid ?: 0)){
            when(it){
                false -> binding.callComponent.visibleGameLogo(false)
                true -> binding.callComponent.visibleGameLogo(true)
                null -> binding.callComponent.visibleGameLogo(false)
            }
        }

        binding.callComponent.setupUser(user, userManager, this)
        binding.callComponent.observeTranslate(
            socketViewModel,
            this@VideoChatActivity
        )
        binding.callComponent.translateLanguages(socketViewModel)
        binding.callComponent.changeTranslateStatus(
            socketViewModel,
            this
        )
    }


    /**
     * screenStatus and activityState are static flags, so code outside this activity reads them to
     * know whether the call screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        MainActivity.screenStatus = "VideoChatActivity-In"
        Log.e("printEvent", "onResume: " )
        activityState = true
    }

    private var loadingAnimator: ValueAnimator? = null

    /**
     * Sets up the call UI for incoming or outgoing calls and starts the ring timer. The timer
     * ticks every second on its own thread, so UI work is posted with runOnUiThread.
     */
    private fun call() {
        myProximitySensor()

        if (calInfo?.isIncoming == true) {
            binding.callComponent.setupCall(this, true)
        } else {
            binding.callComponent.setupCall(this, false)
        }
        // Inside the timer block, this is the TimerTask, which is passed to CallTimeoutRunnable.
        // For random calls both limits are waitForRandom (6 by default), so both handlers run at
        // second 6. For other calls, callWaitRunnable runs at second 15 and CallTimeoutRunnable
        // runs on every tick from second 30 while isRinging stays true.
        ringTimer = timer(initialDelay = 0, period = 1000) {
            if (isRinging) {
                waitingSeconds++
                val waitTimout = if (callType == "random") waitForRandom else 30
                val ringTimeout = if (callType == "random") waitForRandom else 15
                if (waitingSeconds == ringTimeout) {
                    runOnUiThread {
                        callWaitRunnable(this@VideoChatActivity)
                    }
                }
                if (waitingSeconds >= waitTimout) {
                    runOnUiThread {
                        CallTimeoutRunnable(this@VideoChatActivity, this).run()
                    }
                }
            }
        }
    }

    // Runs when the ring time ends before the wait time; nothing in the code says what it does
    // beyond what CallTimeoutRunnable does at the wait time, so it changes nothing.
    private fun callWaitRunnable(activity: VideoChatActivity) {
    }

    /**
     * The listener is registered only when the device has a proximity sensor; it is kept in
     * proximitySensorListener so onDestroy can unregister it.
     */
    private fun myProximitySensor() {
        mySensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensorEventListener = VideoChatProximitySensorListener()
        proximitySensorListener = sensorEventListener

        myProximitySensor = mySensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        if (myProximitySensor != null) {
            mySensorManager!!.registerListener(
                sensorEventListener, myProximitySensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    /**
     * Fills the static calInfo from the intent. callId falls back to App.callIdForNotificationCall
     * and then to 0; a non-numeric string makes toInt throw. heartbeatTimeoutCount and
     * missedHeartbeatCounterValue both read the "heartbeatTimeoutCount" extra, and numeric extras
     * default to 0.
     */
    private fun setCallInfo() {
        callType = intent.getStringExtra("callType")
        val uuid = intent.getStringExtra("callId")?.toInt()
            ?: App.callIdForNotificationCall?.toInt() ?: 0
        val isIncoming = intent.getBooleanExtra(
            "isIncoming",
            false
        )
        val accessToken = intent.getStringExtra("token")
        val channelName = intent.getStringExtra("channelName")
        val agoraId = intent.getIntExtra("uid", 0)
        val isIamCaller = intent.getBooleanExtra("isIamCaller", false)
        val heartbeatTimeoutCount = intent.getIntExtra("heartbeatTimeoutCount", 0)
        val heartBeatInterval = intent.getIntExtra("heartbeatInterval", 0)
        val nudityCheckIntervalInSecs = intent.getIntExtra("nudityCheckIntervalInSecs", 0)
        val missedHeartbeatCounterValue = intent.getIntExtra("heartbeatTimeoutCount", 0)
        val profileImage = VoiceChatActivity.targetUserInfo?.profile?.image.toString()
        calInfo = CalInfo(
            uuid,
            isIncoming,
            accessToken,
            channelName,
            agoraId,
            isIamCaller = isIamCaller,
            heartbeatInterval = heartBeatInterval,
            heartbeatTimeoutCount = heartbeatTimeoutCount,
            missedHeartbeatCounterValue = missedHeartbeatCounterValue,
            nudityCheckIntervalInSecs = nudityCheckIntervalInSecs,
            userImage = profileImage
        )
        // Click handlers are set up only after calInfo exists, because setAllClickEvent passes
        // calInfo to callComponent.
        setAllClickEvent()
    }

    /**
     * After this, setCallInfo would read defaults for the removed keys: callId falls back to
     * App.callIdForNotificationCall or 0, and isIncoming becomes false.
     */
    fun clearAllIntents() {
        val intent = this.intent
        intent.removeExtra("callId")
        intent.removeExtra("isIncoming")
        intent.removeExtra("token")
        intent.removeExtra("channelName")
        intent.removeExtra("uid")
        intent.removeExtra("isIamCaller")
        intent.removeExtra("heartbeatTimeoutCount")
        intent.removeExtra("heartbeatInterval")
        calInfo = null
        activityState = false

    }


    /**
     * setCallInfo must run first, since the channel name, token and uid are read from calInfo; a
     * missing value becomes "" or 0. The engine is then started, the local preview is built on the
     * UI thread, and the channel is joined. The caller's ringtone starts only after that.
     */
    private fun initAgoraEngineAndJoinChannel() {
        setCallInfo()

        val channelData = ChannelData(
            channelName = calInfo?.channelName ?: "",
            token = calInfo?.accessToken ?: "",
            uid = calInfo?.uuid ?: 0,
            callerMe = calInfo?.isIamCaller
        )
        // The preview runs on the UI thread because this method can be entered from the permission
        // callback.
        agoraViewModel.initAgoraEngineAndJoinChannel(this, this)

        this@VideoChatActivity.runOnUiThread {

            binding.callComponent.setupLocalVideo(
                this@VideoChatActivity,
                this.baseContext,
                agoraViewModel,
                userManager, sharedViewModel,calInfo?.nudityCheckIntervalInSecs?:30
            )
        }
        agoraViewModel.joinChannel(channelData)
        if (calInfo?.isIamCaller == true) {
            setupMediaPlayer()
        } else {
            mediaPlayer = null
        }
    }

    private fun collectAgoraEvent() {
        lifecycleScope.launch {
            agoraViewModel.streamState.collect(AgoraEventCollector(this@VideoChatActivity))
        }
    }

    /**
     * Leaving the app with Home or similar switches the call to picture-in-picture instead of
     * pausing it.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        isInResume = false
        enterPiPMode()
    }

    /**
     * Picture-in-picture needs API 26 (O) or higher; on older devices nothing happens. Halving
     * both sides keeps the screen's ratio, for example 1080x2340 gives 540/1170. The source hint
     * is the top-left quarter of the screen.
     */
    private fun enterPiPMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels
            val width = displayMetrics.widthPixels
            val widthPx = width / 2
            val heightPx = height / 2
            val aspectRatio = Rational(widthPx, heightPx)
            val sourceRectHint = Rect(0, 0, widthPx, heightPx)
            enterPictureInPictureMode(
                PictureInPictureParams.Builder()
                    .setAspectRatio(aspectRatio)
                    .setSourceRectHint(sourceRectHint)
                    .build()
            )
        }
    }


    internal fun printEvent(event: VideoCallAgoraResponse<*>, eventData: String) {
        Log.e("TAG", "printEvent:${event}, ${eventData} ")
    }


    /**
     * The mode change is always passed to callComponent. If the activity is already stopped (state
     * CREATED), the call is ended as if the remote user left, and the task is removed. In STARTED,
     * only a log is written.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        this.runOnUiThread {
            binding.callComponent.isOnPipeMode(isInPictureInPictureMode)
        }
        if (lifecycle.currentState == Lifecycle.State.CREATED) {
            runOnUiThread {
                onRemoteUserLeft()
            }

            finishAndRemoveTask()
        } else if (lifecycle.currentState == Lifecycle.State.STARTED) {

            if (isInPictureInPictureMode) {
                Log.e(TAG, "onPictureInPictureModeChanged: 3")
            } else {
                Log.e(TAG, "onPictureInPictureModeChanged: 4")
            }
        }
    }

    /**
     * For random calls, RESULT_CALL_ENDED_NORMALLY is set only while the intent has no "result"
     * int extra (the default -1 is read). The check reads the intent extra, not a result set
     * earlier on the activity. Every path then finishes the activity.
     */
    fun backThePage() {
        if (callType == "random" && !isFinishing) {
            Log.d("VideoChatActivity", "backThePage: callType is random, checking result...")
            if (intent.getIntExtra("result", -1) == -1) {
                Log.d("VideoChatActivity", "Setting result RESULT_CALL_ENDED_NORMALLY: $RESULT_CALL_ENDED_NORMALLY")
                setResult(RESULT_CALL_ENDED_NORMALLY)
            }else {
                Log.d("VideoChatActivity", "Result already set, not changing it")
            }
        } else {
            Log.d("VideoChatActivity", "backThePage: callType=$callType, isFinishing=$isFinishing")
        }
        
        Log.d("VideoChatActivity", "backThePage: finishing activity")
        finish()
    }

    /**
     * Called when the remote side joins: ringing stops, so the ring timer stops counting, and the
     * call-time timer starts once, with its first tick right away and then every 1000 ms.
     */
    internal fun userJoined() {
        isRinging = false
        mediaPlayer?.stop()

        if (heartBeatTimerTask == null) {
            heartBeatTimerTask = Timer()
            heartBeatTimerTask?.schedule(object : TimerTask() {
                override fun run() {
                    elapsedSeconds++
                    updateElapsedTime()
                    resetElapsedTimeIfNeeded()
                }
            }, 0, 1000)
        }
    }

    /**
     * Builds a text that skips zero parts. After 75 ticks it shows "1 min 15 sec "; after exactly
     * 60 seconds it shows "1 min ". Each tick also hides the intro panel.
     */
    private fun updateElapsedTime() {
        runOnUiThread {
            val timeText = buildString {
                if (elapsedHours > 0) append("$elapsedHours ${getString(R.string.text_hour)} ")
                if (elapsedMinutes > 0) append("$elapsedMinutes ${getString(R.string.text_min)} ")
                if (elapsedSeconds > 0)append("$elapsedSeconds ${getString(R.string.text_sec)} ")
            }
            binding.cl3.visibility = View.GONE
            binding.callComponent.elapsedTime(timeText)
        }
    }

    /**
     * 60 saniyede saniyeyi sıfırlayıp dakikayı, 60 dakikada dakikayı sıfırlayıp saati artırır.
     */
    private fun resetElapsedTimeIfNeeded() {
        if (elapsedSeconds == 60) {
            elapsedSeconds = 0
            elapsedMinutes++
            if (elapsedMinutes == 60) {
                elapsedMinutes = 0
                elapsedHours++
            }
        }
    }

    /**
     * callTime is computed once, here, from minutes and seconds only (2 min 5 s gives 125), and
     * isRinging is passed as its value at this moment. When called from setCallInfo before the
     * call is answered, both are normally 0 and true.
     */
    private fun setAllClickEvent() {
        val callTime =(elapsedMinutes * 60) + elapsedSeconds
        // ANDROID_ID is read from Settings.Secure and passed to callComponent as the device
        // identifier.
        val deviceUniqueIdentifier = Settings.Secure.getString(
            contentResolver, Settings.Secure.ANDROID_ID
        )
        binding.callComponent.setAllClickEvent(
            agoraViewModel,
            callTime,
            userManager,
            deviceUniqueIdentifier,
            logViewModel,
            handlerTimer,
            this,
            isRinging,
            ringTimerTask,
            vm,
            this,
            calInfo
        )
    }

    // lifecycle
    override fun onPause() {
        super.onPause()
        MainActivity.screenStatus = "VideoChatActivity-Out"
    }

    /**
     * Sends a "Call Closed" event to Amplitude with the reason string; it is skipped when
     * App.amplitude is null.
     */
    fun sendEvent(string: String) {
        val eventProperties = mutableMapOf(
            "callId" to intent.getStringExtra("callId"),
            "detail" to string,
            "me" to userManager.currentUser?.info?.id,
            "other" to targetUserInfo?.id
        )
        App.amplitude?.track("Call Closed", eventProperties)
    }

    /**
     * These fields are static and are shared by every instance of the activity and by outside
     * code. calInfo is set by setCallInfo and cleared by onDestroy and clearAllIntents.
     * waitForRandom is in seconds. The two result codes are those backThePage sets or expects.
     */
    companion object {
        var created: Boolean? = null
        var isInResume:Boolean? = null
        var calInfo: CalInfo? = null
        var waitForRandom: Int = 6

        var intentActivity: Class<VideoChatActivity> = VideoChatActivity::class.java
        var activityState = false
        var targetUserInfo: Info? = null
        const val RESULT_CALL_NOT_ANSWERED = 1001
        const val RESULT_CALL_ENDED_NORMALLY = 1002
        var matchId: Int? = null
    }

    /**
     * Ends the call after the remote user leaves. The status 3 heartbeat is sent only by the
     * caller side of a call that was answered (not incoming and no longer ringing). The random or
     * regular endpoint is chosen by callType.
     */
    internal fun onRemoteUserLeft() {

        val eventProperties = JSONObject()
        eventProperties.put("call_id", calInfo?.callId?.toString())
        eventProperties.put("reason", "did_offline_user")
        MainActivity.mp?.track("heartbeat_completed", eventProperties)
        heartBeatTimerTask?.cancel()
        if (calInfo?.isIncoming == false && !isRinging) {
            val hearthBeatData = InAppCallHeartbeatRequest().apply {
                this.callId = calInfo?.callId?.toString()
                this.status = 3
            }
            if (callType == "random") {
                agoraViewModel.randomMatchHeartbeat(hearthBeatData)
            } else {
                agoraViewModel.callHearthBeat(hearthBeatData)
            }

        }
        sendEvent("onRemoteUserLeft-agora") // Amplitude event
        backThePage()

    }


    /**
     * Shows the call length only if any counter is above zero, so a call that was never answered
     * ends without a toast.
     */
    private fun leaveChannel() {
        if (elapsedSeconds > 0 || elapsedMinutes > 0 || elapsedHours > 0) {
            try {
                Toast.makeText(
                    this,
                    String.format(
                        Locale.getDefault(),
                        getString(R.string.txt_video_call_calling_time),
                        elapsedHours, elapsedMinutes, elapsedSeconds
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * sendHearthBeatFor(3) must run before calInfo is set to null, since it reads the call id from
     * calInfo. For random calls the match is cancelled with "" when calInfo is already null.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.e("printEvent", "onDestroy: ")
        if(callType == "random"){
            newRandomCallViewModel.cancelRandomMatch(calInfo?.callId?.toString() ?: "")
        }
         agoraViewModel.leaveChannel()
        timerHearthBeat?.cancel()
        timerHearthBeat?.purge()
        timerHearthBeat = null
        created = null
        this.leaveChannel()
        val eventProperties = JSONObject()
        eventProperties.put("call_id", calInfo?.callId?.toString())
        eventProperties.put(
            "reason",
            "close_call_screen"
        )
        MainActivity.mp?.track("heartbeat_completed", eventProperties)
        sendHearthBeatFor(3)
        calInfo = null
        heartBeatTimerTask?.cancel()
        ringTimer?.cancel()
        ringTimer = null
        // Unregisters the proximity listener kept by myProximitySensor, so the sensor service no
        // longer holds this activity.
        proximitySensorListener?.let { mySensorManager?.unregisterListener(it) }
        proximitySensorListener = null
        stopRainEffect()
        heartbeatAnimatorCl3?.cancel()
        // Stores the end time in epoch seconds as a OneSignal tag.
        OneSignal.sendTag(
            "last_video_call_end_time",
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString()
        )
        try {
            mediaPlayer?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.customVideoGiftComponent.removeStreamGiftObserver(socketViewModel, this)
        agoraViewModel.removeHandler()
    }

    /**
     * Replaces timerHearthBeat with a fresh Timer and schedules a status 2 heartbeat. It runs only
     * if timerHearthBeat is non-null, which holds from onCreate until onDestroy. With a 10-second
     * interval, the first send comes after 10000 ms and repeats every 10000 ms; when calInfo or
     * its interval is null, the period is 10 ms.
     */
    internal fun sendHearthBeat() {
        timerHearthBeat?.apply {
            cancel() // Stop the current timer
            purge() // Clear any pending tasks
            timerHearthBeat = null
            timerHearthBeat = Timer() // Create a fresh instance
        }
        val hearthBeatData = InAppCallHeartbeatRequest().apply {
            this.callId =calInfo?.callId.toString()

            this.status = 2
        }
        timerHearthBeat?.apply {
            val heartBeatIntervalInMillis = calInfo?.heartbeatInterval?.toLong()?.times(1000L) ?: 10L
            schedule(object : TimerTask() {
                override fun run() {
                    if(callType == "random"){
                        agoraViewModel.randomMatchHeartbeat(hearthBeatData)
                    }else{
                        agoraViewModel.callHearthBeat(hearthBeatData)
                    }
                }
            }, heartBeatIntervalInMillis, heartBeatIntervalInMillis)
        }

    }

    /**
     * Sends one heartbeat with the given status at once, using the random-match endpoint for
     * "random" calls; onDestroy and the end paths use status 3.
     */
    internal fun sendHearthBeatFor(status: Int) {
        val hearthBeatData = InAppCallHeartbeatRequest().apply {
            this.callId = calInfo?.callId.toString()
            this.status = status
        }
        if(callType == "random"){
            agoraViewModel.randomMatchHeartbeat(hearthBeatData)
        }else{
            agoraViewModel.callHearthBeat(hearthBeatData)
        }
    }

    /**
     * Every heartbeat reply, from the periodic timer or a one-off send, arrives here. Errors are
     * turned into a numeric code for errorHearthBeat, and successes go to setupHearthBeat.
     */
    private fun observeHearthBeat() {
        agoraViewModel.callHearthBeat.observe(this) { resp ->
            when (resp) {
                is BaseListUiState.Loading -> {}
                is BaseListUiState.Error -> {

                    val err = resp.message?.response()?.errorBody()?.source()?.readUtf8()
                    try {
                        // The code is read from header.error.errorCode in the JSON error body; for
                        // example "517" becomes 517.
                        val errorCode = try {
                            val jsonParse = err?.let { JSONObject(it) }
                            jsonParse?.getJSONObject("header")?.getJSONObject("error")
                                ?.getString("errorCode") ?: ""
                        } catch (ex: Exception) {
                            ""
                        }
                        // A missing or unparsable error body or errorCode makes the value an empty
                        // string. It is then passed as 0, so it is counted as a missed heartbeat.
                        errorHearthBeat(errorCode.toIntOrNull() ?: 0)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                is BaseListUiState.Success -> {
                    val data = resp.data

                    setupHearthBeat(data)

                }

                else -> {}
            }
        }
    }

    /**
     * Shows the low-credit dialog once, only on outgoing calls whose remaining credit is below
     * 400. Free-call users skip the dialog, but dialogShowed is already true, so it is not
     * retried. The nudity view is updated on every reply, even a null one.
     */
    private fun setupHearthBeat(heartBeatResponse: CallResponse?) {

        val remainingCredit = heartBeatResponse?.body?.remainingCredits
        if (remainingCredit != null && remainingCredit < 400 && !dialogShowed && calInfo != null && calInfo?.isIncoming == false) {
            dialogShowed = true
            this.runOnUiThread {
                if ( userManager.currentUser?.info?.freeCallUser == true) return@runOnUiThread
                bottomMarketDialog(this, getString(R.string.info_call_credit), null, heartBeatResponse?.body.toString(), "video-call-hearthbeat")
            }
        }

        if (heartBeatResponse?.body?.nudity == true) {
            this.runOnUiThread {
                if (!nudityLock) {
                    nudityLock = true
                    handlerTimer.postDelayed({
                        nudityLock = false
                    }, 5000)

                    Toast.makeText(this, getString(R.string.error_nudity), Toast.LENGTH_SHORT).apply {
                        this.view?.setBackgroundResource(R.drawable.toast_red)
                        val toastTextColor = Color.parseColor("#ffffff")
                    }.show()
                }
            }
        }

        binding.callComponent.setupNudityView(heartBeatResponse, calInfo?.isIncoming)
    }


    /**
     * 400 ends the call. 517 (credit) and 532 (nudity) also send the end-call request and set a
     * MainActivity flag for the next screen. Other codes, including 0 for an unreadable body,
     * count as missed heartbeats.
     */
    private fun errorHearthBeat(errorCode: Int) {
        when (errorCode) {
            400 -> {

                sendEvent("backend-400") // amplitude
                val eventProperties = JSONObject()
                eventProperties.put("call_id", calInfo?.callId?.toString())
                eventProperties.put(
                    "reason",
                    "backend_error_400"
                )
                MainActivity.mp?.track("heartbeat_completed", eventProperties)
                heartBeatTimerTask?.cancel()
                binding.callComponent.endCallRing(handlerTimer, this)
                backThePage()
            }
            517 -> {

                sendEvent("backend-517") // amplitude
                val eventProperties = JSONObject()
                eventProperties.put("call_id", calInfo?.callId?.toString())
                eventProperties.put(
                    "reason",
                    "credit_end"
                )
                MainActivity.mp?.track("heartbeat_completed", eventProperties)
                MainActivity.checkVideoCall517Error = true
                heartBeatTimerTask?.cancel()
                binding.callComponent.sendEndCallRequest(vm, handlerTimer, this, calInfo)
                binding.callComponent.endCallRing(handlerTimer, this)
                backThePage()

            }
            532 -> {
                sendEvent("backend-532") // amplitude
                val eventProperties = JSONObject()
                eventProperties.put("call_id", calInfo?.callId?.toString())
                eventProperties.put(
                    "reason",
                    "nudity_detect"
                )
                MainActivity.mp?.track("heartbeat_completed", eventProperties)
                MainActivity.openNudityDialog = true
                heartBeatTimerTask?.cancel()
                binding.callComponent.sendEndCallRequest(vm, handlerTimer, this, calInfo)
                binding.callComponent.endCallRing(handlerTimer, this)
                backThePage()
            }
            else -> {
                // Kaçırılan heartbeat sayısı sınıra ulaşınca görüşme kapatılır
                val missedHeartbeatCounterValue = ++missedHeartbeatCounter

                // With a limit of 3, only the third counted failure ends the call here; a limit of
                // 0 or none never matches, because the counter is at least 1.
                if (calInfo?.missedHeartbeatCounterValue?.let { missedHeartbeatCounterValue == it } == true) {
                    heartBeatTimerTask?.cancel()
                    binding.callComponent.endCallRing(handlerTimer, this)
                    sendEvent("missedHeartbeatCounterValue")
                    backThePage()
                }
                // Any other code above 299, such as 500, ends the call on its first occurrence,
                // without waiting for the missed-heartbeat limit.
                if(errorCode > 299) {
                    sendEvent("backend error hb >299")
                    backThePage()
                }
            }
        }
    }

    /**
     * Face found in the local camera frame (imageWidth x imageHeight pixels); the zoom follows
     * the face's size and distance.
     */
    internal fun displayFrameFace(response: OnFacePositionChangedBlurResponse, imageWidth: Int, imageHeight: Int) {
        // With no faceInfo the method returns and the zoom is left as it is; the zoom change runs
        // on the UI thread.
        val face = response.faceInfo ?: return
        runOnUiThread {
            adjustZoom(face.width.toFloat(), face.height.toFloat(), face.distance.toFloat())
        }
    }

    internal fun adjustZoom(faceWidth: Float, faceHeight: Float, faceDistance: Float) {
    }


}
