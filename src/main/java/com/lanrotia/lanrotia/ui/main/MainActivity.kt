/*
 * Main screen host: runs the navigation graph and bottom bar, keeps the app's socket connections
 * alive, and turns socket events into UI. Socket events become call screens, in-app notification
 * cards, paywall and offer dialogs. onCreate wires navigation, OneSignal, the stored FCM token,
 * the notification list, campaign and stream observers, and replays any pending deep link through
 * navigate(true). onResume starts a 10-second tick that posts a connect request to incallVm; the
 * observer set up in listeners (Android Q and later only) answers it by calling socketConnect.
 * socketConnect rebuilds SocketManager and ChatSocketManager and registers the event handlers.
 * Most cross-screen state lives in the companion object, so other classes and later instances read
 * the same flags, and onDestroy only tears sockets down when the companion still points at this
 * instance.
 */
package com.lanrotia.lanrotia.ui.main

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.campaign.Body
import com.lanrotia.lanrotia.data.response.notification.NotificationResponse
import com.lanrotia.lanrotia.databinding.ActivityMainBinding
import com.lanrotia.lanrotia.databinding.BottomNudityErrorBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VoiceChatViewModel
import com.lanrotia.lanrotia.ui.chatdetail.ChatSocketManager
import com.lanrotia.lanrotia.ui.discover.CampaignViewModel
import com.lanrotia.lanrotia.ui.discover.DiscoverViewModel
import com.lanrotia.lanrotia.ui.incomingcall.IncomingCallViewModel
import com.lanrotia.lanrotia.ui.market.Package
import com.lanrotia.lanrotia.ui.messages.MessagesViewModel
import com.lanrotia.lanrotia.ui.new_ui.util.SharedCampaignViewModel
import com.lanrotia.lanrotia.ui.notifications.InAppNotificationAdapter
import com.lanrotia.lanrotia.ui.paywall.PaywallViewViewModel
import com.lanrotia.lanrotia.ui.userProfile.UserProfileViewModel
import com.lanrotia.lanrotia.util.CallUtil
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.SocketManager
import com.lanrotia.lanrotia.util.TokenUtil
import com.lanrotia.lanrotia.util.UserManager
import com.lanrotia.lanrotia.util.notShow
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.onesignal.OneSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import android.content.ContentValues.TAG
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.lanrotia.lanrotia.data.requests.CampaignRequest
import com.lanrotia.lanrotia.data.response.CountDownModel
import com.lanrotia.lanrotia.util.show
import com.google.gson.Gson
import io.socket.client.Ack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.Navigation
import com.lanrotia.lanrotia.data.response.SocketCallRequest
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VideoChatActivity
import com.lanrotia.lanrotia.ui.incomingcall.InCallActivity
import com.lanrotia.lanrotia.ui.incomingcall.IncCallDialogActivity
import com.lanrotia.lanrotia.ui.livestream.stream.LiveStreamActivity
import com.lanrotia.lanrotia.ui.randomcall.RandomVideoCallActivity
import io.socket.emitter.Emitter
import org.json.JSONObject
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.Gravity
import android.view.Window
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import com.lanrotia.lanrotia.data.response.SocketPaywallRequest
import com.lanrotia.lanrotia.databinding.DialogSocketCampaignBinding
import com.lanrotia.lanrotia.databinding.DialogSocketFreeMessageBinding
import com.lanrotia.lanrotia.ui.paywall.ModalEvent
import com.lanrotia.lanrotia.ui.paywall.PaywallViewFragment
import com.lanrotia.lanrotia.ui.paywall.PopupOffer
import com.lanrotia.lanrotia.ui.paywall.ShowType
import com.lanrotia.lanrotia.ui.paywall.dynamic.ModalEventQuestion
import com.lanrotia.lanrotia.ui.signmain.SignMainFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.widget.Toast
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.lifecycle.Observer
import com.lanrotia.lanrotia.ui.discover.DiscoverFragment
import com.lanrotia.lanrotia.ui.splash.SplashActivity
import com.permissionx.guolindev.PermissionX
import androidx.navigation.NavDestination
import androidx.navigation.ui.setupWithNavController
import com.lanrotia.lanrotia.ui.randomcall.dialogStreamOrPremium
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import com.lanrotia.lanrotia.ui.calls.CallsFragment
import com.lanrotia.lanrotia.ui.chatdetail.ChatDetailFragment
import com.lanrotia.lanrotia.ui.userProfile.MyProfileFragment
import com.lanrotia.lanrotia.ui.userProfile.UserProfileFragment
import com.lanrotia.lanrotia.ui.webview.WebviewFragment
import java.util.Locale
import android.widget.ImageView
import android.widget.RatingBar
import androidx.lifecycle.viewModelScope
import com.lanrotia.lanrotia.data.requests.DenyCallRequest
import com.lanrotia.lanrotia.data.requests.InAppCallHeartbeatRequest
import com.lanrotia.lanrotia.data.response.FeedbacksRequest
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse
import kotlin.jvm.internal.Ref
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.navigation.NavOptions
import com.lanrotia.lanrotia.data.response.randommatch.PaywallInfo
import com.lanrotia.lanrotia.data.response.randommatch.RandomMatchCallInfo
import com.lanrotia.lanrotia.ui.newrandom.NewRandomCallActivity
import com.lanrotia.lanrotia.ui.paywall.Product
import com.lanrotia.lanrotia.ui.paywall.ProductType
import java.net.InetSocketAddress
import com.lanrotia.lanrotia.util.InternetProbe
import androidx.activity.result.ActivityResult

/**
 * Used as both the key and the value of a marker extra in the bundle that minimalInCallDialog
 * passes to the video-call destination.
 */
private const val VOICE_CALL = "VOICE_CALL"

/**
 * Registered as a destination listener in setupBottomNavigationMenu, so every navigation change
 * reaches onDestinationChanged, which drives bottom-bar and notification visibility.
 */
class MainActivity : BaseActivity(), NavController.OnDestinationChangedListener {

    /**
     * The unread-count observer hides and clears this field on a zero count, but the badge it
     * shows on a positive count comes from getOrCreateBadge, not from this field.
     */
    var badge: BadgeDrawable? = null
    /**
     * Countdown coroutine for the current campaign; setTimer cancels and replaces it, so only one
     * countdown started from this activity runs at a time.
     */
    var jobTimer: Job? = null
    /**
     * Polling job from startFindCampaign; it cancels itself once a user name is available.
     */
    private var jobsCampaign: Job? = null
    /**
     * Assigned in onCreate; the swipe callback and socket notification handler use it, so neither
     * may run before onCreate has built it.
     */
    private lateinit var inAppNotificationAdapter: InAppNotificationAdapter
    lateinit var binding: ActivityMainBinding
    /**
     * Inflated once in onCreate and set as the content of dialogNudityError; showNudityError only
     * wires its button and shows the sheet.
     */
    var bindingNudityError: BottomNudityErrorBinding? = null
    /**
     * Assigned in startReconnectLoop from onResume; stopReconnectLoop in onPause reads it, which
     * works because onResume always precedes onPause.
     */
    private lateinit var mReconnectRunnable: Runnable
    /**
     * Content rating from the rating dialog; 0 means not rated yet, and postFeedbackIfReady omits
     * a field that is still 0.
     */
    var enjoyed: Int = 0
    /**
     * Call id kept from showRatingDialog so the delayed feedback post knows which call it rates.
     */
    var callIdCache: Int = 0
    /**
     * Video-quality rating from the rating dialog, with the same 0-means-unset rule as enjoyed.
     */
    var quality: Int = 0
    /**
     * Set in onResume for 7000 ms after the 517 error handling runs, so a quick second resume does
     * not show the market sheet again.
     */
    var lock: Boolean = false
    /**
     * When true, checkBottomstate hides the bottom bar on every resume.
     */
    private var lockState = false

    // View
    private var currentFragmentId: Int? = null

    /**
     * Set in setupBottomNavigationMenu; stays null if that lookup fails, which makes
     * onBackPressed's popBackStack a no-op.
     */
    var navController: NavController? = null

    /**
     * Rating dialog built by showRatingDialog; showSocketOffer uses a local of the same name, so
     * it does not touch this field.
     */
    var dialog: Dialog? = null
    /**
     * Free-message dialog from showFreeMessages, kept so its button handlers can dismiss it.
     */
    private var dialogMessage: Dialog? = null
    var dialogNudityError: BottomSheetDialog? = null
    /**
     * Camera error dialog from showVideoErrorDialog; both of its buttons dismiss it and reset it
     * to null.
     */
    var camerDialog: android.app.AlertDialog? = null
    private var camerSettingsBuilder: AlertDialog.Builder? = null

    /**
     * Offset between the finger and the view's left margin, recorded on ACTION_DOWN so ACTION_MOVE
     * moves the view without a jump.
     */
    private var xDelta = 0
    private var yDelta = 0

