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

class MainActivity : BaseActivity(), NavController.OnDestinationChangedListener {

    private var badge: BadgeDrawable? = null
    var jobTimer: Job? = null
    private var jobsCampaign: Job? = null
    private lateinit var inAppNotificationAdapter: InAppNotificationAdapter
    lateinit var binding: ActivityMainBinding
    private var bindingNudityError: BottomNudityErrorBinding? = null
    private lateinit var mReconnectRunnable: Runnable
    private var enjoyed: Int = 0
    private var callIdCache: Int = 0
    private var quality: Int = 0
    private var lock = false
    private var lockState = false

    // View
    private var currentFragmentId: Int? = null

    private lateinit var navController: NavController

    private var dialog: Dialog? = null
    private var dialogMessage: Dialog? = null
    private var dialogNudityError: BottomSheetDialog? = null
    private var camerDialog: AlertDialog? = null
    private var camerSettingsBuilder: AlertDialog.Builder? = null

    private var xDelta = 0
    private var yDelta = 0

    private val loadingStateUtil: LoadingStateUtil by inject()
    private val campaign: CampaignViewModel by viewModel()
    private val paywallViewModel: PaywallViewViewModel by viewModel()
    private var isShowRandom: Boolean = true
    val discoveryVm: DiscoverViewModel by viewModel()
    private val voiceChatViewModel: VoiceChatViewModel by viewModel()
    val userManager: UserManager by inject()
    private val tokenUtil: TokenUtil by inject()
    val messagesViewModel: MessagesViewModel by inject()
    val vm: UserProfileViewModel by viewModel()
    val callUtil: CallUtil by inject()
    /**
     * Queued connection actions; isConnecting marks whether a connection attempt is already in
     * progress.
     */
    private val connectionQueue = LinkedBlockingQueue<() -> Unit>()
    private val isConnecting = AtomicBoolean(false)
    private val incallVm: IncomingCallViewModel by viewModel()
    private val mainViewModel: MainViewModel by viewModel()
    private val sharedCampaignViewModel: SharedCampaignViewModel by viewModel()

    /**
     * Launchers are registered in the field initializers, which run before the activity reaches
     * STARTED, as registerForActivityResult requires. Moving the registration into a click handler
     * would throw.
     */
    private val newRandomCallLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleNewRandomCallResult(result)
        }
    private val randomVideoChatLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleRandomVideoChatResult(result)
        }

    /**
     * Timer coroutines run on the main dispatcher unless this field is reassigned.
     */
    private var timerContext: CoroutineContext = Dispatchers.Main

    // Tracks whether the app process is in the foreground
    private val lifecycleEventObserver = LifecycleEventObserver { _, event ->
        when (event) {
            // ON_START and ON_STOP from ProcessLifecycleOwner come when the first activity starts
            // and, after a short delay, when the last one stops.
            Lifecycle.Event.ON_START -> isActivityOn = true
            Lifecycle.Event.ON_STOP -> isActivityOn = false
            else -> {}
        }
    }

    private val mHandler = Handler()
    private val mSocketHandler = Handler()

    companion object {

        // Static reference to the activity instance. It is set again each time onCreate runs, so
        // it points to the newest instance.
        private var mActivity: FragmentActivity? = null

        // Dialogs

        private var dialogUsers: BottomSheetDialog? = null

        // RecyclerView extras

        private var dataBackUp: java.util.ArrayList<NotificationResponse> = arrayListOf()
        // Shared across instances through the companion object, so the list outlives a recreation
        // of the activity.
        var data: java.util.ArrayList<NotificationResponse> = arrayListOf()

        // Calls
        private var isOpenedApp = false
        private var isStillRandom: Boolean = false
        private var isBack = false
        private var isWomanInRandom: Boolean = false

        // Empty Video stream
        private var openNudityDialog = false

        // Random Chat
        private var isFreeRandom: Boolean = false
        private var isFreeRandomMarket: Boolean = false
        private var notificationPermissionShowed = false
        private var isLandingSubsShowed = false
        private var isMarketScreenOpened = false

        // Ids
        private var uuid: String? = null

        private var registerTokenUpdated = false
        private var pushActionUser: String? = null
        private var pushType: String? = null
        private var image: String? = null
        private var username: String? = null

        private var success = true
        private var loginStatus = false


        // Starts true so that code running before the first process ON_START treats the app as
        // being in the foreground.
        var isActivityOn: Boolean = true
        private var socketManager: SocketManager? = null
        private var checkRatingWithCallId = 0
        var userInEyes = false
        var videoSwipeAnimationShowed = false
        var agoraUid: Int? = null
        // Also set in onCreate. It is read right after being set to build the nudity error bottom
        // sheet.
        private var activity: MainActivity? = null

        var checkVideoCall517Error = false
        private var countryListString = ""
        private var countryListStringWithGlobal = ""

        private var packages = ArrayList<Package>()


        // Sockets
        private var newSocketManager: ChatSocketManager? = null
        private var socketConnected: Boolean? = false
        private var socket: Boolean? = false
        private var socketStatus: String? = null
        private var offerDone = false

        var navigateData: Uri? = null
        var navigatePath: String = ""

        private var miniIncallMedia: MediaPlayer? = null
        private var mp: MixpanelAPI? = null
        private var disconectLock = false
        var isOpenedSucces = false
        private var buyedBanner: Boolean? = null
        private var dataCampaign: Body? = null
        private var custom = false
        private var firebaseAnalytics: FirebaseAnalytics? = null

    }

    /**
     * Collects campaignBuy for as long as the activity's lifecycleScope lives. Emitted values are
     * not used.
     */
    private fun isCampaignBuyedCollect() {
        lifecycleScope.launch {
            sharedCampaignViewModel.campaignBuy.collect {
            }
        }
    }

    /**
     * Every branch calls startLiveStream(), so freeCallUser and App.android_streaming_on do not
     * change what happens. Any exception is swallowed.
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

        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // ANDROID_ID is read once per creation and stored on App. A failed lookup leaves
        // App.deviceId as it was.
        try {
            val android_id: String = Settings.Secure.getString(
                contentResolver, Settings.Secure.ANDROID_ID
            )
            App.deviceId = android_id
        } catch (e: Exception) {

        }
        binding.ivWomanInRandom.isVisible = false

        navigationDestinationSettings()
        setupBottomNavigationMenu()
        keyboardListener()
        createReconnectRunnable()

        // listeners() only runs on Android Q (API 29) and above; on older releases it is skipped
        // completely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listeners()
        }

        setBottomNav()

        oneSignal()

        settingsViewModel.countryList()

        mActivity = this

        // The tag holds Unix epoch seconds. For example, 1,700,000,000,000 ms is sent as the
        // string "1700000000".
        OneSignal.sendTag(
            "last_login_time",
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString()
        )
        activity = this

        // The token callback runs asynchronously. If the task fails, any token stored earlier
        // stays in the preferences file named "_".
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result
            // A null result is skipped, so a stored FIREBASE_TOKEN is never overwritten with null.
            if (token != null) {
                this@MainActivity.getSharedPreferences("_", MODE_PRIVATE).edit()
                    .putString("FIREBASE_TOKEN", token).apply()
            }
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        updateOneSignalLoginStatus()
        // activity is set to this a few lines above, so the let block always runs here and the
        // dialog always gets created.
        dialogNudityError =
            activity?.let { BottomSheetDialog(it, R.style.AppBottomSheetDialogTheme) }
        // Inflated with a null parent and attachToParent false, because the root view is handed to
        // the bottom sheet by setContentView rather than to a view in this layout.
        bindingNudityError = DataBindingUtil.inflate(
            layoutInflater, R.layout.bottom_nudity_error, null, false
        )
        bindingNudityError?.root?.let { dialogNudityError?.setContentView(it) }

        observeCampaignManager()
        startFindCampaign()
        // Registered on the process lifecycle, not this activity's, so isActivityOn follows the
        // whole app going to the foreground or background. A switch between this activity and
        // another one in the app leaves it unchanged.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleEventObserver)
        isOpenedSucces = true

        // Tapping an item removes it from the adapter first, then follows every action URL in
        // order. With several actions, each navigate() call overwrites navigateData and
        // navigatePath, so the last action decides the final screen.
        inAppNotificationAdapter = InAppNotificationAdapter(arrayListOf()) { notificationItem ->
            inAppNotificationAdapter.removeItem(notificationItem)
            notificationItem.actions.forEach { action ->
                navigateData = Uri.parse(action.url)

                // Uri.parse does not return null, so the !! holds. path can be null for URIs with
                // no path, and toString() then gives the text "null".
                navigatePath = navigateData!!.path.toString()
                navigate()

            }
            // This is checked after removeItem, so the list is hidden when exactly one entry is
            // still counted in data.
            if (data.size == 1) {
                binding.customRcv.notShow()
            }

        }

        // The list starts hidden. It is shown only when in-app notifications arrive.
        binding.customRcv.notShow()
        ItemTouchHelper(itemTouchHelperCallback).apply {
            attachToRecyclerView(binding.customRcv)
        }

        navigate(true)

        startLiveStream()
        binding.ivStartNewStream.notShow()
        observeStream()

        isCampaignBuyedCollect()

        checkIsFace()
        observeCampaignManagers()
    }

    private val itemTouchHelperCallback =
        object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT) {
            override fun onMove(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Reordering is disabled, so a move is never accepted.
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // viewHolder.position can be NO_POSITION (-1) while the adapter is being updated,
                // so deleteItemAt gets the raw value as it is.
                inAppNotificationAdapter.deleteItemAt(viewHolder.position)
                // Uses the same size check as the tap handler, so a swipe and a tap hide the list
                // under the same condition.
                if (data.size == 1) {
                    binding.customRcv.notShow()
                }

            }
        }
}