    private val loadingStateUtil: LoadingStateUtil by inject()
    /**
     * Campaign state: campaign lists, CountDownModel data and the event flow collected by
     * initCampaignObserver.
     */
    internal val campaign: CampaignViewModel by viewModel()
    private val paywallViewModel: PaywallViewViewModel by viewModel()
    /**
     * Copied from App.checkRandom by setConfig.
     */
    private var isShowRandom=false
    val discoveryVm: DiscoverViewModel by viewModel()
    private val voiceChatViewModel: VoiceChatViewModel by viewModel()
    val userManager: UserManager by inject()
    private val tokenUtil: TokenUtil by inject()
    val messagesViewModel: MessagesViewModel by inject()
    val vm: UserProfileViewModel by viewModel()
    val callUtil: CallUtil by inject()
    /**
     * Pending socketConnect calls; connectionProses adds to it and processQueue drains it in order
     * on the caller's thread.
     */
    private val connectionQueue = LinkedBlockingQueue<() -> Unit>()
    /**
     * True while some caller is draining connectionQueue; getAndSet lets only the first caller
     * start the drain, and later callers only enqueue.
     */
    private val isConnecting = AtomicBoolean(false)
    private val incallVm: IncomingCallViewModel by viewModel()
    private val mainViewModel: MainViewModel by viewModel()
    private val sharedCampaignViewModel: SharedCampaignViewModel by viewModel()

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity is started, as registerForActivityResult requires.
     */
    private val newRandomCallLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleNewRandomCallResult(result)
        }
    /**
     * Result of the random video chat launched by callUserWithRandomCall; codes are handled in
     * handleRandomVideoChatResult.
     */
    private val randomVideoChatLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleRandomVideoChatResult(result)
        }

    /**
     * setTimer launches the countdown on this dispatcher, so countdown work runs on the main
     * thread.
     */
    private var timerContext: CoroutineContext = Dispatchers.Main

    // Tracks whether the app process is in the foreground
    private val lifecycleEventObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> isActivityOn = true
            Lifecycle.Event.ON_STOP -> isActivityOn = false
            else -> {}
        }
    }

    /**
     * Main-thread handler for the rating-dialog debounce and the first reconnect tick; the rating
     * listeners call removeCallbacksAndMessages(null) on it, which also drops a first reconnect
     * tick still waiting here.
     */
    val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Later reconnect ticks repost themselves on this handler, so stopReconnectLoop clears both
     * handlers.
     */
    private val mSocketHandler = Handler(Looper.getMainLooper())

    /**
     * These values live as long as the process, not the activity, so they survive rotation and
     * recreation. mActivity is cleared when the activity it points to is destroyed; activity
     * keeps it until the next instance is created.
     */
    companion object {
        // One-shot request read by onResume: when true it is reset and the app opens
        // navigation_randomCallWait.
        var isBack: Boolean = false
        var image: String? = null
        var success: Boolean = false
        // True while the process or this activity is in the foreground; the random-call branch of
        // appCallRequest only starts its screen when this is true.
        var isActivityOn: Boolean = false
        // Non-zero call id asks onResume to check whether feedback is needed for that call;
        // onResume resets it to 0 once the check is sent.
        var checkRatingWithCallId: Int = 0
        // Flag read in onResume; when set and the user is not a free-call user, a market sheet is
        // offered and the flag is cleared.
        var checkVideoCall517Error: Boolean = false
        var custom: Boolean = false
        // Read five seconds after updateOneSignalLoginStatus is called to choose the user_status
        // tag.
        var loginStatus: Boolean = false
        var pushType: String? = null
        var pushActionUser: String? = null
        // Points at the newest created instance; onDestroy only clears it when it still points at
        // the instance being destroyed.
        var mActivity: FragmentActivity? = null
        var mp: MixpanelAPI? = null
        // Ring sound for the small in-call banner; started when caller info arrives, stopped by
        // accept, deny, cancelCallRequest or the 5-second timer.
        var miniIncallMedia: MediaPlayer? = null
        var disconectLock = false
        // While true, new in-app notifications go to dataBackUp instead of the visible list;
        // incoming-call routing sets it, and onResume clears it when it replays the backlog.
        var userInEyes = false
        var isWomanInRandom: Boolean = false
        var isStillRandom: Boolean = false
        var packages: ArrayList<Package> = ArrayList()
        var registerTokenUpdated: Boolean = false
        var firebaseAnalytics: FirebaseAnalytics? = null
        // Chat socket manager; socketConnect replaces it when it is missing or disconnected, and
        // its showModal and notification events feed the same handlers as the main socket.
        var newSocketManager: ChatSocketManager? = null
        var offerDone: Boolean = false
        // Campaign currently shown, set through setDataCampaign when observeCampaignManagers picks
        // one.
        var dataCampaign: Body? = null
        var dialogUsers: BottomSheetDialog? = null
        // One-shot request read by onResume, which resets it and opens the no-credit market sheet
        // after 2500 ms.
        var isFreeRandom: Boolean = false
        // Chooses, inside the 517 error handling in onResume, the free-call market texts instead
        // of the call-ended text; consumed when used.
        var isFreeRandomMarket: Boolean = false
        var isOpenedSucces: Boolean = false
        var isLandingSubsShowed: Boolean = false
        // Full URI of the pending deep link; navigate reads its path segments for ids.
        var navigateData: android.net.Uri? = null
        // Pending deep-link path; an empty string means none, and most branches of navigate reset
        // it to empty before navigating so the link is handled once.
        var navigatePath: String = ""
        // One-shot request read by onResume to show the nudity error sheet.
        var openNudityDialog: Boolean = false
        var isOpenedApp: Boolean = false
        var notificationPermissionShowed: Boolean = false
        var isMarketScreenOpened: Boolean = false
        var videoSwipeAnimationShowed: Boolean = false

        // Current instance as set in onCreate; onDestroy tears sockets down only while this still
        // refers to the dying instance, so a newer instance keeps its connections.
        var activity: MainActivity? = null
        // Notifications that arrived while userInEyes was true, or that expired from the list
        // while it was true; onResume replays at most the last four.
        var dataBackUp: ArrayList<NotificationResponse> = ArrayList()
        // Notifications currently in the visible list; each is removed 7000 ms after
        // removeItemWithSmallestTimestamp schedules it.
        var data: ArrayList<NotificationResponse> = ArrayList()
        var countryListString:String = ""
        var countryListStringWithGlobal:String = ""
        // Set to "connect" when the main socket reports its connect event.
        var socketStatus:String? = null
        // Stream owner data cached by the /profile/stream deep link before watchStream; onDestroy
        // clears these four values.
        var username: String? = null
        var uuid: String? = null
        var agoraUid: Int? = null
        var buyedBanner: Boolean? = null
        // socketConnect proceeds only when this is exactly false; null, the initial value here,
        // skips the whole connect path, while checkInternetConnection and onDestroy set it to
        // false.
        var socketConnected: Boolean? = null
        var socket: Boolean? = null
        // Main socket manager; socketConnect rebuilds it when missing or disconnected, and
        // onDestroy disconnects and clears it.
        var socketManager: SocketManager? = null
        
        // Socket serverının eski versiyon mu kontrol et
        fun isOldSocketServer(): Boolean {
            // Exact string comparison with the configured production chat address, so any
            // difference, even a trailing slash, gives false.
            return App.android_chat_socket_prod == "https://chat.example/"
        }
        
        // dataBackUp'taki tüm item'ların timestamp'lerini güncelle
        fun updateDataBackUpTimes() {
            // Gives every parked item the current time so their ages start again when onResume
            // shows them; the items are changed in place.
            dataBackUp.forEach { item ->
                item.timestamp = System.currentTimeMillis()
            }
        }
        
        // Screen status için güvenli emit metodu
        fun setScreenStatus(state: String) {
            // When App.screen_status is off, the state is dropped, not queued for later.
            if (App.screen_status) {
                try {
                    val dataOut = JSONObject()
                    dataOut.put("state", state)
                    // socket'in null olmadığından emin olmak için
                    newSocketManager?.socket?.emit("screenStatus", dataOut)
                } catch (e: Exception) {
                    // crash olmasın
                }
            }
        }

        // The names below are the forms other classes (and the pieces) use for the members above:
        // Kotlin spellings of their JVM accessor names. Their own JVM names are changed where they
        // would clash with the accessors of the members they stand for.
        var screenStatus: String = ""
            // Each assignment emits through setScreenStatus, even when the value is unchanged.
            @JvmName("assignScreenStatus")
            set(value) {
                field = value
                setScreenStatus(value)
            }

        // Alias of isBack with no field of its own: reading and writing go straight to isBack.
        var back: Boolean
            get() = isBack
            @JvmName("assignBack")
            set(value) {
                isBack = value
            }

        var freeRandomMarket: Boolean
            get() = isFreeRandomMarket
            @JvmName("assignFreeRandomMarket")
            set(value) {
                isFreeRandomMarket = value
            }

        var marketScreenOpened: Boolean
            get() = isMarketScreenOpened
            @JvmName("assignMarketScreenOpened")
            set(value) {
                isMarketScreenOpened = value
            }

        // Plain flag with its own backing field, unlike the aliases above it.
        var isMarket: Boolean = false

        @JvmName("updateBack")
        fun setBack(value: Boolean) {
            isBack = value
        }

        @JvmName("updateNavigateData")
        fun setNavigateData(value: Uri?) {
            navigateData = value
        }

        @JvmName("updateNavigatePath")
        fun setNavigatePath(value: String) {
            navigatePath = value
        }

        @JvmName("updatePushType")
        fun setPushType(value: String?) {
            pushType = value
        }

        @JvmName("updatePushActionUser")
        fun setPushActionUser(value: String?) {
            pushActionUser = value
        }

        @JvmName("updateCountryListString")
        fun setCountryListString(value: String) {
            countryListString = value
        }

        @JvmName("updateCountryListStringWithGlobal")
        fun setCountryListStringWithGlobal(value: String) {
            countryListStringWithGlobal = value
        }

        @JvmName("updateDataCampaign")
        fun setDataCampaign(value: Body?) {
            dataCampaign = value
        }

        @JvmName("updateOfferDone")
        fun setOfferDone(value: Boolean) {
            offerDone = value
        }

        @JvmName("updateSocketConnected")
        fun setSocketConnected(value: Boolean?) {
            socketConnected = value
        }
    }


    private fun isCampaignBuyedCollect() {
        lifecycleScope.launch {
            sharedCampaignViewModel.campaignBuy.collect {
            }
        }
    }

    /**
     * Every branch ends in startLiveStream, which checks freeCallUser and the profile's stream
     * flags itself; any exception is swallowed.
     */
    fun setVisibilityLive() {
        try {
            if (userManager.currentUser?.info?.freeCallUser == true) {
                if (App.android_streaming_on) {
                    startLiveStream()
                } else {
                    startLiveStream()
                }
            } else {
                startLiveStream()
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setContentView and before any setup below touches a view.
        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)

        try {
            // ANDROID_ID is stored on App; if the lookup throws, App.deviceId keeps its earlier
            // value.
            val android_id: String = Settings.Secure.getString(
                contentResolver, Settings.Secure.ANDROID_ID
            )
            App.deviceId = android_id
        } catch (e: Exception) {

        }
        // The random-call indicator starts hidden.
        binding.ivWomanInRandom.isVisible = false

        // Navigation from the stored login state runs first, through the NavHostFragment's
        // controller, before the bottom bar is tied to the graph.
        navigationDestinationSettings()
        setupBottomNavigationMenu()
        keyboardListener()
        // The Runnable built here is not stored; startReconnectLoop in onResume builds the one
        // that actually runs.
        createReconnectRunnable()

        // listeners attaches every LiveData observer, including the one that turns reconnect
        // requests into socketConnect; below Android Q none of them is attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listeners()
        }

        setBottomNav()

        oneSignal()

        settingsViewModel.countryList()

        // mActivity and activity are set here and compared by identity in onDestroy.
        mActivity = this

        // Seconds since the epoch as text, for example 1700000000123 ms becomes "1700000000".
        OneSignal.sendTag(
            "last_login_time",
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString()
        )
        activity = this

        // The FCM token is saved in the "_" preferences under FIREBASE_TOKEN; a failed task or a
        // null token leaves any earlier saved token in place.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result
            if (token != null) {
                this@MainActivity.getSharedPreferences("_", MODE_PRIVATE).edit()
                    .putString("FIREBASE_TOKEN", token).apply()
            }
        }
        // Stored in the companion; onDestinationChanged and firebaseBarAction skip logging while
        // it is null.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        updateOneSignalLoginStatus()
        // activity was assigned a few lines above, so the sheet is built against this instance.
        dialogNudityError =
            activity?.let { BottomSheetDialog(it, R.style.AppBottomSheetDialogTheme) }
        // Inflated without a parent because the bottom sheet becomes its parent in the next step.
        bindingNudityError = DataBindingUtil.inflate(
            layoutInflater, R.layout.bottom_nudity_error, null, false
        )
        bindingNudityError?.root?.let { dialogNudityError?.setContentView(it) }

        observeCampaignManager()
        startFindCampaign()
        // Process-wide START and STOP events now update isActivityOn as well as this activity's
        // own resume and pause.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleEventObserver)
        // Marks that MainActivity has finished its setup once in this process.
        isOpenedSucces = true

        // A tapped card is removed, then each of its actions becomes the pending deep link and is
        // opened through navigate, so with several actions they are opened one after another.
        inAppNotificationAdapter = InAppNotificationAdapter(arrayListOf()) { notificationItem ->
            inAppNotificationAdapter.removeItem(notificationItem)
            notificationItem.actions.forEach { action ->
                navigateData = Uri.parse(action.url)

                // A URI without a path yields the text "null", which matches no known path and,
                // for a user with an identifier, ends on the discover screen.
                navigatePath = navigateData!!.path.toString()
                navigate()

            }
            // The list is hidden when the shared data list holds one entry at this point.
            if (data.size == 1) {
                binding.customRcv.notShow()
            }

        }

        // The list stays hidden until the first notification arrives.
        binding.customRcv.notShow()
        // Swipe left or right removes a card; see itemTouchHelperCallback.
        ItemTouchHelper(itemTouchHelperCallback).apply {
            attachToRecyclerView(binding.customRcv)
        }

        // true means an empty pending path does not force the discover screen, so the destination
        // chosen by navigationDestinationSettings stays.
        navigate(true)

        // Sets the start-stream button from the current user's flags; the next line hides it again
        // before observeStream is set up.
        startLiveStream()
        binding.ivStartNewStream.notShow()
        observeStream()

        isCampaignBuyedCollect()

        // Schedules the face-detection prompt check five seconds from now.
        checkIsFace()
        observeCampaignManagers()
    }

    /**
     * Built during construction, before onCreate runs, so it is ready when attached; drag is
     * disabled and only horizontal swipes count.
     */
    private val itemTouchHelperCallback =
        object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT) {
            override fun onMove(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // No drag support, so no move is ever accepted.
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Removes through the adapter at the swiped holder's position.
                inAppNotificationAdapter.deleteItemAt(viewHolder.position)
                if (data.size == 1) {
                    binding.customRcv.notShow()
                }

            }
        }

    /**
     * Schedules one delayed removal for every entry in data at the time of the call: the running
     * minimum is non-null after the first add, so each loop pass posts a 7000 ms task. With three
     * cards, three tasks are posted; a card already removed is left alone because ArrayList.remove
     * finds nothing.
     */
    private fun removeItemWithSmallestTimestamp() {
        val timestamps = mutableListOf<Long>()
        for (entry in data) {
            timestamps.add(entry.timestamp)
            val smallestTimestamp = timestamps.minOrNull()
            smallestTimestamp?.let {
                // The no-argument Handler uses the calling thread's looper; callers reach here
                // from runOnUiThread, so the tasks run on the main thread.
                val handler = Handler()
                handler.postDelayed({
                // If the user is busy when the timer fires, the card moves to dataBackUp so
                // onResume can show it again.
                if (userInEyes){
                    dataBackUp.add(entry)
                }

                    data.remove(entry)

                    // The list hides only when the last card has expired.
                    if (data.size == 0){
                        binding.customRcv.notShow()
                    }
                }, 7000)

            }
        }
    }

    /**
     * Called from socketConnect whenever a new SocketManager is built; it also re-registers the
     * chat socket's notification handler.
     */
    private fun setCustomNotification() {
        binding.customRcv.adapter = inAppNotificationAdapter
        socketManager?.socket?.on("notification") { os ->
            setCustomNotificationAdapter(os)
        }
        newSocketManager?.socket?.on("notification") { os ->
            setCustomNotificationAdapter(os)
        }
    }

    /**
     * Runs on the socket thread: acknowledges the event through the supplied callback and on both
     * sockets, then hands the payload to the main thread.
     */
    private fun setCustomNotificationAdapter(os: Array<Any>) {
        // The socket passes the ack callback as the second argument when the server asked for one.
        if (os.size > 1){
            if (os[1] is Ack){
                (os[1] as Ack).call("notificationACK")
            }
        }
        socketManager?.socket?.emit("notificationACK", null)
        socketManager?.socket?.emit("appCallRequestACK", null, Ack { args ->
            // Acknowledgment received
        })
        newSocketManager?.socket?.emit("notificationACK", null)
        newSocketManager?.socket?.emit("appCallRequestACK", null, Ack { args ->
            // Acknowledgment received
        })
        // The activity may be finishing by the time a socket event arrives, so views are only
        // touched while it is alive.
        if (!isFinishing && !isDestroyed) {
            runOnUiThread {
                // Expects a NotificationResponse JSON object in the first argument; a parse
                // failure throws inside this UI-thread task.
                val item: NotificationResponse = Gson().fromJson(
                    os[0].toString(), NotificationResponse::class.java
                )
                // Other event types are acknowledged but not shown.
                if (item.type == "NOTIFICATION") {
                    Log.e(TAG, "setCustomNotification: $item")
                    // The list stays hidden on the market screen.
                    if (currentFragmentId == null || currentFragmentId != R.id.marketFragment) {
                        binding.customRcv.show()
                    }
                    runOnUiThread {
                        if (userInEyes){
                            // Each copy gets a fresh timestamp, which updateDataBackUpTimes
                            // restamps again on resume.
                            dataBackUp.add(
                            NotificationResponse(
                                actions = item.actions,
                                messageText = item.messageText,
                                notificationType = item.notificationType,
                                title = item.title,
                                type = item.type,
                                timestamp = System.currentTimeMillis()
                            ))
                        }else{
                            data.add(
                                NotificationResponse(
                                    actions = item.actions,
                                    messageText = item.messageText,
                                    notificationType = item.notificationType,
                                    title = item.title,
                                    type = item.type,
                                    timestamp = System.currentTimeMillis()
                                )
                            )
                            // The adapter gets its own copy, separate from the one kept in data.
                            inAppNotificationAdapter.updateItem(NotificationResponse(
                                actions = item.actions,
                                messageText = item.messageText,
                                notificationType = item.notificationType,
                                title = item.title,
                                type = item.type,
                                timestamp = System.currentTimeMillis()
                            ))
                            // Starts the 7000 ms expiry for the cards now in data.
                            removeItemWithSmallestTimestamp()
                        }
                    }
                }
            }
        }

    }

    /**
     * A ONE_TIME_OFFER in the response takes priority over BONUS_CREDITS, and only the first
     * campaign of the chosen type is used; the campaign is reported as shown before any UI
     * changes.
     */
    private fun observeCampaignManagers() {
        campaign.openCampaignResponse.observe(this) { it ->
            val oneTime = it.body.filter { it.campaignType == "ONE_TIME_OFFER" }
            val bonus = it.body.filter { it.campaignType == "BONUS_CREDITS" }
            if (oneTime.isNotEmpty()) {
                val data = oneTime.first()
                campaign.showCampaign(
                    CampaignRequest(
                        data.campaignId
                    )
                )

                // remainingCounter is used when present; otherwise paywallCounter. Both are
                // minutes, for example 15 gives a 900-second countdown in setTimer.
                if (data.remainingCounter != null) {
                    runOnUiThread {
                        setDataCampaign(data)
                        setTimer(
                            data.remainingCounter,
                            "${data.campaignHeader}",
                            "${data.campaignText}",
                            data,
                            start = true,
                            data.displayAreas
                        )
                    }
                }else{

                    runOnUiThread {
                        setDataCampaign(data)
                        setTimer(
                            data.paywallCounter,
                            "${data.campaignHeader}",
                            "${data.campaignText}",
                            data,
                            start = true,
                            data.displayAreas
                        )
                    }
                }
            } else if (bonus.isNotEmpty()) {
                // A bonus campaign gets no countdown, only a CountDownModel marked BONUS.
                val data = bonus.first()
                campaign.showCampaign(
                    CampaignRequest(
                        data.campaignId
                    )
                )
                setDataCampaign(data)
                campaign.setData(
                    CountDownModel(
                        "",
                        true,
                        "BONUS",
                        data.campaignText,
                        data.campaignHeader,
                        data," campaignSize.toString()"
                    )
                )
            }


        }

        // The campaign event collector is started right after the response observer.
        initCampaignObserver()
    }

    private fun initCampaignObserver() {
        // Collection is tied to lifecycleScope and ends when the activity is destroyed.
        lifecycleScope.launch {
            campaign.eventFlow.collect(CampaignEventCollector(this@MainActivity))
        }
    }

    /**
     * Starts or stops the campaign countdown: start true cancels any earlier job and launches
     * runCountdown; any other value cancels and publishes a stopped ONE_TIME_OFFER model.
     */
    internal fun setTimer(
        paywallCounter: Int?,
        campaignHeader: String?,
        campaignText: String?,
        campaignDetail: Body?,
        start: Boolean?,
        displayAreas: List<String>? = null
    ) {

            // Cancelling first means a new call always replaces the old countdown rather than
            // running beside it.
            jobTimer?.cancel()
            jobTimer =null

            if (start == true) {

                jobTimer?.cancel()

                // countdown length in seconds; counter is given in minutes
                val countdownSeconds = if (paywallCounter != null) paywallCounter * 60 else 0
                // This scope is not tied to the lifecycle: only cancelling jobTimer stops the
                // countdown, and it continues after the activity is destroyed.
                jobTimer = CoroutineScope(timerContext).launch {
                    runCountdown(
                        countdownSeconds, campaignDetail,
                        paywallCounter, campaignText, campaignHeader,displayAreas
                    )
                }
            } else {
                jobTimer?.cancel()
                jobTimer = null

                campaign.setData(
                    CountDownModel(
                        "",
                        false,
                        "ONE_TIME_OFFER",
                        campaignText,
                        campaignHeader,
                        campaignDetail,
                        "campaignSize.toString()"

                    )
                )
            }

    }

    private fun startFindCampaign() {
        // Polls once a second on a background dispatcher until a user name exists, asks for
        // campaigns once, then cancels its own job. The scope is not lifecycle-bound, so polling
        // continues after destroy while no user name is present.
        jobsCampaign = CoroutineScope(Dispatchers.Default).launch {
            while (isActive) {
                delay(1000)
                val ref =vm.userManager.getCurrentUser()?.info?.userName
                if (ref!= null) {
                    campaign.getCampaign()
                    // Cancelling from inside ends the loop, because isActive turns false on the
                    // next check.
                    jobsCampaign?.cancel()
                }else{
                    Log.e(TAG, "startFindCampaign")
                }

            }
        }
    }

    /**
     * Drags a view by moving its RelativeLayout margins. Example: parent 1080x1920, view 200x200,
     * so left margin is kept between 0 and 880 and top margin between 0 and 1600 (1720 minus the
     * 120 px reserve); a left margin of 950 becomes 880.
     */
    private fun onTouchListener(): View.OnTouchListener {
        return View.OnTouchListener { view, event ->
            val x = event.rawX.toInt()
            val y = event.rawY.toInt()

            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    // The dragged view must sit in a RelativeLayout, or this cast throws.
                    val lParams = view.layoutParams as RelativeLayout.LayoutParams
                    xDelta = x - lParams.leftMargin
                    yDelta = y - lParams.topMargin
                }
                MotionEvent.ACTION_MOVE -> {
                    val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
                    val newXDelta = x - xDelta
                    val newYDelta = y - yDelta

                    val parentView = view.parent as View
                    val maxLeft = parentView.width - view.width
                    val maxTop = parentView.height - view.height

                    val minLeft = 0
                    val minTop = 0

                    val maxLeftMargin = maxLeft
                    // If the parent is less than the view height plus 120 px tall, this bound is
                    // negative and coerceIn throws.
                    val maxTopMargin = maxTop - 120 // leaves 120 px free at the bottom of the parent

                    layoutParams.leftMargin = newXDelta.coerceIn(minLeft, maxLeftMargin)
                    layoutParams.topMargin = newYDelta.coerceIn(minTop, maxTopMargin)

                    view.layoutParams = layoutParams
                }
            }
            // Redraws the container after each event; returning true keeps the gesture for this
            // view.
            binding.mains.invalidate()
            true
        }
    }

    private fun oneSignal() {
        // The handler may run off the main thread, so every navigation is posted with
        // runOnUiThread.
        OneSignal.setInAppMessageClickHandler { action ->
            if (action.clickName == "IAMNewUserGTMarket") {
                runOnUiThread {
                    Navigation.findNavController(this, R.id.nav_host_fragment)
                        .navigate(R.id.marketFragment)

                }
            }
            // HomePage and Chat only navigate when a user name exists; the market click does not
            // check.
            if (action.clickName == "HomePage") {
                vm.userManager.currentUser?.info?.userName?.let {
                    runOnUiThread {
                        Navigation.findNavController(this, R.id.nav_host_fragment)
                            .navigate(R.id.navigation_discover)

                    }
                }
            }
            if (action.clickName == "Chat") {
                vm.userManager.currentUser?.info?.userName?.let {
                    runOnUiThread {
                        Navigation.findNavController(this, R.id.nav_host_fragment)
                            .navigate(R.id.navigation_messages)

                    }
                }
            }
        }
    }

    /**
     * The tag is chosen five seconds after the call, from loginStatus as it is then.
     */
    fun updateOneSignalLoginStatus() {
        runOnUiThread {
            Handler().postDelayed(
                {
                    if (loginStatus) {
                        OneSignal.sendTag("user_status", "registered")
                    } else
                        OneSignal.sendTag("user_status", "non-register")
                },
                5000
            )
        }
    }


    fun setConfig() {
        // Reads App.checkRandom each time it is called.
        isShowRandom = App.checkRandom
    }
    /**
     * Enqueues a socketConnect; if nobody is draining, this caller drains the queue synchronously,
     * running later requests queued meanwhile too.
     */
    fun connectionProses(){
        connectionQueue.offer { socketConnect() }
        // Bağlantı işlemini başlat
        if (!isConnecting.getAndSet(true)) {
            Log.e(TAG, "socketConnectRequest: 3", )
            processQueue()
        }
    }
    /**
     * Runs queued connects one by one until the queue is empty, then releases the draining flag.
     */
    private fun processQueue() {
        while (true) {
            val connection = connectionQueue.poll()
            if (connection == null) {
                // Kuyruk boş, işlem bitti
                isConnecting.set(false)
                break
            }
            connection() // Sıradaki bağlantı işlemini başlat
        }
    }
    /**
     * Starts an internet check that runs in the background; its result cannot change this call's
     * decision. The rest runs only when socketConnected is exactly false.
     */
    fun socketConnect(){
        checkInternetConnection(this)
        if (socketConnected==false) {
            // The chat socket is rebuilt only for a known user id and only when its manager or
            // socket is missing or not connected.
            userManager.currentUser?.info?.id?.let {
                if (newSocketManager==null || newSocketManager?.socket==null || newSocketManager?.socket?.connected() == false) {
                    // The old chat socket is disconnected before a new manager replaces it.
                    newSocketManager?.socket?.disconnect()
                    newSocketManager = ChatSocketManager(userManager)
                }
            }
            // socketManager'ın null olup olmadığını kontrol et ve soket bağlı mı kontrol et
            if (socketManager == null || socketManager?.socket == null || socketManager!!.socket?.connected() == false) {
                // Eski soket bağlantısını sonlandır
                socketManager?.socket?.disconnect()
                // A new main manager gets the notification list wired up again, then its event
                // handlers.
                socketManager = SocketManager(userManager)
                setCustomNotification()
                // When the caller cancels, the call screen is told to close and the small in-call
                // banner is hidden with its ring stopped.
                socketManager?.socket?.on("cancelCallRequest") {
                    callUtil.closeCallScreen.postValue(true)
                    if (!isFinishing && !isDestroyed) {
                        try {
                            runOnUiThread {
                                binding.llIncall.visibility = View.GONE
                                miniIncallMedia?.stop()
                            }
                        }catch (e:Exception){

                        }
                    }
                }
                // Records the connect event in the companion's socketStatus.
                socketManager?.socket?.on("connect") { args ->
                    socketStatus = "connect"
                }
                socketManager?.socket?.on("showModal") { args ->
                    showModalProc(args)
                }
                // Sends the first argument's text to local receivers as the data extra of an
                // UPDATE_USER broadcast.
                socketManager?.socket?.on("userStatusEvent") { args ->
                    val intent = Intent("UPDATE_USER")
                    intent.putExtra("data", args[0].toString())
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                }
                // From here, socketConnect does nothing until socketConnected is set to false
                // again.
                socketConnected = true
                // Acknowledges the call request through the supplied callback and by emitting
                // appCallRequestACK, then routes it on the main thread.
                socketManager?.socket?.on("appCallRequest") { args ->
                    if (args.size > 1) {
                        val callback = args[1]
                        if (callback is Ack) {
                            callback.call("appCallRequestACK")
                        }
                    }

                    socketManager?.socket?.emit("appCallRequestACK",*arrayOf(null))
                    socketManager?.socket?.emit(
                        "appCallRequestACK",null,
                        object : Ack {
                            override fun call(vararg p0: Any?) {
                                var obj = p0[0] as JSONObject


                            }

                        },

                        )
                    // Same "_" preferences file that holds the FCM token.
                    val liteVersionPreference = getSharedPreferences("_", MODE_PRIVATE)
                    val isLiteVersion = liteVersionPreference.getBoolean("lite_version", false)

                    if(isLiteVersion){
                        LiveStreamActivity.isOpening()
                    }
                        // The request is parsed on the main thread; a parse failure throws inside
                        // this task.
                        runOnUiThread(java.lang.Runnable  {
                            val socketCallRequest: SocketCallRequest =
                                Gson().fromJson(args[0].toString(), SocketCallRequest::class.java)
                            Log.i("socketStatus", socketCallRequest.type.toString())
                            val liteVersionPreference = getSharedPreferences("_", MODE_PRIVATE)
                            val isLiteVersion = liteVersionPreference.getBoolean("lite_version", false)
                            // Full call screens open only when the app is not in lite mode and
                            // LiveStreamActivity.isOpening() returns false; otherwise the small
                            // in-call banner below is shown.
                            if(!isLiteVersion && !LiveStreamActivity.isOpening()){
                                // Incoming random video call: opens RandomVideoCallActivity with
                                // the call parameters.
                                if(socketCallRequest.type == "RANDOM_VIDEO_CALL_REQUEST" ) {


                                    // Notifications arriving during the call are parked in
                                    // dataBackUp.
                                    userInEyes = true
                                    success = false
                                    val intent =
                                        Intent(
                                            this@MainActivity,
                                            RandomVideoCallActivity::class.java
                                        )
                                    intent.putExtra("callerId", socketCallRequest.agoraCall?.callerId)
                                    intent.putExtra(
                                        "callId",
                                        socketCallRequest.agoraCall?.callId.toString()
                                    )
                                    intent.putExtra("type", socketCallRequest.type)
                                    // Call id stored on App for later use outside this activity.
                                    App.callIdForNotificationCall =
                                        socketCallRequest.agoraCall?.callId
                                    intent.putExtra(
                                        "agoraChannelName",
                                        socketCallRequest.agoraCall?.agoraChannelName
                                    )
                                    intent.putExtra("isIncoming", true)
                                    intent.putExtra(
                                        "heartbeatInterval",
                                        socketCallRequest.agoraCall?.heartbeatInterval
                                    )
                                    intent.putExtra(
                                        "nudityCheckIntervalInSecs",
                                        socketCallRequest.agoraCall?.nudityCheckIntervalInSecs
                                    )
                                    intent.putExtra(
                                        "heartbeatTimeoutCount",
                                        socketCallRequest.agoraCall?.heartbeatTimeoutCount
                                    )
                                    intent.putExtra("isCall", 0)
                                    intent.putExtra(
                                        "agoraUid",
                                        socketCallRequest.agoraCall?.agoraUid?.toInt()
                                    )
                                    intent.putExtra(
                                        "agoraToken",
                                        socketCallRequest.agoraCall?.agoraToken
                                    )
                                    intent.putExtra("time", socketCallRequest.agoraCall?.time ?: null)
                                    intent.addFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    )
                                    // With the app in the background the random call screen is not
                                    // started and the request is dropped.
                                    if (isActivityOn)
                                        this.startActivity(intent)
                                }
                                else if (socketCallRequest.type == "APP_VIDEO_CALL_REQUEST") {


                                    runOnUiThread(java.lang.Runnable {
                                    })
                                    userInEyes = true
                                    var incallIntent: Intent
                                    if (isMiUi()) {
                                        incallIntent =
                                            Intent(
                                                this,
                                                IncCallDialogActivity::class.java
                                            )
                                    } else {
                                        incallIntent = Intent(this, InCallActivity::class.java)
                                    }
                                    incallIntent.putExtra(
                                        "callerId",
                                        socketCallRequest.agoraCall?.callerId
                                    )
                                    incallIntent.putExtra("callId", socketCallRequest.agoraCall?.callId)
                                    // Answer wait for VideoChatActivity; 7 when the request
                                    // carries no value.
                                    VideoChatActivity.waitForRandom = socketCallRequest.agoraCall?.noAnswerDurInSecs ?: 7
                                    incallIntent.putExtra("type", socketCallRequest.type)
                                    incallIntent.putExtra(
                                        "heartbeatInterval",
                                        socketCallRequest.agoraCall?.heartbeatInterval
                                    )
                                    incallIntent.putExtra(
                                        "nudityCheckIntervalInSecs",
                                        socketCallRequest.agoraCall?.nudityCheckIntervalInSecs
                                    )
                                    incallIntent.putExtra(
                                        "callType",
                                        socketCallRequest.agoraCall?.callType
                                    )
                                    incallIntent.putExtra(
                                        "heartbeatTimeoutCount",
                                        socketCallRequest.agoraCall?.heartbeatTimeoutCount
                                    )
                                    App.callIdForNotificationCall = socketCallRequest.agoraCall?.callId
                                    incallIntent.putExtra(
                                        "agoraChannelName",
                                        socketCallRequest.agoraCall?.agoraChannelName
                                    )
                                    incallIntent.putExtra(
                                        "agoraUid",
                                        socketCallRequest.agoraCall?.agoraUid?.toInt()
                                    )
                                    incallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    incallIntent.putExtra("agoraToken", socketCallRequest.agoraCall?.agoraToken)
                                    incallIntent.putExtra("time", socketCallRequest.agoraCall?.time ?: null)
                                    // Started after 1000 ms; a failure to start is swallowed.
                                    Handler().postDelayed({
                                        runOnUiThread {
                                            try {
                                                startActivity(incallIntent)
                                            }  catch (e:Exception){

                                            }

                                        }
                                    }, 1000)
                                }else {
                                    // Any other request type opens the incoming call screen
                                    // immediately, without the isActivityOn check used for random
                                    // calls.
                                    userInEyes = true

                                    var intent: Intent
                                    if (isMiUi()) {
                                        intent = Intent(this, IncCallDialogActivity::class.java)

                                    } else {
                                        intent = Intent(this, InCallActivity::class.java)
                                    }
                                    intent.putExtra("callerId", socketCallRequest.agoraCall?.callerId)
                                    intent.putExtra("callId", socketCallRequest.agoraCall?.callId)
                                    intent.putExtra("type", socketCallRequest.type)
                                    intent.putExtra(
                                        "heartbeatInterval",
                                        socketCallRequest.agoraCall?.heartbeatInterval
                                    )
                                    intent.putExtra(
                                        "heartbeatTimeoutCount",
                                        socketCallRequest.agoraCall?.heartbeatTimeoutCount
                                    )
                                    intent.putExtra(
                                        "nudityCheckIntervalInSecs",
                                        socketCallRequest.agoraCall?.nudityCheckIntervalInSecs
                                    )
                                    App.callIdForNotificationCall = socketCallRequest.agoraCall?.callId
                                    intent.putExtra(
                                        "agoraChannelName",
                                        socketCallRequest.agoraCall?.agoraChannelName
                                    )
                                    intent.putExtra(
                                        "agoraUid",
                                        socketCallRequest.agoraCall?.agoraUid?.toInt()
                                    )
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    intent.putExtra("agoraToken", socketCallRequest.agoraCall?.agoraToken)
                                    intent.putExtra("time", socketCallRequest.agoraCall?.time ?: null)
                                    this.startActivity(intent)
                                }
                            }
                            else
                            {
                                // The banner is only shown while the activity is alive.
                                if (!isFinishing && !isDestroyed)
                                    runOnUiThread {
                                        minimalInCallDialog(socketCallRequest)
                                    }
                            }
                        })
                }



                // The chat socket's showModal handler is registered only when the main manager is
                // rebuilt, inside this same branch.
                newSocketManager?.socket?.on(
                    "showModal",
                    Emitter.Listener { args ->
                        showModalProc(args)
                    }
                )
            }
        }
    }

    /**
     * Routes a modal event by the show field of the first argument; a missing field or bad JSON is
     * caught at the end, the event is dropped and no ack is sent.
     */
    private fun showModalProc(
        args: Array<Any>,
    ) {



        Log.i("a111",args[0].toString())
        try {
            val params = JSONObject(args[0].toString())
            val show = params.getString("show")
            when (ShowType.fromJson(show)) {
                // Dynamic paywall: after one second the VideoFragment sheet is closed, the paywall
                // opens unless already current, and the event is acknowledged three ways: through
                // the callback, a plain eventAck emit, and an emit with a reply.
                ShowType.DYNAMIC_PAYWALL -> {
                    val modalEvent = ModalEvent.fromJson(params)




                    runOnUiThread {
                        Log.i("a111","1")
                        // Posting to the main looper with a 1000 ms delay lets the sheet close
                        // before navigation.
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed( {
                            try {
                               val newfragment =  supportFragmentManager.findFragmentByTag("VideoFragment")
                               val bottomSheet = newfragment as? BottomSheetDialogFragment
                                if (bottomSheet != null) {
                                   bottomSheet.dismiss()
                                }
                            } catch (oie: Exception) {
                                oie.printStackTrace()
                                oie.printStackTrace()
                                Log.e(TAG, "socketConnect: ${Unit}")

                            }
                            try {
                                var currentDestinationId =
                                    findNavController(R.id.nav_host_fragment).currentDestination?.id
                                // If the paywall is already open it is not opened again, so the
                                // new event is not set and not acknowledged.
                                if (currentDestinationId != R.id.paywallViewFragment) {
                                    runOnUiThread {
                                        paywallViewModel.setModalEvent(modalEvent)
                                        val navOptions =
                                            navOptions {
                                                anim {
                                                    enter = R.anim.slide_in_right
                                                    exit = R.anim.slide_out_left
                                                    popEnter = R.anim.slide_in_left
                                                    popExit = R.anim.slide_out_right
                                                }
                                            }
                                        try {
                                            val navHost = supportFragmentManager.findFragmentById(
                                                R.id.nav_host_fragment) as NavHostFragment
                                            val navController = navHost.navController
                                            navController.navigate(R.id.paywallViewFragment, null, navOptions)
                                            val myAck = JSONObject()
                                            myAck.put("event_uuid", modalEvent.eventUuid)
                                            if(args.size > 1){
                                                val ack = args[1]
                                                if (ack is Ack) {
                                                    ack.call("eventAck", myAck)

                                                }
                                            }
                                            newSocketManager?.socket?.emit("eventAck", myAck)
                                            newSocketManager?.socket?.emit("eventAck", *arrayOf<Any>(myAck, Ack {it ->
                                                val o = it[0] as JSONObject
                                            }))


                                        } catch (e: Exception) {
                                            e.printStackTrace()

                                            FirebaseCrashlytics.getInstance().recordException(Exception("Paywall:Açılamadı ${e.printStackTrace()}"))
                                        }

                                    }
                                }
                                // Runs even when the paywall was already open; a missing
                                // purchase_source throws here and is swallowed.
                                PaywallViewFragment.setSource(params.getString("purchase_source"))
                            } catch (e:Exception){


                            }



                        }, 1000 )

                    }
                }

                // Browser events are accepted and ignored.
                ShowType.BROWSER -> {}
                // Any unrecognised show value is read as a popup offer and its product is fetched
                // with the POPUP_OFFER tag; a null product id becomes an empty string.
                ShowType.UNKNOWN -> {
                    runOnUiThread {
                        try {
                            val option=Gson().fromJson(args[0].toString(),PopupOffer::class.java)
                            billingVm.getSingleProductInfoWithTag(listOf(option.product_id ?: ""),POPUP_OFFER)
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                    }



                }

                // Free-message flow: acknowledge the event, then show the free-message dialog on
                // the main thread.
                ShowType.SHOW_NDC_MESSAGE_FLOW -> {
                    Log.i("a111","2")
                    val myListOfDataObject = Gson().fromJson(args[0].toString(), SocketPaywallRequest::class.java)

                    val myAck = JSONObject()
                    myAck.put("event_uuid", myListOfDataObject.event_uuid)
                    if(args.size > 1){
                        val ack = args[1]
                        if (ack is Ack) {
                            ack.call("eventAck", myAck)

                        }
                    }
                    newSocketManager?.socket?.emit("eventAck", myAck)
                    newSocketManager?.socket?.emit("eventAck", *arrayOf<Any>(myAck, Ack {it ->
                        val o = it[0] as JSONObject
                    }))
                    runOnUiThread {
                        showFreeMessages(myListOfDataObject)

                    }
                }

                // Message-completed flow: acknowledge, then show the socket offer dialog.
                ShowType.MESSAGE_COMPLETED->{

                    Log.i("a111","3")
                    val myListOfDataObject = Gson().fromJson(args[0].toString(), SocketPaywallRequest::class.java)
                    val myAck = JSONObject()
                    myAck.put("event_uuid", myListOfDataObject.event_uuid)
                    if(args.size > 1) {
                        val ack = args[1]
                        if (ack is Ack) {
                            ack.call("eventAck", myAck)

                        }
                    }
                    newSocketManager?.socket?.emit("eventAck", myAck)
                    newSocketManager?.socket?.emit("eventAck", *arrayOf<Any>(myAck, Ack {it ->
                        val o = it[0] as JSONObject
                    }))

                    runOnUiThread {
                        showSocketOffer(myListOfDataObject)

                    }
                }
                // Questions flow opens the dynamic web view at once, with no delay and no
                // acknowledgement.
                ShowType.QUESTIONS -> {
                    val modalEvent = ModalEventQuestion.fromJson(params)


                    val runnable = Runnable {
                        paywallViewModel.setWebViewEvent(modalEvent)
                        val navOptions =
                            navOptions {
                                anim {
                                    enter = R.anim.slide_in_right
                                    exit = R.anim.slide_out_left
                                    popEnter = R.anim.slide_in_left
                                    popExit = R.anim.slide_out_right
                                }
                            }
                        try {
                           findNavController(R.id.nav_host_fragment).navigate(R.id.dynamicWebViewFragment, null, navOptions)
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                    }
                    runOnUiThread(runnable)

                }
            }
        }catch (e:Exception){
            return
        }

    }



    /**
     * Every result is also forwarded to SignMainFragment's callbackManager when one is set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SignMainFragment.callbackManager?.onActivityResult(requestCode, resultCode, data)
    }


    private fun checkIsFace(){
        // Five seconds after start, only a profile gender of exactly "female" triggers isSendFace;
        // a missing profile skips it.
        Handler().postDelayed({
            val currentUser = userManager.getCurrentUser()
            var gender:String?=null
            if(currentUser!=null){
                if(currentUser.info!=null&&currentUser.info!!.profile!=null){
                    gender = currentUser.info!!.profile!!.gender

                }
            }
            if(gender=="female"){
                discoveryVm.isSendFace(NavigateToFaceDetect, { })
            }

        },5000)
    }
    /**
     * Shows the offer dialog for a completed-message event; the Next button fetches the listed
     * products with TAG_MAIN_SOCKET_OFFER and records socket_message_completed as the purchase
     * source.
     */
    private fun showSocketOffer(socketPaywallRequest: SocketPaywallRequest?) {
        if(isFinishing || isDestroyed) return
        // A local dialog, separate from the rating dialog field.
        val dialog = Dialog(this)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(true)
        dialog!!.setContentView(R.layout.dialog_socket_campaign)
        val binding = DialogSocketCampaignBinding.inflate(layoutInflater)
        // The inflated binding replaces the layout set just above, so the binding's views are the
        // ones shown.
        dialog!!.setContentView(binding.root)

        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window?.attributes?.gravity = Gravity.CENTER
        binding.txtTitle.text = socketPaywallRequest?.title
        binding.textDesc.text = socketPaywallRequest?.content
        Glide.with(this)
            .load(socketPaywallRequest?.avatar)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .into(binding.ivProfile)
        binding.textPacket.text=socketPaywallRequest?.desc
        binding.btnNext.setOnClickListener {
            billingVm.getSingleProductInfoWithTag(listOf(socketPaywallRequest?.products?:""),TAG_MAIN_SOCKET_OFFER)
            purchaseSources = "socket_message_completed"
            mp?.track("socket_message_completed")
            dialog!!.dismiss()
        }
        binding.ivCancel.setOnClickListener {
            dialog?.dismiss()
        }
        // Checked again because this runs from runOnUiThread and the activity may have been closed
        // meanwhile.
        if(!isFinishing&&!isDestroyed)
        dialog!!.show()
    }

    /**
     * Shows the free-message dialog; Next sends the event's uuid, or an empty string, to
     * sharedViewModel.freeMessage.
     */
    private fun showFreeMessages(socketPaywallRequest: SocketPaywallRequest?) {
        if(isFinishing ||isDestroyed) return
        dialogMessage = Dialog(this)
        dialogMessage!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogMessage?.setCancelable(true)
        dialogMessage?.setContentView(R.layout.dialog_socket_free_message)
        val binding = DialogSocketFreeMessageBinding.inflate(layoutInflater)
        dialogMessage?.setContentView(binding.root)

        dialogMessage?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogMessage?.window?.attributes?.gravity = Gravity.CENTER
        binding.txtTitle.text = socketPaywallRequest?.title
        binding.textDesc.text = socketPaywallRequest?.content
        Glide.with(this)
            .load(socketPaywallRequest?.avatar)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .into(binding.ivProfile)
        binding.btnNext.setOnClickListener {


            sharedViewModel.freeMessage(socketPaywallRequest?.uuid?:"")
            mp?.track("socket_show_ndc_message_flow")
            dialogMessage?.dismiss()
        }
        binding.ivCancel.setOnClickListener {
            dialogMessage?.dismiss()
        }

        dialogMessage?.show()
    }

    /**
     * Navigation happens only if a user is stored in prefs. The login state is refreshed first, so
     * getCurrentUser reflects that stored user. A null userName sends the user to the
     * register-info screen; otherwise they go to discover.
     */
    // The host fragment's controller: during onCreate its view may not carry the controller yet
    private fun navHost() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * Without a stored user nothing is navigated and the graph's start destination stays.
     */
    private fun navigationDestinationSettings() {
        val currentUser = userManager.getUserFromPref()
        if (currentUser != null) {
            userManager.refreshLoginState(currentUser)
            val user = userManager.getCurrentUser()
            if (user?.info?.userName == null) {
                navHost().navigate(R.id.registerUpdateInfoFragment)
            } else {
                navHost().navigate(R.id.navigation_discover)
            }
        }
    }

    /**
     * Attaches every LiveData observer of the activity; onCreate calls it only on Android Q and
     * later.
     */
    private fun listeners() {

        // Each reconnect tick sets this to true; it is reset with postValue(false) so the next
        // tick can trigger again. socketConnect is called directly, not through connectionProses.
        incallVm.socketConnectRequest.observe(this, Observer {
            if (it) {
                socketConnect()
                incallVm.socketConnectRequest.postValue(false)
            }
        })


        // Same gender as the current user needs messageEnabled and the partner's can_video;
        // otherwise a toast or an upgrade dialog appears. A different gender goes to
        // navigate(false), which with no pending path opens discover.
        sharedViewModel.triggerFreeMessageResponse.observe(this, Observer {
            if (it != null) {
                sharedViewModel.userInfo(it) { userInfo ->
                    if (userInfo.info?.profile?.gender == userManager.currentUserGender) {
                        if (userManager.messageEnabled == true) {
                            if (userInfo.info?.public_call?.can_video == true) {
                                navigate(false)
                            } else {
                                showToast(
                                    getString(R.string.text_partner_is_offline),
                                    this@MainActivity
                                )
                            }
                        } else {
                            showDialog(
                                getString(R.string.app_name),
                                getString(R.string.AskUpgrade)
                            )
                        }
                    } else {
                        navigate(false)
                    }
                }
                // Cleared to null so the same trigger is not handled twice.
                sharedViewModel.triggerFreeMessageResponse.postValue(null)
            }
        })

        // Opens the market sheet with DiscoverFragment's callSource, then resets the request.
        loadingStateUtil.showBottomDialog.observe(this, Observer {
            if (it) {
                val call = DiscoverFragment.callSource
                bottomMarketDialog(this, null, null, null, call)
                loadingStateUtil.showBottomDialog.postValue(false)
            }
        })
        // An empty string means no error; each message is shown once, then reset.
        loadingStateUtil.mainActivityError.observe(this, Observer {
            if (it != "") {
                activity?.showDialog(
                    getString(
                        R.string.app_name
                    ), it
                ) { }
                loadingStateUtil.mainActivityError.postValue("")
            }
        })
        // On the market screen errors are not shown and the value is left set.
        marketVm.errorResponse.observe(this, Observer {
            if (it != null) {
                if ((currentFragmentId == null || currentFragmentId != R.id.marketFragment) && it.isNotEmpty()) {
                    showDialog(getString(R.string.app_name), it) {
                        loadingStateUtil.loadingState.postValue(false)
                    }
                    marketVm.errorResponse.postValue(null)
                }
            }
        })
        // Starts InCallActivity from a notification bundle; agoraUid defaults to 0 when missing.
        callUtil.notificationCall.observe(this, Observer {
            val intent = Intent(this@MainActivity, InCallActivity::class.java).apply {
                putExtra("callerId", it.getString("callerId"))
                putExtra("callId", it.getString("callId"))
                putExtra("agoraChannelName", it.getString("agoraChannelName"))
                putExtra("agoraUid", it.getInt("agoraUid", 0))
                putExtra("agoraToken", it.getString("agoraToken"))
                putExtra("time", it.getString("time"))
                putExtra("type", it.getString("type"))
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            startActivity(intent)
        })
        // Only signs out when a user is stored; then opens the splash screen and finishes every
        // activity in the task.
        tokenUtil.tokenExpire.observe(this, Observer {
            if (it) {
                if (userManager.getUserFromPref() != null) {
                    tokenUtil.tokenExpire.postValue(false)
                    userManager.signOutUser()
                    val intent = Intent(this@MainActivity, SplashActivity::class.java)
                    startActivity(intent)
                    finishAffinity()
                }
            }
        })

        loadingStateUtil.loadingState.observe(this, Observer {
            // The normal loading state is ignored unless the forced state is exactly false, so a
            // null forced state also suppresses it.
            if(loadingStateUtil.loadingStateForce.value == false) {
                if (it) {
                    binding.rlLoading.visibility = View.VISIBLE
                } else {
                    binding.rlLoading.visibility = View.GONE
                }
            }
        })
        // The forced state always wins over loadingState.
        loadingStateUtil.loadingStateForce.observe(this, Observer {
            if (it) {
                binding.rlLoading.visibility = View.VISIBLE
            } else {
                binding.rlLoading.visibility = View.GONE
            }
        })

        messagesViewModel.unReadMessageCount.observe(this, Observer {
            if (it > 0) {
                // The badge goes on the fourth menu item, so the menu order decides which tab
                // shows the count.
                val id = binding.btmNavigation.menu.getItem(3).itemId
                val badge = binding.btmNavigation.getOrCreateBadge(id)
                badge.number = it
                badge.isVisible = true

            } else {
                val id = binding.btmNavigation.menu.getItem(3).itemId
                binding.btmNavigation.removeBadge(id)
                this@MainActivity.badge?.isVisible = false
                this@MainActivity.badge?.clearNumber()
            }
            // The third menu item is shown only when App.android_streaming_on is true.
            binding.btmNavigation.menu.findItem(binding.btmNavigation.menu.getItem(2).itemId)
                ?.isVisible = App.android_streaming_on
        })
    }


    private fun setBottomNav() {
        // Set after setupWithNavController has run in setupBottomNavigationMenu, so this listener
        // replaces the one installed there, and tab taps go through these navigate calls.
        binding.btmNavigation.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_discover -> {
                    findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_discover)
                    DiscoverFragment.selectedNearby = false
                    // The discover tab always resets DiscoverFragment to tab 4.
                    DiscoverFragment.selectedTabId = 4
                }
                R.id.navigation_video -> {
                    findNavController(R.id.nav_host_fragment).navigate(R.id.video2Fragment)
                    DiscoverFragment.selectedNearby = false


                    mp?.track("Tabbar_Video")
                }
                R.id.navigation_allStream -> {
                    findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_allStream)
                    DiscoverFragment.selectedNearby = false


                    mp?.track("Tabbar_Stream")
                }
                R.id.navigation_messages -> {
                    findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_messages)
                    DiscoverFragment.selectedNearby = false

                }
                R.id.navigation_calls -> {
                    findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_calls)
                    DiscoverFragment.selectedNearby = false


                    mp?.track("Tabbar_Call")
                }
            }
            // Returning true marks the tapped item as selected.
            true
        }


    }

    private fun checkPermissions() {
        // With both permissions granted, the market sheet only appears when no free random call is
        // available and credits are not above 0.
        PermissionX.init(this).permissions(
            android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA
        ).request { allGranted: Boolean, _: List<String>, _: List<String> ->
            if (allGranted) {
                // credits null counts as 0: the elvis binds before the comparison, so null credits
                // also open the market sheet.
                if (userManager.currentUser?.info?.account?.canMakeFreeRandomCall == true) {
                    // A free random call is available, nothing to offer
                } else if (userManager.currentUser?.info?.account?.credits ?: 0 > 0) {
                    // Enough credits for a normal call
                } else {
                    runOnUiThread {
                        bottomMarketDialog(
                            this,
                            getString(R.string.text_no_kredi),
                            "",
                            null,
                            "random-one-signal"
                        )
                        dialogMarket?.show()
                    }

                }
            } else {
                Toast.makeText(this, "please check permission", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @Composable
    fun SetComposeView(){
        val myString = "String"
        Text(text = myString)
    }



    override fun onPause() {
        super.onPause()
        // The reconnect loop runs only between resume and pause.
        stopReconnectLoop()
        isActivityOn = false
    }




    /**
     * true shows the list only when data has entries; false always hides it.
     */
    private fun setNotificationVisibility(visible: Boolean){
        if(visible) {
            if (data.size > 0) {
                binding.customRcv.show()
            } else {
                binding.customRcv.notShow()
            }
        } else{
            binding.customRcv.notShow()
        }
    }

    /**
     * Reads currentDestination from the controller instead of the destination argument; both refer
     * to the new screen at this point.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {

        this.currentFragmentId = navController?.currentDestination?.id

        // Unread counts are refreshed on every navigation for a signed-in user.
        if (userManager.currentUser?.info?.id != null) {
            messagesViewModel.getUnReadMessagesCount()
        }

        var bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, navController?.currentDestination?.displayName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, navController?.currentDestination?.displayName)
        // Logs a screen_view with the destination's display name as both name and class.
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

        // Başlangıçta notif görünür
        setNotificationVisibility(true)

        when (currentFragmentId) {
            R.id.navigation_discover -> {
                binding.btmNavigation.visibility = View.VISIBLE
                firebaseBarAction("Keşfet")
                // Coming back to discover after the market screen was opened refreshes campaigns
                // 2500 ms later.
                if(isMarketScreenOpened){
                    Handler().postDelayed({ sharedViewModel.getCampaigns() }, 2500)
                }
                startLiveStream()
            }

            R.id.marketFragment -> {
                // The notification list is hidden on the market screen, after being made visible
                // above.
                setNotificationVisibility(false)
                startLiveStream()
                binding.btmNavigation.visibility = View.GONE
            }

            R.id.video2Fragment -> {
                binding.btmNavigation.visibility = View.VISIBLE
                startLiveStream()
            }

            R.id.navigation_video -> {
                binding.btmNavigation.visibility = View.VISIBLE
                startLiveStream()
                firebaseBarAction("Görüntülü")
            }

            R.id.navigation_calls -> {
                binding.btmNavigation.visibility = View.VISIBLE
                startLiveStream()
                firebaseBarAction("Aramalar")
            }

            R.id.navigation_messages -> {
                binding.btmNavigation.visibility = View.VISIBLE
                startLiveStream()
                firebaseBarAction("Mesajlar")
            }

            R.id.navigation_allStream -> {
                mp?.track("Home_Live_Click")
                binding.btmNavigation.visibility = View.VISIBLE
                startLiveStream()
            }

            R.id.startStreamFragment -> {
                binding.btmNavigation.visibility = View.GONE
                // Opening the start-stream screen takes the user off the random-call list.
                sharedViewModel.womanLeaveRandomCallList()
            }

            R.id.bohoClubFragment, R.id.eventFragment, R.id.oneToOneFragment, R.id.campaignsFragment->{
                binding.btmNavigation.visibility = View.VISIBLE

            }

            else -> {
                // Any screen not listed above hides both the bottom bar and the start-stream
                // button.
                binding.btmNavigation.visibility = View.GONE
                binding.ivStartNewStream.notShow()
            }
        }

        // The main tabs and the market screen also run setVisibilityLive, which calls
        // startLiveStream again.
        when (currentFragmentId) {
            R.id.navigation_discover, R.id.marketFragment, R.id.video2Fragment,
            R.id.navigation_allStream, R.id.navigation_messages, R.id.navigation_calls,
            R.id.navigation_video -> setVisibilityLive()
        }
    }
    
    fun showBtmNavigation(){
       // May be called from any thread; failures while changing the bar are swallowed.
       runOnUiThread {
           try{
               binding.btmNavigation.visibility = View.VISIBLE
           }catch (e:Exception){

           }
       }
   }

    /**
     * The start-stream button is shown only for a free-call user whose profile has stream or
     * premiumStream set to true; every other case leaves it hidden.
     */
    private fun startLiveStream() {
        binding.ivStartNewStream.notShow()
        val pro = userManager.currentUser?.info?.profile
        if (userManager.currentUser?.info?.freeCallUser == true) {
            if (pro != null) {
                val show = pro.stream == true || pro.premiumStream == true
                if (show) startStream()
                else if (!show) binding.ivStartNewStream.notShow()
            } else binding.ivStartNewStream.notShow()
        } else binding.ivStartNewStream.visibility = View.GONE
    }

    /**
     * Premium streamers choose a stream type first, or open the voice stream dialog; others go
     * straight to openLiveStreamFragment with type stream.
     */
    private fun startStream() {
        binding.ivStartNewStream.show()
        binding.ivStartNewStream.setOnClickListener {
            if (vm.userManager.currentUser?.info?.profile?.premiumStream == true)
                dialogStreamOrPremium({ type: String ->
                    val bundle = Bundle().apply { putString("type", type) }
                    findNavController(R.id.nav_host_fragment).navigate(
                        R.id.openLiveStreamFragment, bundle
                    )
                }, {
                    showBtmNavigation()
                    findNavController(R.id.nav_host_fragment).navigate(R.id.startVoiceStreamDialog)
                })
            else {
                val bundle = Bundle().apply { putString("type", "stream") }
                findNavController(R.id.nav_host_fragment).navigate(
                    R.id.openLiveStreamFragment, bundle
                )
            }
        }
    }

    private fun keyboardListener() {

        // Hides the bottom bar while the keyboard is open on the main tabs and the random-call
        // wait screen; other screens are left as they are.
        KeyboardVisibilityEvent.setEventListener(this@MainActivity, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                when (this@MainActivity.currentFragmentId) {
                    R.id.navigation_discover, R.id.navigation_video, R.id.navigation_calls,
                    R.id.navigation_messages, R.id.navigation_randomCallWait -> {
                        if (isOpen) binding.btmNavigation.visibility = View.GONE
                        else binding.btmNavigation.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun setupBottomNavigationMenu() {
        // Tying the bar to the controller lets it follow destination changes, and registering this
        // activity makes onDestinationChanged run; the bar's item-selected listener is later
        // replaced by setBottomNav.
        navController = findNavController(R.id.nav_host_fragment)
        navController?.let {
            binding.btmNavigation.setupWithNavController(it)
            it.addOnDestinationChangedListener(this@MainActivity)
        }
    }

    /**
     * Shows the camera error dialog, resets openVideoCallError to an empty string, and uses the
     * default camera message when no description is given.
     */
    private fun showVideoErrorDialog(desc: String? = null) {
        try {
            camerSettingsBuilder = AlertDialog.Builder(this)
            sharedViewModel.openVideoCallError.postValue("")
            camerSettingsBuilder?.setTitle(getString(R.string.app_name))
            if (desc == null) camerSettingsBuilder?.setMessage(getString(R.string.error_open_camera_call))
            else camerSettingsBuilder?.setMessage(desc)

            camerSettingsBuilder?.setPositiveButton(getString(R.string.text_call_settings)) { dialog, _ ->
                camerDialog?.dismiss()
                camerDialog = null
                // Uses the companion's activity for navigation, so nothing happens when it is
                // null.
                activity?.let {
                    Navigation.findNavController(it, R.id.nav_host_fragment).navigate(
                        R.id.callSettingsFragment
                    )
                }
            }

            camerSettingsBuilder?.setNegativeButton(getString(R.string.text_cancel)) { dialog, _ ->
                camerDialog?.dismiss()
                camerDialog = null
            }
            camerDialog = camerSettingsBuilder?.show()
        } catch (_: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()

        // First reconnect tick runs ten seconds after each resume.
        startReconnectLoop()

        // A pending call id triggers the feedback check once, then the in-app review flow.
        if (checkRatingWithCallId != 0) {
            sharedViewModel.feedbacksControl(checkRatingWithCallId)
            checkRatingWithCallId = 0
            mainViewModel.initReview(this)
        }

        // Parked notifications are shown again: with 6 parked, only the last 4 are added and all 6
        // are cleared; with 4 or fewer, each is added and removed one by one.
        if (dataBackUp.isNotEmpty()) {
            try {
                // The user is back, so new notifications go to the visible list again.
                userInEyes = false
                updateDataBackUpTimes()
                binding.customRcv.show()
                //  Arkaplana gitmeden önce bir şeyler yakalanmış ise burada sadece son 4 tanesini gönder
                if (dataBackUp.size > 4) {
                    dataBackUp.takeLast(4).forEach {
                        inAppNotificationAdapter.updateItem(it)
                        inAppNotificationAdapter.notifyDataSetChanged()
                    }
                    dataBackUp.clear()
                } else {
                    val iterator = dataBackUp.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        inAppNotificationAdapter.updateItem(item)
                        inAppNotificationAdapter.notifyDataSetChanged()
                        iterator.remove()
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        isActivityOn = true

        // One-shot jump to the random-call wait screen.
        if (isBack) {
            isBack = false
            Navigation.findNavController(this, R.id.nav_host_fragment).navigate(
                R.id.navigation_randomCallWait
            )
        }

        if (isFreeRandom) {
            isFreeRandom = false
            this@MainActivity.runOnUiThread {
                Handler().postDelayed({
                    val text = getString(R.string.text_no_kredi)
                    bottomMarketDialog(
                        this@MainActivity,
                        text,
                        null,
                        "0",
                        "free-random"
                    )
                    dialogMarket?.show()
                }, 2500)
            }
        }

        checkBottomstate()

        // lock blocks this branch for 7000 ms after it last ran.
        if (!lock) {
            if (checkVideoCall517Error) {
                // Only freeCallUser exactly false shows the sheet; null leaves
                // checkVideoCall517Error set for the next resume.
                if (userManager.currentUser?.info?.freeCallUser == false) {
                    lock = true
                    Handler().postDelayed({ lock = false }, 7000)
                    checkVideoCall517Error = false
                    if (isFreeRandomMarket) {
                        isFreeRandomMarket = false
                        this@MainActivity.runOnUiThread {
                            Handler().postDelayed({
                                bottomMarketDialog(
                                    this@MainActivity,
                                    getString(R.string.free_call_market_title),
                                    getString(R.string.free_call_market_desc),
                                    "0",
                                    "free-random"
                                )
                                dialogMarket?.show()
                            }, 2500)
                        }
                    } else bottomMarketDialog(
                        this, getString(R.string.text_ops_callend), "", purchaseSource = "video-call-error"
                    )
                }
            }
        }

        // One-shot nudity warning, cleared before the sheet is shown.
        if(openNudityDialog){
            openNudityDialog = false
            showNudityError()
        }

    }

    // Opens the screen for the pending deep-link path; users without an identifier only reach the public pages.
    fun navigate(withoutElse: Boolean? = false){
        // Users with an identifier can open every listed path; users without one only reach the
        // public ones in the else branch below.
        if (userManager.currentUser?.info?.identifier != null){
            if (navigatePath != ""){
                // Paths matched exactly come first; anything else falls to the contains checks in
                // the else branch.
                when(navigatePath){
                    "/popular-users" -> {
                        navigatePath = ""
                        DiscoverFragment.selectedTabId = 1
                        safeNavigate(R.id.navigation_discover)
                    }
                    "/new-users" -> {
                        navigatePath = ""
                        DiscoverFragment.selectedTabId = 0
                        safeNavigate(R.id.navigation_discover)
                    }
                    "/for-you" -> {
                        navigatePath = ""
                        DiscoverFragment.selectedTabId = 3
                        safeNavigate(R.id.navigation_discover)
                    }
                    "/near-by" -> {
                        navigatePath = ""
                        DiscoverFragment.selectedTabId = 2
                        safeNavigate(R.id.navigation_discover)
                    }
                    "/connected-users" -> {
                        navigatePath = ""
                        safeNavigate(R.id.navigation_discover)
                    }
                    "/video-call-users" -> {
                        navigatePath = ""
                        safeNavigate(R.id.navigation_video)
                    }
                    "/video-calls" -> {
                        navigatePath = ""
                        CallsFragment.selectedTab = 0
                        safeNavigate(R.id.navigation_calls)
                    }
                    "/voice-calls" -> {
                        navigatePath = ""
                        CallsFragment.selectedTab = 1
                        safeNavigate(R.id.navigation_calls)
                    }
                    "/likes" -> {
                        navigatePath = ""
                        safeNavigate(R.id.likeStateFragment)
                    }
                    "/chat" -> {
                        // With the path exactly /chat, pathSegments is [chat], so segments[1]
                        // throws and the catch opens the messages tab.
                        try {
                            navigatePath = ""
                            val segments = navigateData?.pathSegments

                            if (segments != null && segments.isNotEmpty()) {
                                val value = segments[1]
                                if (value.isNullOrBlank()){
                                    gotoChat()
                                    return
                                }

                                sharedViewModel.userInfo(value) {
                                    ChatDetailFragment.user = it.info!!
                                    if (activity != null) {
                                        safeNavigate(R.id.chatDetailFragment)
                                    }
                                }
                            }
                            else gotoChat()
                        } catch (e: Exception) {
                            gotoChat()
                        }
                    }
                    "/calls" -> {
                        navigatePath = ""
                        safeNavigate(R.id.navigation_calls)
                    }
                    "/notifications" -> {
                        navigatePath = ""
                        safeNavigate(R.id.notificationsFragment)
                    }
                    "/settings" -> {
                        navigatePath = ""
                        MyProfileFragment.openSettings = true
                        safeNavigate(R.id.myProfileFragment)
                    }
                    "/settings/profile-information" -> {
                        navigatePath = "";
                        safeNavigate(R.id.editInfoFragment)
                    }
                    "/my-gifts" -> {
                        navigatePath = ""
                        safeNavigate(R.id.myGiftsFragment)
                    }
                    "/liked" -> {
                        navigatePath = ""
                        safeNavigate(R.id.likeStateFragment)
                    }
                    "/blocked" -> {
                        navigatePath = ""
                        safeNavigate(R.id.likeStateFragment)
                    }
                    "/gains" -> {
                        navigatePath = ""
                        safeNavigate(R.id.balanceFragment)
                    }
                    "/search" -> {
                        navigatePath = ""
                        safeNavigate(R.id.searchFilterFragment)
                    }
                    "/settings/calling" -> {
                        navigatePath = ""
                        safeNavigate(R.id.callSettingsFragment)
                    }
                    "/settings/faq" -> {
                        navigatePath = ""
                        WebviewFragment.title = activity?.getString(R.string.text_questions) ?: ""

                        if (Locale.getDefault().language == "tr")
                            WebviewFragment.url = "https://app.example/tr/yardim"
                        else
                            WebviewFragment.url = "https://app.example/faqs"


                        safeNavigate(R.id.webviewFragment)
                    }
                    "/settings/about-us" -> {
                        navigatePath = ""
                        WebviewFragment.title = activity?.getString(R.string.text_about_us) ?: ""
                        if (Locale.getDefault().language == "tr")
                            WebviewFragment.url = "https://app.example/tr/hakkimizda"
                        else
                            WebviewFragment.url = "https://app.example/about"
                        safeNavigate(R.id.webviewFragment)
                    }
                    "/settings/contact" -> {
                        navigatePath = ""
                        WebviewFragment.title = activity?.getString(R.string.text_contact_us) ?: ""
                        if (Locale.getDefault().language == "tr")
                            WebviewFragment.url = "https://app.example/tr/iletisim"
                        else
                            WebviewFragment.url = "https://app.example/contact"

                        safeNavigate(R.id.webviewFragment)
                    }
                    "/settings/membership-agreements" -> {
                        navigatePath = ""
                        WebviewFragment.title = activity?.getString(R.string.text_user_policy) ?: ""

                        if (Locale.getDefault().language == "tr")
                            WebviewFragment.url = "https://app.example/tr/uye-sozlesmesi"
                        else
                            WebviewFragment.url = "https://app.example/membership-agreement"

                        safeNavigate(R.id.webviewFragment)
                    }
                    "/settings/remove-account" -> {
                        navigatePath = ""
                        safeNavigate(R.id.removeUserFragment)
                    }
                    "/market" -> {
                        // The market screen opens 2000 ms later.
                        navigatePath = ""
                        Handler().postDelayed({
                            safeNavigate(R.id.marketFragment)
                        }, 2000)
                    }
                    "/purchased-media" -> {
                        navigatePath = ""
                        safeNavigate(R.id.purchasedContentFragment)
                    }
                    else -> {
                        // Checked before the plain /profile case, because /profile/stream also
                        // contains /profile.
                        if (navigatePath.contains("/profile/stream")) {
                            navigatePath = ""
                            val segments = navigateData?.pathSegments
                            if (segments != null && segments.size > 2) {
                                // The stream owner's id is taken from the third segment, e.g.
                                // "/profile/stream/42" gives segments [profile, stream, 42] and
                                // value 42; a shorter path is ignored.
                                val value = segments[2]
                                sharedViewModel.userInfo(value.toString()) {
                                    runOnUiThread {
                                        try {
                                            if (it.info?.streamInfo != null) {
                                                // Starts watching the stream and caches the owner's
                                                // data in the companion for later use; a user
                                                // without stream info goes to their profile instead.
                                                vmStream.watchStream(it.info?.streamInfo?.channelId, it.info?.streamInfo?.agoraUid, null)
                                                agoraUid = it.info?.streamInfo?.agoraUid
                                                image = it.info?.profile?.image.toString()
                                                username = it.info?.userName.toString()
                                                uuid = it.info?.profile?.id.toString()
                                            } else {
                                                UserProfileFragment.user = it.info!!
                                                if (activity != null)
                                                    safeNavigate(R.id.userProfileFragment)
                                            }
                                        }
                                        catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        }
                        else if (navigatePath.contains("/payment/products")) {
                            navigatePath = ""
                            val segments = navigateData?.pathSegments
                            if (segments != null && segments.isNotEmpty()) {
                                val value = segments[segments.size - 1]
                                if (!value.isNullOrBlank()){
                                    val data = Bundle()
                                    data.putString("productId", value)
                                    findNavController(R.id.nav_host_fragment).navigate(R.id.openLiveStreamFragment, data)
                                    return
                                }
                            }
                            findNavController(R.id.nav_host_fragment).navigate(R.id.openLiveStreamFragment)
                        }
                        else if (navigatePath.contains("/profile/gifts")) {
                            navigatePath = ""
                            val segments = navigateData?.pathSegments
                            if (segments != null && segments.isNotEmpty()) {
                                val value = segments[segments.size - 1]
                                if (value.isNullOrBlank()){
                                    if (activity != null)
                                        safeNavigate(R.id.navigation_discover)
                                    return
                                }
                                sharedViewModel.userInfo(value) {
                                    UserProfileFragment.user = it.info!!
                                    UserProfileFragment.openGiftDialog = true
                                    if (activity != null)
                                        safeNavigate(R.id.userProfileFragment)
                                }
                            }
                            else if (activity != null)
                                safeNavigate(R.id.navigation_discover)
                        }
                        else if (navigatePath.contains("/chat/")) {
                            navigatePath = ""
                            val segments = navigateData?.pathSegments
                            if (segments != null && segments.isNotEmpty()) {
                                val value = segments[segments.size - 1]
                                if (value.isNullOrBlank()){
                                    gotoChat()
                                    return
                                }
                                sharedViewModel.userInfo(value) {
                                    ChatDetailFragment.user = it.info!!
                                    if (activity != null) {
                                        safeNavigate(R.id.chatDetailFragment)
                                    }
                                }
                            }
                            else gotoChat()
                        }
                        else if (navigatePath.contains("/profile")) {
                            navigatePath = ""
                            val segments = navigateData?.pathSegments
                            if (segments != null && segments.isNotEmpty()) {
                                val value = segments[segments.size - 1]
                                // A link to the user's own id opens their own profile instead of
                                // the public one.
                                if (value == vm.userManager.currentUser?.info?.id){
                                    if (activity != null)
                                        safeNavigate(R.id.myProfileFragment)
                                }
                                else if (value.isNullOrBlank()){
                                    if (activity != null)
                                        safeNavigate(R.id.navigation_discover)
                                }
                                else {
                                    sharedViewModel.userInfo(value) {
                                        UserProfileFragment.user = it.info!!
                                        if (activity != null)
                                            safeNavigate(R.id.userProfileFragment)
                                    }
                                }
                            }
                            else if (activity != null)
                                safeNavigate(R.id.navigation_discover)
                        }
                        else {
                            // Any unrecognised path clears the link and opens discover.
                            navigatePath = ""
                            safeNavigate(R.id.navigation_discover)
                        }
                    }
                }
            }
            else if (withoutElse != true) {
                navigatePath = ""
                safeNavigate(R.id.navigation_discover)
            }
        }
        else {
            if (navigatePath != ""){
                when(navigatePath){
                    "/users" -> {
                        // Unlike the other public paths, /users leaves navigatePath set, and paths
                        // not listed here are left pending as well.
                        safeNavigate(R.id.noneRegisteredFragment)
                    }
                    "/settings/about-us" -> {
                        navigatePath = ""
                        WebviewFragment.title = activity?.getString(R.string.text_about_us) ?: ""
                        if (Locale.getDefault().language == "tr")
                            WebviewFragment.url = "https://app.example/tr/hakkimizda"
                        else
                            WebviewFragment.url = "https://app.example/about"
                        safeNavigate(R.id.webviewFragment)
                    }
                    "/settings/faq" -> {
                        navigatePath = ""
                        WebviewFragment.title = activity?.getString(R.string.text_questions) ?: ""

                        if (Locale.getDefault().language == "tr")
                            WebviewFragment.url = "https://app.example/tr/yardim"
                        else
                            WebviewFragment.url = "https://app.example/faqs"


                        safeNavigate(R.id.webviewFragment)
                    }
                    "/settings/contact" -> {
                        navigatePath = ""
                        WebviewFragment.title = activity?.getString(R.string.text_contact_us) ?: ""
                        if (Locale.getDefault().language == "tr")
                            WebviewFragment.url = "https://app.example/tr/iletisim"
                        else
                            WebviewFragment.url = "https://app.example/contact"

                        safeNavigate(R.id.webviewFragment)
                    }
                    "/login" -> {
                        navigatePath = ""
                        safeNavigate(R.id.SignMainFragment)
                    }
                    "/settings/membership-agreements" -> {
                        navigatePath = ""
                        WebviewFragment.title = activity?.getString(R.string.text_user_policy) ?: ""

                        if (Locale.getDefault().language == "tr")
                            WebviewFragment.url = "https://app.example/tr/uye-sozlesmesi"
                        else
                            WebviewFragment.url = "https://app.example/membership-agreement"

                        safeNavigate(R.id.webviewFragment)
                    }
                }
            }
        }
    }

    /**
     * Swallows navigation failures, such as an unknown destination or a missing host, so a bad
     * deep link cannot crash the activity.
     */
    private fun safeNavigate(resId: Int) {
        try {
            Navigation.findNavController(this, R.id.nav_host_fragment).navigate(resId)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Not wrapped in a try, unlike safeNavigate.
     */
    fun gotoChat() {
        Navigation.findNavController(this, R.id.nav_host_fragment)
            .navigate(R.id.navigation_messages)
    }

    private fun observeStream() {
        // Collection runs in the view model's scope, so it lasts as long as vmStream, not this
        // activity; each value goes to a fresh StreamStateCollector.
        vmStream.viewModelScope.launch {
            vmStream
                .watchStream
                .collect {
                    StreamStateCollector(
                        this@MainActivity
                    ).emit(it)
                }
        }
    }

    /**
     * Expects a body shaped {"header":{"error":{"message":...}}}; a null body shows a dialog with
     * an empty message, while a body missing those keys throws, so only the stack trace is
     * printed.
     */
    internal fun handleWatchStreamError(errorBody: String?) {
        try {
            var message: String? = null
            errorBody?.let {
                message = JSONObject(it)
                    .getJSONObject(
                        "header"
                    )
                    .getJSONObject("error")
                    .getString("message")
            }
            if (message.isNullOrEmpty())
                message = ""
            showDialog(getString(R.string.app_name), message!!) { }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Packs the stream data into a bundle for liveStreamActivity; a null data gives the text
     * "null" for channelId, publisher and agoraUid, and relayedUsers carries the whole response as
     * JSON.
     */
    internal fun handleWatchStreamResult(
        data: StreamDataResponse?,
        agoraUid: Int?,
        uuid: String?,
        image: String?,
        username: String?
    ) {
        val bundle = Bundle()
        bundle.putBoolean("type", false)
        bundle.putString("rtcToken", data?.rtcToken)
        bundle.putString("channelName", data?.channelName)
        bundle.putString("channelId", "${data?.channelId}")
        bundle.putString("mainPublisherUuid", "${data?.mainPublisherUuid}")
        bundle.putString("agoraUid", "${data?.agoraUid}")
        bundle.putString("streamGiftUser", "$agoraUid")
        bundle.putString("userUuid", uuid)
        bundle.putString("image", image)
        bundle.putInt("subscribeCount", 0)
        bundle.putString("username", username)
        bundle.putInt("heartbeatIntervalInSecs", data?.heartbeatIntervalInSecs ?: 0)
        val str = Gson().toJson(data)
        bundle.putBoolean("multiStream", data?.multiStream ?: false)
        bundle.putString("relayedUsers", str)
        // Navigation uses the companion's activity, so nothing opens while it is null.
        activity?.let { Navigation.findNavController(it, R.id.nav_host_fragment).navigate(R.id.liveStreamActivity, bundle) }
    }

    private fun showNudityError() {
        // The Next button only closes the sheet.
        bindingNudityError?.let {
            it.btnNext?.setOnClickListener {
                dialogNudityError?.dismiss()
            }
        }
        dialogNudityError?.show()
    }

    private fun checkBottomstate(){
        if (lockState){
            binding.btmNavigation.visibility = View.GONE
        }
    }

    /**
     * Logs bottom_bar_action with device id, OS release, a fixed app version string, the user id
     * or an empty string, and the tab label.
     */
    fun firebaseBarAction(action: String) {
        val bundle = Bundle()
        var android_id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val str = Build.VERSION.RELEASE
        var oldVersion = "4.5.408"

        val userInfo = userManager.currentUser
        var userId = ""
        if (userInfo != null) {
            userId = userInfo?.info?.id ?: ""

        }



        bundle.putString("device_id",android_id)
        bundle.putString("device_version",str)
        bundle.putString("app_version",oldVersion)
        bundle.putString("user_id",userId)
        bundle.putString("clicked_submenu", action);
        firebaseAnalytics?.logEvent("bottom_bar_action",bundle)

    }


    /**
     * The cached stream fields are always cleared; sockets are torn down only when this instance
     * is still the companion's activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        agoraUid = null
        image = null
        username = null
        uuid = null
        if (activity === this) {
            // The main socket loses every listener and is disconnected; the chat socket only loses
            // its notification and showModal handlers and stays connected.
            socketManager?.socket?.off()
            socketManager?.socket?.disconnect()
            socketManager = null
            newSocketManager?.socket?.off("notification")
            newSocketManager?.socket?.off("showModal")
            // False lets the next socketConnect rebuild the main socket.
            socketConnected = false
        }
        if (mActivity === this) mActivity = null
    }

    private fun observeCampaignManager(){
        // A control result with is_control true opens the rating dialog for its feedback id, then
        // the result is cleared.
        sharedViewModel.feedbacksControlResponse.observe(this) {
            if (it != null) {
                if (it.body?.is_control == true) {
                    it.body?.feedback_id?.let { it1 -> showRatingDialog(it1) }
                    sharedViewModel.feedbacksControlResponse.postValue(null)
                }
            }
        }
    }

    /**
     * Ratings are sent 2000 ms after the last change, so quick taps send only the final values.
     */
    fun showRatingDialog(callId: Int) {
        callIdCache = callId
        quality = 0
        enjoyed = 0
        dialog = Dialog(this);
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog?.setCancelable(true);
        dialog?.setContentView(R.layout.dialog_rating);
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        dialog?.findViewById<ImageView>(R.id.ivCancel)?.setOnClickListener {
            dialog?.dismiss()
            // Closing without rating also clears the pending call id.
            checkRatingWithCallId = 0
        }

        dialog?.findViewById<RatingBar>(R.id.rbVideoQuality)
            ?.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if (fromUser) {
                quality = rating.toInt()
                // Clears the pending post before scheduling a new one; this drops every callback
                // on mHandler.
                mHandler.removeCallbacksAndMessages(null)
                mHandler.postDelayed({
                    postFeedbackIfReady()
                }, 2000)
            }
        }
        dialog?.findViewById<RatingBar>(R.id.rbEnjoy)
            ?.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if (fromUser) {
                enjoyed = rating.toInt()
                mHandler.removeCallbacksAndMessages(null)
                mHandler.postDelayed({
                    postFeedbackIfReady()
                }, 2000)
            }
        }
        dialog?.window?.setGravity(Gravity.BOTTOM);
        dialog?.show()
    }

    /**
     * Posts whatever is rated so far. Example: quality 4 alone sends call_quality 4 and keeps the
     * dialog; adding enjoyed 5 later sends 4 and 5 and closes it, so feedback is posted twice for
     * that call.
     */
    private fun postFeedbackIfReady() {
        if (quality == 0 && enjoyed == 0) return
        val request = FeedbacksRequest()
        if (quality != 0)
            request.call_quality = quality
        if (enjoyed != 0)
            request.content_quality = enjoyed
        if (quality > 0 || enjoyed > 0)
            sharedViewModel.feedback(request, callIdCache.toString())
        if (quality != 0 && enjoyed != 0) {
            dialog?.dismiss()
            checkRatingWithCallId = 0
        }
    }

    /**
     * Shows the small in-call banner: label from the request type, caller photo, name and ring
     * once the lookup returns, and accept or deny actions; the banner appears before the caller
     * info arrives.
     */
    fun minimalInCallDialog(socketCallRequest: SocketCallRequest) {
        App.minimalIncallD = binding.llIncall
        App.minimalIncallD?.let {
            it.notShow()
        }
        val callerId = socketCallRequest.agoraCall?.callerId ?: ""
        when(socketCallRequest.type){
            "RANDOM_VIDEO_CALL_REQUEST" -> binding.tvType.text = "Random Arama"
            "APP_VIDEO_CALL_REQUEST" -> binding.tvType.text = "Video Arama"
            else -> binding.tvType.text = "Sesli Arama"
        }
        // Holder the accept handler reads later; it stays null until the caller lookup returns.
        val callerInfo: Ref.ObjectRef<Info?> = Ref.ObjectRef()
        sharedViewModel.userInfo(callerId) { it ->
            runOnUiThread {
                callerInfo.element = it.info
                try {
                    Glide.with(this@MainActivity).load(callerInfo.element!!.profile!!.image)
                        .into(binding.callerProfileIv)
                }catch (e: Exception){
                    e.printStackTrace()
                }
                binding.callerUsernameTv.text = it.info?.userName

                runOnUiThread {
                    miniIncallMedia = MediaPlayer.create(this@MainActivity, R.raw.ring_ring)
                    miniIncallMedia?.isLooping = false
                    miniIncallMedia?.start()
                }
            }

        }

        binding.ivAccept.setOnClickListener {
            val acceptCall = InAppCallHeartbeatRequest()
            acceptCall.callId = socketCallRequest.agoraCall?.callId
            acceptCall.status = 6
            // On success the video call destination opens with the request's token, channel,
            // caller and duration; the failure callback does nothing.
            voiceChatViewModel.inAppCallHeartbeat(
                    acceptCall,
                    {
                        activity?.let {
                            var bundle = Bundle()
                            bundle.putBoolean("type", false)
                            bundle.putString("rtcToken",socketCallRequest.agoraCall?.agoraToken)
                            bundle.putString("channelName",socketCallRequest.agoraCall?.agoraChannelName)
                            bundle.putString("peerId",socketCallRequest.agoraCall?.callerId)
                            bundle.putString("agoraUid",sharedViewModel.currentAgoraUid.toString())
                            bundle.putString("streamGiftUser", "" + 0)
                            bundle.putString("userUuid", uuid)
                            bundle.putString("image", callerInfo.element?.profile?.image)
                            bundle.putString("callerId", socketCallRequest.agoraCall?.callerId)
                            bundle.putBoolean("isCallerListener", true)
                            bundle.putInt("expiredTime", socketCallRequest.agoraCall?.callDurationInMinutes ?: 0)
                            // A missing call id becomes "1".
                            bundle.putString("callId", "${socketCallRequest.agoraCall?.callId ?: 1}")
                            bundle.putString(VOICE_CALL, VOICE_CALL)
                            bundle.putString("type", "RECEIVE_VIDEO_CALL")
                            bundle.putString("bottomText",socketCallRequest.agoraCall?.callDurationInMinutes.toString())
                            Navigation.findNavController(it, R.id.nav_host_fragment).navigate(R.id.action_mainActivity_to_videoCallActivity, bundle)
                            if (socketCallRequest.type == "APP_CALL_REQUEST") {
                                binding.tvType.text = "Sesli Arama"
                                firebaseBarAction("Voice")
                            } else {
                                firebaseBarAction("Video")
                            }
                        }

                    },
                    {
                    })

            // The ring stops and the banner hides at once, without waiting for the heartbeat
            // reply.
            miniIncallMedia?.stop()
            binding.llIncall.visibility = View.GONE

        }
        binding.ivDeny.setOnClickListener {
            if (socketCallRequest.type == "APP_CALL_REQUEST") {
                val dispatchObject =  JSONObject()
                dispatchObject.put("Call Type", "Voice")
                mp?.track("Deny Call",dispatchObject)
            }
            else{
                val dispatchObject =  JSONObject()
                dispatchObject.put("Call Type", "Video")
                mp?.track("Deny Call",dispatchObject)
            }

            var request = DenyCallRequest()
            // A missing call id is sent as 1.
            request.callId = socketCallRequest.agoraCall?.callId?.toInt() ?: 1

            incallVm.deny(request)
            binding.llIncall.visibility = View.GONE
            miniIncallMedia?.stop()
        }
        // The ring stops after five seconds whatever the user does.
        Handler().postDelayed({
            miniIncallMedia?.stop()
        }, 5000)
        App.minimalIncallD?.let {
            it.show()
        }
    }

    /**
     * Posts a connect request when the chat manager or its socket is missing, reports
     * disconnected, or the main manager is missing, then reposts itself on mSocketHandler every 10
     * seconds.
     */
    private fun createReconnectRunnable(): Runnable = Runnable {
        val socketConnected = newSocketManager?.getSocket()?.connected()
        // A connect request is posted when there is no manager, no socket, no main socket
        // manager, or a socket reporting not connected. A connected socket just waits for the
        // next tick.
        if (newSocketManager == null || newSocketManager?.getSocket() == null || socketConnected==false || socketManager == null)
            incallVm.socketConnectRequest.postValue(true)

        // Reposts whatever mReconnectRunnable holds at that moment, which is the one
        // startReconnectLoop stored last.
        mSocketHandler.postDelayed(mReconnectRunnable, 10000)
    }

    private fun startReconnectLoop(){
        mReconnectRunnable = createReconnectRunnable()
        // The first tick runs on mHandler; later ticks run on mSocketHandler.
        mHandler.postDelayed(mReconnectRunnable, 10000)
    }

    private fun stopReconnectLoop(){
        // Both handlers are cleared, because the loop moves from one to the other after its first
        // tick.
        mHandler.removeCallbacks(mReconnectRunnable)
        // Later iterations are re-posted on mSocketHandler
        mSocketHandler.removeCallbacks(mReconnectRunnable)
    }

    /**
     * Shows the bottom bar on the main tabs and the four club, event, one-to-one and campaign
     * screens; video2Fragment, which onDestinationChanged shows with the bar, hides it here.
     */
    fun checkBottomNavState(){
        if(currentFragmentId == R.id.navigation_discover){
            binding.btmNavigation.visibility = View.VISIBLE

        }
        else if(currentFragmentId == R.id.navigation_video){
            Log.e(TAG, "checkBottomNavState: 1", )
            binding.btmNavigation.visibility = View.VISIBLE

        }
        else if(currentFragmentId == R.id.navigation_calls){
            binding.btmNavigation.visibility = View.VISIBLE

        }
        else if(currentFragmentId == R.id.navigation_messages){
            binding.btmNavigation.visibility = View.VISIBLE

        }
        else if(currentFragmentId == R.id.navigation_allStream){
            binding.btmNavigation.visibility = View.VISIBLE

        }
        else if(currentFragmentId == R.id.bohoClubFragment){
            binding.btmNavigation.visibility = View.VISIBLE
        }
        else if(currentFragmentId == R.id.eventFragment){
            binding.btmNavigation.visibility = View.VISIBLE
        }
        else if(currentFragmentId == R.id.oneToOneFragment){
            binding.btmNavigation.visibility = View.VISIBLE
        }
        else if(currentFragmentId == R.id.campaignsFragment){
            binding.btmNavigation.visibility = View.VISIBLE
        }
        else{
            binding.btmNavigation.visibility = View.GONE

        }
    }

    /**
     * super is not called, so the activity is not finished by back here.
     */
    override fun onBackPressed() {
        try {
            // Back does nothing on the register-info screen.
            if(currentFragmentId == R.id.registerUpdateInfoFragment){

            }
            else if(currentFragmentId == R.id.navigation_discover){
                // On discover, back sends the user to the home screen and leaves this activity
                // running.
                val intent = Intent()
                intent.setAction(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                startActivity(intent)
            }
            else
                navController?.popBackStack()
        }catch (e: Exception){
        }

    }

    /**
     * Runs on a background dispatcher; no network or no reachable probe sets socketConnected to
     * false and shows a toast on the main thread, while success changes nothing.
     */
    fun checkInternetConnection(context: Context) {
        Log.i("scascfas", "test")
        CoroutineScope(Dispatchers.IO).launch {
            val hasNetwork = isNetworkAvailable(context)
            // The probe is skipped when there is no network.
            val hasInternet = if (hasNetwork) isInternetReachable() else false

            if (!hasNetwork || !hasInternet) {
                setSocketConnected(false)
                CoroutineScope(Dispatchers.Main).launch {
                    checkInternetToast(context)
                }
            }
        }
    }


    /**
     * Only checks for an active network with the INTERNET capability; reachability is tested
     * separately.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }


    /**
     * Opens a TCP connection to the fixed probe address on port 53 with a 1500 ms timeout; any
     * exception, including a timeout, counts as unreachable, and use closes the socket.
     */
    private fun isInternetReachable(): Boolean {
        return try {
            java.net.Socket().use { socket ->
                socket.connect(InternetProbe.address("8.8.8.8", 53), 1500)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    fun randomCall(){
        val intent = Intent(this, NewRandomCallActivity::class.java)
        // Its result comes back to handleNewRandomCallResult.
        newRandomCallLauncher.launch(intent)
    }
    
    /**
     * Only RESULT_OK carries an action extra; call_success starts the call, market opens the
     * credit sheet, paywall opens the paywall, and other actions are ignored.
     */
    private fun handleNewRandomCallResult(result: androidx.activity.result.ActivityResult) {
        when (result.resultCode) {
            android.app.Activity.RESULT_OK -> {
                val action = result.data?.getStringExtra("action")
                when (action) {
                    "call_success" -> {
                        runOnUiThread {
                            try {
                                val callInfoJson = result.data?.getStringExtra("callInfo")
                                
                                if (callInfoJson != null) {
                                    try {
                                        // A malformed callInfo is logged and no call starts.
                                        val callInfo = Gson().fromJson(callInfoJson, RandomMatchCallInfo::class.java)
                                        Log.d("MainActivity", "Random call completed successfully with callInfo: ${callInfo.callId}")
                                        
                                        // Initialize call using existing logic
                                        callUserWithRandomCall(callInfo)
                                    } catch (e: Exception) {
                                        Log.e("MainActivity", "Error parsing callInfo: ${e.message}")
                                    }
                                } else {
                                    Log.d("MainActivity", "Random call completed successfully but no callInfo received")
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    "market" -> {
                        runOnUiThread {
                            Handler().postDelayed({
                                bottomMarketDialog(this@MainActivity,getString(R.string.text_no_kredi),"Bakiyeniz yetersizdir",null,"new-random-call")
                            }, 500)
                        }
                    }
                    "paywall" -> {
                        Log.d("MainActivity", "Paywall action received from NewRandomCallActivity")
                        val paywallInfoJson = result.data?.getStringExtra("paywallInfo")

                        runOnUiThread {
                            try {
                                // Step 1: Parse JSON response
                                val gson = com.google.gson.Gson()
                                // Products missing a name or type are dropped; for example [{name
                                // a, type null}, {name b, type x}] keeps only b. A missing
                                // event_uuid becomes "unknown_" plus the current millis.
                                val paywallInfo = gson.fromJson(paywallInfoJson, PaywallInfo::class.java)
                                
                                // Step 2: Parse PaywallInfo into ModalEvent
                                val modalEvent = ModalEvent(
                                    eventUuid = paywallInfo?.event_uuid ?: "unknown_${System.currentTimeMillis()}",
                                    products = paywallInfo?.products?.mapNotNull { productInfo ->
                                        val name = productInfo?.name
                                        val type = productInfo?.type
                                       
                                        if (name != null && type != null) {
                                            Product(name, ProductType.fromString(type))
                                        } else {
                                            null
                                        }
                                    } ?: emptyList(),
                                    show = ShowType.fromString(paywallInfo?.show ?: "UNKNOWN"),
                                    showType = ShowType.fromString(paywallInfo?.show_type ?: "UNKNOWN"),
                                    url = paywallInfo?.url ?: ""
                                )

                                // With no paywallInfo extra, paywallInfo is null here and this
                                // throws, so the outer catch logs it and no paywall opens.
                                PaywallViewFragment.source = paywallInfo.purchase_source ?: "dynamic_paywall"
                                // Log the mapped data for debugging
                                Log.d("MainActivity", "PaywallInfo mapped to ModalEvent:")
                                Log.d("MainActivity", "- eventUuid: ${modalEvent.eventUuid}")
                                Log.d("MainActivity", "- products count: ${modalEvent.products.size}")
                                Log.d("MainActivity", "- show: ${modalEvent.show}")
                                Log.d("MainActivity", "- showType: ${modalEvent.showType}")
                                Log.d("MainActivity", "- url: ${modalEvent.url}")
                                Log.i("a111", "1")
                                // Step 3: Show paywall fragment
                                val mainLooper = Looper.getMainLooper()
                                // One second later the VideoFragment sheet is closed and the
                                // paywall opens unless it is already current; the ack is then
                                // emitted twice on the chat socket.
                                Handler(mainLooper).postDelayed({
                                    try {
                                        val videoFragment = supportFragmentManager.findFragmentByTag("VideoFragment") as? BottomSheetDialogFragment
                                        videoFragment?.dismiss()
                                    }catch (e: Exception){
                                        e.printStackTrace()
                                        Log.e(TAG, "socketConnect: ${e.printStackTrace()}")
                                    }



                                    // Check current destination
                                    if (findNavController(R.id.nav_host_fragment).currentDestination?.id != R.id.paywallViewFragment) {
                                        runOnUiThread {
                                            // Set modal event in paywall view model
                                            paywallViewModel.setModalEvent(modalEvent)
                                            
                                            // Navigate to paywall view fragment using navController
                                            val navOptions = NavOptions.Builder()
                                                .setEnterAnim(R.anim.slide_in_right)
                                                .setExitAnim(R.anim.slide_out_left)
                                                .setPopEnterAnim(R.anim.slide_in_left)
                                                .setPopExitAnim(R.anim.slide_out_right)
                                                .build()

                                            try {
                                                val navHostFragment =
                                                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                                                navHostFragment.navController.navigate(R.id.paywallViewFragment, null, navOptions)
                                                
                                                // Step 4: Send SocketEventAck

                                                val ackJson = JSONObject().apply {
                                                    put("event_uuid", modalEvent.eventUuid)
                                                }

                                                val chatSocket = newSocketManager?.getSocket()

                                                chatSocket?.emit("eventAck", ackJson)

                                                chatSocket?.emit("eventAck", ackJson, Ack { args: Array<out Any> ->
                                                    val response = args[0] as JSONObject
                                                })
                                                
                                            }catch (e: Exception){
                                                e.printStackTrace()
                                                val instance = FirebaseCrashlytics.getInstance()
                                                val text = "Paywall:Açılamadı ${e.printStackTrace()}"
                                                instance.recordException(
                                                    Exception(text)
                                                )
                                            }
                                        }
                                    }
                                }, 1000)
                            } catch (e: Exception) {
                                Log.e("MainActivity", "Error parsing paywall info: ${e.message}")
                                e.printStackTrace()
                            }
                        }
                    }
                    "cancelled" -> {
                        Log.d("MainActivity", "Random call cancelled by user")
                    }
                    else -> {
                        // Unknown action from successful return
                    }
                }
            }
            android.app.Activity.RESULT_CANCELED -> {
                // User returned without selecting any action - do nothing
                Log.d("MainActivity", "NewRandomCallActivity was cancelled")
            }
        }
    }

    /**
     * Starts VideoChatActivity as the caller of a random call and tracks the start; heartbeat
     * defaults to 10, nudity check to 5 and uid to 0 when missing.
     */
    fun callUserWithRandomCall(callInfo: RandomMatchCallInfo) {
        // Activity yok edildiyse veya yok edilmekteyse işlem yapma
        if (isFinishing || isDestroyed) {
            return
        }
        
        runOnUiThread {
            val intent = Intent(this, VideoChatActivity::class.java).apply {
                val jsonObject = JSONObject()
                jsonObject.put("Call Type","Video")
                jsonObject.put("Source","Random Call")
                mp?.track("Start Random Video Call",jsonObject)
                putExtra("callType", "random")
                putExtra("isIamCaller", true)
                putExtra("isIncoming", false)
                putExtra("token", callInfo.token)
                putExtra("heartbeatInterval", callInfo.heartbeatInterval ?: 10)
                putExtra("nudityCheckIntervalInSecs", callInfo.nudityCheckIntervalInSecs ?: 5)
                putExtra("heartbeatTimeoutCount", callInfo.heartbeatTimeoutCount)
                putExtra("channelName", callInfo.channelName)
                putExtra("uid", callInfo.uid ?: 0)
                putExtra("type", "APP_VIDEO_CALL_REQUEST")
                putExtra("callId", callInfo.callId.toString())
            }
            // Its result goes to handleRandomVideoChatResult.
            randomVideoChatLauncher.launch(intent)
        }
    }
    
    private fun handleRandomVideoChatResult(result: ActivityResult) {
        Log.d("MainActivity", "handleRandomVideoChatResult called with resultCode: ${result.resultCode}")
        Log.d("MainActivity", "RESULT_CALL_NOT_ANSWERED = 1001")
        Log.d("MainActivity", "RESULT_CALL_ENDED_NORMALLY = 1002")
        
        // Result 1001, logged as not answered, restarts the random matcher 100 ms later; 1002 and
        // cancel only log.
        when (result.resultCode) {
            RESULT_CANCELED -> {
                Log.d("MainActivity", "Random VideoChatActivity was cancelled")
            }
            1001 -> {
                Log.d("MainActivity", "Random video call was not answered, restarting NewRandomCallActivity")
                runOnUiThread {
                    Handler(Looper.getMainLooper()).postDelayed({
                        val intent = Intent(this, NewRandomCallActivity::class.java)
                        newRandomCallLauncher.launch(intent)
                    }, 100)
                }
            }
            1002 -> {
                Log.d("MainActivity", "Random video call ended normally")
            }
            else -> {
                Log.d("MainActivity", "Unknown result code: ${result.resultCode}")
            }
        }
    }

    /**
     * Short toast on the given context.
     */
    private fun showToast(message: String, context: Context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
