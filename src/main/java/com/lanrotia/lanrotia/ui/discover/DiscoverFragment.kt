/*
 * Drives the discovery screen: a two-column grid of users whose first page of 24 is fetched per
 * tab, a moments feed, a three-step flow for posting a photo or video moment, and entry points
 * into streams, voice rooms and profiles. A tab selection calls callSearch or nearBySearch, which
 * starts a view-model request and attaches a LiveData observer; depending on the shared scroll
 * flag, that observer either replaces the grid or appends a page. The binding is inflated once and
 * reused across view recreations, while listeners, observers and flow collectors are attached
 * again on every onCreateView and onViewCreated pass. Companion fields hold tab, filter, region
 * and stream state that outlive any single instance.
 */
package com.lanrotia.lanrotia.ui.discover

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.billing.BillingViewModel
import com.lanrotia.lanrotia.data.requests.CallInfoRequest
import com.lanrotia.lanrotia.data.requests.SearchUsersRequest
import com.lanrotia.lanrotia.data.requests.filter.FilterRequest
import com.lanrotia.lanrotia.data.response.CountDownModel
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.data.response.PackagesResponse
import com.lanrotia.lanrotia.data.response.PostsResponse
import com.lanrotia.lanrotia.data.response.SearchResponse
import com.lanrotia.lanrotia.data.response.User
import com.lanrotia.lanrotia.data.response.livestream.StreamResponse
import com.lanrotia.lanrotia.databinding.FragmentDiscoverBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.base.SettingsViewModel
import com.lanrotia.lanrotia.ui.chatdetail.ChatDetailFragment
import com.lanrotia.lanrotia.ui.filter.FilterFragment
import com.lanrotia.lanrotia.ui.livestream.allstream.AllStreamViewModel
import com.lanrotia.lanrotia.ui.livestream.allstream.StreamInfo
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.profile.UserProfileActivity
import com.lanrotia.lanrotia.ui.userProfile.UserProfileFragment
import com.lanrotia.lanrotia.ui.video.FullScrenActivity
import com.lanrotia.lanrotia.ui.voiceroom.util.MicDialogParams
import com.lanrotia.lanrotia.ui.voiceroom.util.MicrophonePermissionManager
import com.lanrotia.lanrotia.util.Badge.BadgeFactory
import com.lanrotia.lanrotia.util.Badge.BadgeView
import com.lanrotia.lanrotia.util.StreamManager
import com.lanrotia.lanrotia.util.UserManager
import com.lanrotia.lanrotia.util.dialogextensions.setDiscoveryFilter
import com.lanrotia.lanrotia.util.findNavControllerSafely
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.notification.DialogParams
import com.lanrotia.lanrotia.util.notification.PermissionManager
import com.lanrotia.lanrotia.util.notification.PermissionType
import com.lanrotia.lanrotia.util.show
import com.lanrotia.lanrotia.util.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.OneSignal
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The lifecycle order matters here. onCreateView runs notification and push handling and inflates
 * or reuses the binding. onViewCreated then restores the tab, builds the StreamManager and starts
 * the flow collectors. onDestroyView clears purchase state, stream state and animations before
 * calling super.
 */
class DiscoverFragment : BaseFragment() {

    /**
     * Asks for POST_NOTIFICATIONS. onViewCreated makes the request only while
     * MainActivity.notificationPermissionShowed is false and then sets that flag, so other
     * instances in the same activity do not ask again. The granted and denied results go to action
     * objects that hold this fragment, and the dialog parameters supply the texts for the prompt
     * that leads to settings.
     */
    private val permissionsManager = PermissionManager(
        fragment = this,
        permissions = arrayOf(
            Manifest.permission.POST_NOTIFICATIONS
        ),
        permissionType = PermissionType.NOTIFICATION,
        onPermissionGranted = PermissionGrantedAction(this),
        onPermissionDenied = PermissionDeniedAction(this),
        dialogParams = DialogParams(
            dialogTheme = R.style.NoTitleDialogTheme,
            dialogTitle = R.string.app_name,
            dialogMsg = R.string.text_notf_permission_title,
            dialogNegativeButton = R.string.text_cancel,
            dialogPositiveButton = R.string.text_show_settings
        )
    )
    /**
     * Only the denied action is fixed here. The granted action is passed with each request, so the
     * search adapter's voice-room click supplies a ListenVoiceStreamAction that carries the tapped
     * item.
     */
    private val permissionsMicManager = MicrophonePermissionManager(
        fragment = this,
        dialogParams = MicDialogParams(
            dialogTheme = R.style.NoTitleDialogTheme,
            dialogTitle = R.string.app_name,
            dialogMsg = R.string.text_call_permission_error,
            dialogNegativeButton = R.string.text_cancel,
            dialogPositiveButton = R.string.text_show_settings
        ),
        onPermissionDenied = MicPermissionDeniedAction(this)
    )
    /**
     * Kotlin runs property initializers and init blocks in the order they appear. This lateinit
     * delegate is assigned only when the init block below runs, so no initializer above that block
     * may read vm.
     */
    private lateinit var vmDelegate: Lazy<DiscoverViewModel>
    val vm: DiscoverViewModel get() = vmDelegate.value

    private lateinit var  userManagerDelegate: Lazy<UserManager>
    private val userManager: UserManager get() = userManagerDelegate.value

    private lateinit var stVmDelegate: Lazy<SettingsViewModel>
    val stVm: SettingsViewModel get() = stVmDelegate.value

    /**
     * viewModel and viewModels are resolved by two different providers. The search adapter click,
     * clearAllStates and the retry in handleWatchStreamError go through viewModel. The
     * watchCheckStream and watchStream flows are collected from viewModels. Whether the two
     * resolve to the same instance depends on those providers.
     */
    private lateinit var viewModelDelegate: Lazy<AllStreamViewModel>
    val viewModel: AllStreamViewModel get() = viewModelDelegate.value

    // Billing
    private lateinit var billingVmDelegate: Lazy<BillingViewModel>
    val billingVm: BillingViewModel get() = billingVmDelegate.value

    private lateinit var viewModelsDelegate: Lazy<AllStreamViewModel>
    val viewModels: AllStreamViewModel get() = viewModelsDelegate.value

    // The delegates above are assigned once, when the fragment is constructed, from the providers
    // in this package; each resolves its object from Koin on first read.
    init {
        vmDelegate = lazy { DiscoverViewModelProvider(this, null, null).invoke() as DiscoverViewModel }
        userManagerDelegate = lazy(UserManagerProvider(this, null, null))
        stVmDelegate = lazy { SettingsViewModelProvider(this, null, null).invoke() as SettingsViewModel }
        viewModelDelegate = lazy { DiscoverAllStreamViewModelProvider(this, null, null).invoke() as AllStreamViewModel }
        billingVmDelegate = lazy { DiscoverBillingViewModelProvider(this, null, null).invoke() as BillingViewModel }
        viewModelsDelegate = lazy { DiscoverAllStreamViewModelProvider2(this, null, null).invoke() as AllStreamViewModel }
    }

    /**
     * Its userName is set to an empty string on every tab selection so that no earlier name filter
     * carries over.
     */
    val searchUserRequest: SearchUsersRequest = SearchUsersRequest()
    /**
     * Receives the user and device keys written by setCustomKeyFirebase on each view creation.
     */
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    /**
     * Each entry is passed to Color.parseColor for the rain drops. An entry that is not a valid
     * colour string makes parseColor throw IllegalArgumentException, which the catch in
     * createRainDropForBoho swallows, so that drop is simply not added.
     */
    val rainColors = listOf("#9D4EDD", "#7209B7", "#480CA8", "#B5451B", "#C44536", "#2A9D8F", "#E76F51", "#F4A261", "#9B59B6", "#3498DB", "#E91E63", "#FF9800")

    /**
     * This field is never set back to null in this class, so after the first inflation
     * onCreateView returns the same view tree again. Adapters and scroll listeners set up by
     * load() stay attached to it.
     */
    var binding: FragmentDiscoverBinding? = null

    var animated = false

    /**
     * The three share-step dialogs are kept as fields so that the activity-result callbacks can
     * dismiss the earlier steps once step two opens.
     */
    var dialogShare: Dialog? = null
    var dialogShareOne: Dialog? = null
    var dialogShareTwo: Dialog? = null

    /**
     * This is an instance flag, so the OneSignal tags are sent once per fragment instance, not
     * once per app run. A new DiscoverFragment sends them again.
     */
    private var firstSentCreditEvent: Boolean = false
    /**
     * Reset to 0 whenever the grid restarts from the first page, that is on every tab selection
     * and on swipe refresh.
     */
    var lascount = 0
    /**
     * Assigned in initMomentAdapter, which load() calls only on the first inflation. The
     * postsResponse observer in listeners() uses it, and this is valid because listeners() runs
     * after load() in that same pass.
     */
    private lateinit var momentAdapter: MomentAdapter
    private var tabPage = 0

    // Observers
    private var forYouResponseObserver: Observer<SearchResponse>? = null
    /**
     * The list observers are stored so that removeObservers can detach the current one before
     * callSearch attaches the next. This way at most one of them feeds the grid at a time.
     */
    private var newResponseObserver: Observer<SearchResponse>? = null
    private var popularResponseObserver1: Observer<SearchResponse>? = null
    /**
     * This field is removed from popularResponse in removeObservers but never assigned in this
     * class.
     */
    var popularResponseObserver2: Observer<SearchResponse>? = null

    /**
     * Set when the heartbeat starts and kept true by onPause, so that onResume knows to resume
     * rather than restart. Cleared by cleanupEffectsOnly and onDestroyView.
     */
    private var isAnimationRunning = false
    // Boho Club animasyon değişkenleri
    private var heartbeatAnimator: AnimatorSet? = null
    /**
     * The rain animators repeat forever, so they never end on their own. Each one is added here so
     * that cleanupEffectsOnly can cancel all of them and empty the list.
     */
    private var rainAnimators: MutableList<ObjectAnimator> = mutableListOf()
    /**
     * Bound to the main looper. onDestroyView removes every runnable still pending on this
     * handler, but not runnables posted through the separate Handler() instances created elsewhere
     * in this class.
     */
    private var effectsHandler = Handler(Looper.getMainLooper())

    /**
     * Stays null until onViewCreated builds it, so the adapter's stream click, which uses ?. on
     * it, does nothing before then. Reset in onDestroyView.
     */
    var streamManager: StreamManager? = null

    /**
     * Holds the current badge so the notification observer can unbind it before binding a new
     * count or when the count falls to zero.
     */
    private var notificationBadgetView: BadgeView? = null

    // built on first use: MainActivity.activity is set only after the start screen is chosen
    val searchAdapter by lazy { SearchAdapter(
        userList = arrayListOf(),
        { info ->

            if (info.streamInfo != null) {
                // A stream item first copies its data into the shared streamInfo and then hands
                // the click to StreamManager. The manager decides whether and how to open the
                // stream.
                streamInfo.updateDiscoveryStream(info)
                streamManager?.handleStreamClick(info, viewModel)
            } else if (info.voiceRoomInfo != null) {
                // The voice room is not a stream for purchase purposes. observeValidate reads
                // isStream to decide whether to show its success dialog.
                streamInfo.isStream = false
                // The voice room is only joined from the granted callback, so nothing happens
                // while the microphone permission is denied.
                permissionsMicManager.requestMicrophonePermission(ListenVoiceStreamAction(this, info))
            } else {
                streamInfo.isStream = false
                activity?.let {
                    // The tapped user is placed in this static field just before navigating, so it
                    // holds that user when the profile destination opens.
                    UserProfileFragment.user = info
                    Navigation.findNavController(
                        it, R.id.nav_host_fragment
                    ).navigate(R.id.userProfileFragment)
                }
            }
        },
        { info,toalMin,callingCoin ->
            callUser(info, toalMin, CallInfoRequest(when(binding?.tabLayout?.selectedTabPosition){
                // The call source follows the selected tab, and the labels do not follow the tab
                // order. For example, tab 2 gives "home_list_4" and tab 3 gives "home_list_3". A
                // missing tab layout (null) or no selection (-1) falls through to "home_list".
                0->"home_list_1"
                1->"home_list_2"
                2->"home_list_4"
                3->"home_list_3"
                else->"home_list"
            },callingCoin))

        },
        MainActivity.activity as BaseActivity
    ) }

    /**
     * Handles a picked video. Only RESULT_OK with a URI that getPath can resolve reaches the
     * checks. In every other case, including a null path, the callback ends silently with no
     * dialog.
     */
    var videoLauncherIntent = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedImageUri: Uri? = result.data?.data
            if (selectedImageUri != null) {
                val videoPath = getPath(selectedImageUri)
                if (videoPath != null) {
                    val file = File(videoPath)
                    val fileSizeInBytes = file.length()
                    // Integer division drops the fraction. For example, 11,010,048 bytes /
                    // 1,048,576 = 10 (10.5 MB), so a file is rejected only once its whole-megabyte
                    // count exceeds App.MAX_FILE_SIZE_MB.
                    val fileSizeInMB: Long = fileSizeInBytes / (1024 * 1024)
                    val retriever = MediaMetadataRetriever()
                    retriever.setDataSource(context, selectedImageUri)
                    val timeStr =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    // The duration metadata is in milliseconds and is floored to whole seconds.
                    // For example, 20,999 ms gives 20. Missing metadata counts as 0 seconds and
                    // therefore always passes the duration check.
                    val videoDurationInSeconds = (timeStr?.toLong() ?: 0L) / 1000
                    retriever.release()
                    if (fileSizeInMB > App.MAX_FILE_SIZE_MB) {
                        showDialog(requireActivity().getString(R.string.app_name),getString(R.string.error_10mb_size)) {}
                    } else if (videoDurationInSeconds > App.MAX_VIDEO_DURATION_SECONDS) {
                        showDialog(requireActivity().getString(R.string.app_name),getString(R.string.error_20seconds)) {}
                    } else {
                        // Steps one and two are closed before step two opens, so only the preview
                        // dialog stays on screen.
                        dialogShare?.dismiss()
                        dialogShareOne?.dismiss()
                        openShare2Dialog(null, selectedImageUri)
                    }
                }
            }
        }
    }
    /**
     * Handles a picked or captured image. Any result code other than RESULT_OK, such as a cancel,
     * is ignored.
     */
    val startForProfileImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data

            if (resultCode == Activity.RESULT_OK) {
                //Image Uri will not be null for RESULT_OK
                val fileUri = data?.data!!
                dialogShare?.dismiss()
                dialogShareOne?.dismiss()
                openShare2Dialog(fileUri, null)
            }
        }

    /**
     * Each selection clears per-tab state and then starts the request for that tab. Position 0
     * loads discoveryNew, 1 discoveryPopular, 3 discoveryForYou, and 2 the nearby search by
     * region.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab) {
            // Cleared so that the first response for the new tab replaces the grid instead of
            // being appended to the previous tab's users.
            scroll = false
            binding?.layoutEmptyMoment?.visibility = View.GONE
            searchUserRequest.userName = ""
            tab.icon?.setVisible(true, true)
            binding?.llShare?.visibility = View.GONE
            lascount = 0
            when (tab.position) {
                0 -> {
                    selectedNearby = false
                    tab.setIcon(R.drawable.ic_new)
                    callSearch("New", 0, filterRequest)
                    binding?.nearbyLayout?.notShow()
                    binding?.layoutEmpty?.notShow()
                    selectedTabId = 0
                }
                1 -> {
                    selectedNearby = false
                    callSearch("Popular", 1, filterRequest)
                    binding?.nearbyLayout?.notShow()
                    binding?.layoutEmpty?.notShow()
                    selectedTabId = 1
                }
                2 -> {
                    // selectedTabId is set before the checks below, so the selectedTabId == 2
                    // tests inside this branch always hold.
                    selectedTabId = 2
                    binding?.layoutEmpty?.notShow()
                    // Clearing setState here is what makes onResume's tab-2 selection a single
                    // event after returning from the filter screen.
                    FilterFragment.setState = false
                    selectedNearby = true
                    tab.setIcon(R.drawable.ic_location_tab)
                    binding?.nearbyLayout?.show()
                    val list = arguments?.getStringArrayList("filtered")
                    val size = arguments?.getString("size")
                    val name = arguments?.getString("name")

                    // Without a "filtered" argument and without a saved dataList, there is nothing
                    // to search by, so the user is sent to the filter screen. With a saved
                    // dataList, the saved region name and count are shown and used instead.
                    if (list == null) {
                        if (dataList == null) {
                            activity?.let {
                                Navigation.findNavController(
                                    it, R.id.nav_host_fragment
                                ).navigate(R.id.filterFragment)
                            }
                        } else if (selectedTabId == 2) {
                            binding?.txtCountryFilter?.text = regionName.toString()
                            // The count is shown with a plus sign. For example, regionSize "3" is
                            // shown as "+3".
                            binding?.txtChangeFilterSize?.text = ("+$regionSize").toString()

                            nearBySearch(
                                FilterRequest(
                                    regionIds = dataList?.distinct()?.map { it.toInt() }
                                )
                            )
                        }
                    } else if (selectedTabId == 2) {
                        // The name and size labels come from the fragment arguments, but the
                        // search below is built from dataList, the same as in the branch above.
                        binding?.txtCountryFilter?.text = name.toString()
                        binding?.txtChangeFilterSize?.text = ("+$size").toString()
                        nearBySearch(
                            FilterRequest(
                                regionIds = dataList?.distinct()?.map { it.toInt() }
                            )
                        )
                    }
                }
                3 -> {
                    selectedNearby = false
                    callSearch("ForYou", 3, filterRequest)
                    binding?.nearbyLayout?.notShow()
                    selectedTabId = 3
                }
            }

        }

        // An unselected tab loses its icon. Only tabs 0 and 2 set an icon again when they are
        // selected.
        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.icon?.setVisible(false, true)
            tab.icon = null
        }

        // Left empty, so tapping the tab that is already selected neither refreshes nor reloads
        // the list.
        override fun onTabReselected(tab: TabLayout.Tab) {

        }
    }

    // State shared across fragment instances
    companion object {
        /**
         * The companion fields live for the whole process and are shared by every instance and by
         * other screens. They outlive both this view and this fragment.
         */
        var isBottomOpened: Boolean? = null
        // BaseActivity and MarketFragment name isBottomOpened by its Java accessor name; this
        // reads and writes the same field.
        var bottomOpened: Boolean?
            get() = isBottomOpened
            @JvmName("setBottomOpenedValue") set(value) { isBottomOpened = value }
        /**
         * Copied from App.checkOffer in each onViewCreated pass.
         */
        var blackFriday = false

        /**
         * The last selected tab. onViewCreated reads it to reselect that tab, and an unknown value
         * falls back to tab 1.
         */
        var selectedTabId = 0;
        /**
         * regionSize and regionName are only display text for the nearby header and are not sent
         * in any request.
         */
        var regionSize: String = ""
        var regionName: String = ""
        /**
         * Supplies the status, call type, gender and region ids for the New, Popular and ForYou
         * requests and for nearBySearch. It is not assigned in this class.
         */
        var filterRequest: FilterRequest? = null
        /**
         * Built by the discovery filter dialog and passed to callSearch as the request source for
         * tab 3.
         */
        var selectedFilter: FilterRequest? = null
        /**
         * Points at the DiscoverFragment that most recently ran onCreateView.
         */
        var fragment: BaseFragment? = null
        var campaignId: Int ?= null

        var selected = false

        /**
         * The saved region ids as strings. While it is null, selecting the nearby tab without
         * arguments opens the filter screen instead of searching.
         */
        var dataList: ArrayList<String>? = null

        /**
         * While true, a non-empty response is appended to the grid and the flag is then cleared.
         * An empty response in this state leaves both the list and the flag unchanged in
         * callSearch.
         */
        var scroll = false

        /**
         * Keeps the nearby header visible when onResume runs while tab 2 is active.
         */
        var selectedNearby = false

        var showedPendingUserDialog = false

        /**
         * When true, onViewCreated schedules a second package and product load one second later
         * and clears the flag, so the extra load happens once per true setting.
         */
        var firstSocketConnection = false

        var callSource: String ?= null

        /**
         * priceAmount, priceCurrencyCode and campaignId are set back to null in onDestroyView.
         */
        var priceAmount: Double ?= null

        var priceCurrencyCode: String ?= null
        var purchaseSource: String ?= null
        var quantity: String ?= null

        /**
         * A single StreamInfo shared with StreamManager and updated by adapter clicks. Its
         * isStream value also suppresses the purchase-history success dialog while a stream
         * purchase is in progress.
         */
        var streamInfo: StreamInfo = StreamInfo()

        var isLandingShowed :Boolean ? = null
    }

    /**
     * Order matters here. The tab listener is attached and the tab is restored before the
     * StreamManager is built, and the flow collectors that may use that manager start last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the first read of the lazy searchAdapter when load() did not already trigger it,
        // and it casts MainActivity.activity to BaseActivity. The adapter observes the activity's
        // lifecycle, not the view's.
        activity?.lifecycle?.addObserver(searchAdapter)
        // listeners(), which runs earlier in onCreateView, clears every tab listener. Adding the
        // listener here, after that clear, is what leaves it attached.
        selectedTab()

        animate()
        // Falls back to an empty string when no user or id is available.
        App.userId = vm.userManager.getCurrentUser()?.info?.id ?: ""
        sharedVm.getGifts()
        MainActivity.firebaseAnalytics?.setUserId(currentUser.getCurrentUser()?.info?.id)
        // onViewCreated already runs on the main thread, so runOnUiThread runs this block at once
        // rather than queuing it.
        requireActivity().runOnUiThread {
            (activity as MainActivity?)?.setConfig()
        }
        marketVm.getPackages(Locale.getDefault().language)
        if (firstSocketConnection){
            // The deprecated Handler() posts to the current, main, looper. If the view is
            // destroyed within the second, viewLifecycleOwner throws inside
            // getAllProductFromPlay's try block and the product lookup is skipped.
            Handler().postDelayed(Runnable {
                marketVm.getPackages(Locale.getDefault().language)
                getAllProductFromPlay()
            }, 1000)
            firstSocketConnection= false
        }
        if (!firstSentCreditEvent) {
            // Null credits become the text "null" through toString, and that text is mapped to
            // "0". For example, 150 credits are sent as "150", and no account is sent as "0".
            OneSignal.sendTag(
                "total_credit",
                vm.userManager.getCurrentUser()?.info?.account?.credits.toString().let {
                    if (it == "null") "0" else it
                }
            )
            OneSignal.sendTag("gender", vm.userManager.getCurrentUser()?.info?.profile?.gender)
            firstSentCreditEvent = true
            sharedVm.updateLang()
            (activity as MainActivity?)?.updateOneSignalLoginStatus()
        }


        // Any exception from the OPPO prompt is swallowed, so a failure there never stops the rest
        // of onViewCreated.
        try {
            if(Build.MANUFACTURER == "OPPO") {

                // The key starts at "0" and is set to "1" before the prompt opens, so the battery
                // prompt is offered at most once per install on these devices.
                if (requireActivity().getSharedPreferences("_", AppCompatActivity.MODE_PRIVATE).getString("OPPO","0") == "0")
                {
                    requireActivity().getSharedPreferences("_", AppCompatActivity.MODE_PRIVATE).edit().putString("OPPO","1").apply()

                    backgroundRunPermission {
                        val intent = Intent("android.intent.action.POWER_USAGE_SUMMARY")
                        // startActivity would throw ActivityNotFoundException when nothing handles
                        // the action, so the intent is resolved first.
                        if (requireActivity().packageManager.resolveActivity(
                                intent,
                                0
                            ) != null
                        ) {//Only open the battery usage screen if an activity handles it
                            startActivity(intent)
                        }
                    }
                }
            }
        } catch (e: Exception) {

        }


        // An activity started with isBack=true sends the user straight on to the random call wait
        // screen.
        if (requireActivity().intent.getBooleanExtra("isBack",false)){
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                .navigate(R.id.navigation_randomCallWait)
        }

        // TabLayout selects its first tab when the tabs are added, so selectTab on tab 0 reports a
        // reselection. onTabReselected does nothing, which is why case 0 starts its search
        // directly, and it does so without the saved filterRequest.
        when(selectedTabId){
            0 -> {
                callSearch("", 0)
                binding?.tabLayout?.selectTab(binding?.tabLayout?.getTabAt(0))
                binding?.layoutEmpty?.notShow()

            }
            1 -> {
                binding?.tabLayout?.selectTab(binding?.tabLayout?.getTabAt(1))
                binding?.layoutEmpty?.notShow()

            }
            2 -> {
                binding?.tabLayout?.selectTab(binding?.tabLayout?.getTabAt(2))
                binding?.layoutEmpty?.notShow()

            }
            3 -> {
                binding?.tabLayout?.selectTab(binding?.tabLayout?.getTabAt(3))
            }
            else -> {
                binding?.layoutEmpty?.notShow()
                // Any other stored id selects tab 1, whose listener loads the Popular list.
                binding?.tabLayout?.selectTab(binding?.tabLayout?.getTabAt(1))

            }
        }

        blackFriday = App.checkOffer
        sendBohoOneToOne()
        setCustomKeyFirebase()
        // notificationPermissionShowed is a MainActivity flag, so the notification request is made
        // once per activity and not on every return to this screen.
        if (!MainActivity.notificationPermissionShowed) {
            permissionsManager.requestPermissions()
            MainActivity.notificationPermissionShowed = true
        }

        binding?.llFav?.setOnClickListener {
            requireActivity().findNavController(R.id.nav_host_fragment)
                .navigate(R.id.favoritesFragment)

        }

        binding?.ivfilteredDialog?.setOnClickListener {
            // The callback's title is matched against three string resources. A title that matches
            // none of them leaves selectedFilter as it was, and the search still runs with that
            // earlier value.
            setDiscoveryFilter(selectedFilter) { (title, type) ->
                binding?.ivCategory?.visible()
                // All tabs are removed, so the tab listener plays no part in the search below. It
                // runs directly as searchType 3, which is discoveryForYou.
                binding?.tabLayout?.removeAllTabs()

                // callSearch copies only status, callType, gender and regionIds from the filter it
                // receives. Of the three choices, only the gender value reaches the request built
                // there.
                if (title == getString(R.string.filtered_profiles)) {
                    selectedFilter = FilterRequest(
                        selectedOrder = title,
                        gender = type
                    )
                    binding?.txtTitle?.text = getString(R.string.filtered_)
                } else if (title == getString(R.string.language_upper)) {
                    selectedFilter = FilterRequest(
                        selectedOrder = title,
                        lobbyStreaming = listOf(type)
                    )
                } else if (title == getString(R.string.interest)) {
                    selectedFilter = FilterRequest(
                        selectedOrder = title,
                        interestList = listOf(type)
                    )
                }

                selectedTabId = 3
                // The grid is cleared first, so old users do not stay visible while the filtered
                // request is pending.
                searchAdapter.updateUsers(listOf())
                callSearch("", selectedTabId, selectedFilter)
                selectedFilter?.selectedOrder = title
            }
        }

        // The manager is rebuilt on every view creation, using requireContext and requireActivity,
        // and onDestroyView resets it. Code that runs before this line sees either the previous
        // view's manager or null.
        streamManager = StreamManager(
            userManager,
            billingVm,
            sharedVm,
            streamInfo,
            fragment = this@DiscoverFragment,
            lifecycleScope,requireContext(), requireActivity()
        )

        // The three flow collectors below run in the view lifecycle scope, so they end with the
        // view and start again in the next onViewCreated.
        observeStreamChecks()
        observeNormalStream()
        collectBillingEvent()

        collectTheVoiceRoom()
    }

    /**
     * Each Success state navigates to the voice room. navigateToVoiceRoom then sets the flow back
     * to Empty, so a collector started for a later view does not see the same Success and navigate
     * again.
     */
    private fun collectTheVoiceRoom(){
        viewLifecycleOwner.lifecycleScope.launch {
            vm.watchStream.collect { state ->
                if (state is BaseListUiState.Success) {
                    navigateToVoiceRoom(state.data)
                }
            }
        }
    }

    fun navigateToVoiceRoom(data: StreamResponse){
        val bundle = Bundle()
        // Every value is passed as a string, so a null field arrives as the text "null". For
        // example, a body with no info gives mainStreamerName "null".
        bundle.putString("rtcToken", data.body.rtcToken.toString())
        bundle.putString("channelName", data.body.channelName)
        bundle.putString("agoraUid", data.body.agoraUid.toString())
        bundle.putString("channelId", data.body.channelId.toString())
        // The broadcaster role is passed as the string "2".
        bundle.putString("isBroadcaster", 2.toString())
        bundle.putString("heartbeatIntervalInSecs", data.body.heartbeatIntervalInSecs.toString())
        bundle.putString("nudityCheckIntervalInSecs", data.body.nudityCheckIntervalInSecs.toString())
        bundle.putString("relayedUsers", data.body.relayedUsers.toString())
        bundle.putString("multiStream", data.body.multiStream.toString())
        bundle.putString("mainPublisherUuid", data.body.mainPublisherUuid.toString())
        bundle.putString("privateRoom", data.body.privateRoom.toString())
        bundle.putString("prsInfo", data.body.prsInfo.toString())
        bundle.putString("premiumRoom", data.body.premiumRoom.toString())
        bundle.putString("mainStreamerName", data.body.info?.userName.toString())
        bundle.putString("mainStreamerUrl", data.body.info?.profile?.image.toString())
        bundle.putString("mainStreamerId", data.body.info?.identifier.toString())
        bundle.putString("mainStreamerUid", data.body.info?.id.toString())
        requireActivity().findNavController(R.id.nav_host_fragment)
            .navigate(R.id.voiceRoomFragment,
                bundle)
        // This reset happens after navigate has been called. Removing it would let the next
        // collection of watchStream replay the same room.
        vm._watchStream.value = BaseListUiState.Empty(true)
    }


    private fun setCustomKeyFirebase() {
        // toString on a missing user or field stores the text "null" as the key value.
        crashlytics.setCustomKey("userId", userManager.getCurrentUser()?.info?.id.toString())
        crashlytics.setCustomKey("userName", userManager.getCurrentUser()?.info?.userName.toString())
        crashlytics.setCustomKey("agoraUid", userManager.getCurrentUser()?.info?.agoraUid.toString())
        
        // Build.MODEL and Build.VERSION.RELEASE are platform types, so the elvis fallbacks cover a
        // null value reported by the device.
        crashlytics.setCustomKey("deviceModel", android.os.Build.MODEL ?: "Unknown")
        crashlytics.setCustomKey("androidVersion", android.os.Build.VERSION.RELEASE ?: "Unknown")
    }

    private fun observeStreamChecks() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle with no state argument follows the fragment's own lifecycle at
            // STARTED. Each check result is handed to StreamChecksCollector, and launchIn starts
            // the collection as a child of the enclosing view-scope coroutine.
            viewModels.watchCheckStream
                .flowWithLifecycle(lifecycle)
                .onEach(StreamChecksCollector(this@DiscoverFragment)::invoke)
                .launchIn(this)
        }
    }
    
    /**
     * For example, the body {"header":{"error":{"message":"Busy"}}} shows "Busy". A null body
     * shows an empty message. A body without that path makes getJSONObject throw, and the catch
     * means no dialog appears at all.
     */
    internal fun handleWatchStreamError(errorBody: String?) {
        try {
            val errorJson = errorBody?.let { JSONObject(it) }
            val errorMessage = errorJson?.getJSONObject("header")?.getJSONObject("error")?.getString("message")
            
            // Confirming the dialog reloads the full stream list through viewModel.
            showDialog(title = getString(R.string.app_name), text = "${errorMessage.orEmpty()}") {
                viewModel.getAllStream()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun observeNormalStream() {
        // Tied to the view lifecycle, so this collection stops when the view is destroyed and
        // starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModels.watchStream.collect(ObserveNormalStreamCollector(this@DiscoverFragment))
        }
    }


    /**
     * Only wires click listeners. It is called from onViewCreated, so the bindings must already
     * exist by then.
     */
    private fun sendBohoOneToOne() {
        binding?.txtOneToOneNew?.setOnClickListener {
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(R.id.action_navigation_discover_to_oneToOneFragment)
        }
        binding?.bohoClub?.setOnClickListener {
            (activity as MainActivity?)?.randomCall()
        }
        
        // Campaigns butonu
        binding?.txtCampaignsNew?.setOnClickListener {
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(R.id.action_navigation_discover_to_campaignsFragment)
        }


    }
    

    // Boho Club efektlerini etkinleştir (kalp atışı)
    private fun startBohoClubEffects() {
        // Starts the heartbeat and marks it as running, so that onPause and onResume pause and
        // resume the same AnimatorSet.
        try {
            Log.d("DiscoverFragment", "startBohoClubEffects() çağrıldı")
            

            // Kalp atışı efektini başlat
            setupHeartbeatEffectForBohoClub()
            
            // Animasyon durumunu güncelle
            isAnimationRunning = true
            
            Log.d("DiscoverFragment", "Kalp atışı efekti başlatıldı")
            
            effectsHandler.postDelayed({
                Log.d("DiscoverFragment", "Efektler durduruluyor - 5000ms (5 saniye)")
                requireActivity().runOnUiThread {
                }
            }, 5000L)

            
        } catch (e: Exception) {
            Log.e("DiscoverFragment", "startBohoClubEffects error: ${e.message}")
            e.printStackTrace()
        }
    }
    
    // Sadece efektleri temizle
    private fun cleanupEffectsOnly() {
        // Cancelling comes before clearing, because an infinite animator that is dropped without
        // being cancelled keeps running and keeps holding its view.
        try {
            Log.d("DiscoverFragment", "cleanupEffectsOnly başlıyor")
            
            // Kalp atışı animasyonunu durdur
            heartbeatAnimator?.cancel()
            heartbeatAnimator = null
            isAnimationRunning = false
            
            Log.d("DiscoverFragment", "Kalp atışı animasyonu durduruldu")
            
            // Yağmur animasyonlarını durdur
            rainAnimators.forEach { animator ->
                animator.cancel()
            }
            Log.d("DiscoverFragment", "${rainAnimators.size} yağmur animasyonu durduruldu")
            rainAnimators.clear()
            
            // llSpecialButtons içindeki yağmur elementlerini temizle
            binding?.llSpecialButtons?.let { container ->
                val viewsToRemove = mutableListOf<View>()
                // Tagged children are collected first and removed afterwards, because removing a
                // view while indexing would shift the later indices and skip children.
                for (i in 0 until container.childCount) {
                    val child = container.getChildAt(i)
                    if (child.tag == "boho_rain_drop") {
                        viewsToRemove.add(child)
                    }
                }
                
                viewsToRemove.forEach { view ->
                    container.removeView(view)
                }
                
                Log.d("DiscoverFragment", "${viewsToRemove.size} yağmur damlası temizlendi")
            }
            
            // RandomLogo orijinal durumuna getir
            binding?.randomLogo?.let { imageView ->
                imageView.background = null
                imageView.elevation = 0f
                imageView.scaleX = 1.68f // Orijinal scale
                imageView.scaleY = 1.68f
                imageView.alpha = 1.0f // Orijinal alpha
                
                Log.d("DiscoverFragment", "RandomLogo orijinal durumuna getirildi")
            }
            
            Log.d("DiscoverFragment", "cleanupEffectsOnly tamamlandı - güvenli cleanup yapıldı")
            
        } catch (e: Exception) {
            Log.e("DiscoverFragment", "cleanupEffectsOnly error: ${e.message}")
            e.printStackTrace()
        }
    }
    
    // Kalp atışı efekti kurulum (randomLogo ImageView)
    private fun setupHeartbeatEffectForBohoClub() {
        // Reads the logo's current scale as the base of the pulse. Starting from 1.68, each cycle
        // goes 1.68 → 1.98 → 1.68, while alpha goes 0.7 → 1.0 → 0.7.
        try {
            binding?.randomLogo?.apply {
                val originalScaleX = scaleX
                val originalScaleY = scaleY
                
                // Büyüme animasyonu
                val scaleUpX = ObjectAnimator.ofFloat(this, "scaleX", originalScaleX, originalScaleX + 0.3f, originalScaleX)
                // Each child repeats forever. The AnimatorSet never ends on its own and has to be
                // cancelled, as cleanupEffectsOnly does.
                scaleUpX.repeatCount = ObjectAnimator.INFINITE
                scaleUpX.repeatMode = ObjectAnimator.RESTART
                
                val scaleUpY = ObjectAnimator.ofFloat(this, "scaleY", originalScaleY, originalScaleY + 0.3f, originalScaleY)
                scaleUpY.repeatCount = ObjectAnimator.INFINITE
                scaleUpY.repeatMode = ObjectAnimator.RESTART
                
                // Alpha animasyonu (saydamlık)
                val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.7f, 1.0f, 0.7f)
                alphaAnimator.repeatCount = ObjectAnimator.INFINITE
                alphaAnimator.repeatMode = ObjectAnimator.RESTART
                
                // AnimatorSet oluştur
                heartbeatAnimator = AnimatorSet().apply {
                    playTogether(scaleUpX, scaleUpY, alphaAnimator)
                    // The set's duration overrides the children's durations, so all three
                    // animations complete one pulse in 800 ms.
                    duration = 800L // Kalp atışı hızı
                    interpolator = AccelerateDecelerateInterpolator()
                }
                
                heartbeatAnimator?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    // Yağmur efekti kurulum - bohoClub merkezinden yağmur damlaları
    private fun setupRainEffectForBohoClub() {
        // Needs the root to be a CoordinatorLayout, because the drops are added to that root. With
        // any other root, or without bohoClub, the method returns before scheduling anything.
        try {
            Log.d("DiscoverFragment", "setupRainEffectForBohoClub başlıyor")
            val container = binding?.root as? CoordinatorLayout
            val bohoClub = binding?.bohoClub
            if (container == null || bohoClub == null) {
                Log.e("DiscoverFragment", "Ana container veya bohoClub null - mainContainer=$container, bohoClub=$bohoClub")
                return
            }
            
            Log.d("DiscoverFragment", "Ana container ve bohoClub hazır")
            
            // randomLogo çizildikten sonra bohoClub pozisyonunu hesapla
            binding?.randomLogo?.let { logo ->
                Log.d("DiscoverFragment", "randomLogo bulundu, pozisyon hesaplanıyor")
                // Posting to the logo defers the measurement until after layout, when bohoClub has
                // a real position and size.
                logo.post {
                    try {
                        val location = IntArray(2)
                        bohoClub.getLocationInWindow(location)
                        
                        // The centre is the window position plus half the size. For example, a
                        // view at (100, 800) that is 200×100 gives centerX 200 and centerY 850.
                        val centerX = location[0] + bohoClub.width / 2f
                        val centerY = location[1] + bohoClub.height / 2f
                        
                        Log.d("DiscoverFragment", "BohoClub pozisyonu: centerX=$centerX, centerY=$centerY")
                        
                        // Geçerli pozisyon kontrolü
                        if (centerX <= 0 || centerY <= 0) {
                            // A centre at or left of 0, or at or above 0, means layout has not
                            // placed the view, so no drops are made.
                            Log.e("DiscoverFragment", "Geçersiz pozisyon değerleri!")
                            return@post
                        }
                        
                        // İlk yağmuru hemen başlat (test için)
                        for (i in 0 until 5) {
                            // Five drops rise from the centre and five fall, giving ten animators
                            // in rainAnimators.
                            createRainDropForBoho(container, centerX, centerY, true) // Yukarı taşıyan damla
                        }
                        for (i in 0 until 5) {
                            createRainDropForBoho(container, centerX, centerY, false) // Aşağı düşen damla
                        }
                        Log.d("DiscoverFragment", "10 yağmur damlası oluşturuldu (test)")
                        
                    } catch (e: Exception) {
                        Log.e("DiscoverFragment", "Pozisyon hesaplama hatası: ${e.message}")
                    }
                }
            } ?: Log.e("DiscoverFragment", "randomLogo bulunamadı!")
            
        } catch (e: Exception) {
            Log.e("DiscoverFragment", "setupRainEffectForBoho error: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Builds one drop and starts its endless animation. Any failure, including an empty clamp
     * range on a container that has not been laid out yet, is caught and leaves that drop out.
     */
    private fun createRainDropForBoho(container: CoordinatorLayout, centerX: Float, centerY: Float, isUpward: Boolean) {
        try {
            Log.d("DiscoverFragment", "createRainDropForBoho çağrıldı - isUpward=$isUpward")

            val rainDrop = View(requireContext())

            // The sizes are chosen in dp and converted with the screen density. At density 3.0,
            // widths of 2 or 3 dp become 6 or 9 px, and heights of 5 or 10 dp become 15 or 30 px.
            val width = if (Random.nextBoolean()) 2 else 3
            val height = if (Random.nextBoolean()) 5 else 10
            val widthPx = (width * resources.displayMetrics.density).toInt()
            val heightPx = (height * resources.displayMetrics.density).toInt()

            val color = rainColors.random()

            Log.d("DiscoverFragment", "Yağmur damlası: ${widthPx}x${heightPx}, renk=$color")

            val background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.parseColor(color))
                // A corner radius of half the width rounds the short ends. A 9 px wide drop gets a
                // radius of 4 px, since the integer division drops the half.
                cornerRadius = (widthPx / 2).toFloat()
            }
            rainDrop.background = background
            // cleanupEffectsOnly finds drops by this tag.
            rainDrop.tag = "boho_rain_drop"

            val params = CoordinatorLayout.LayoutParams(widthPx, heightPx)
            rainDrop.layoutParams = params

            // Index 0 keeps the drop underneath the logo
            container.addView(rainDrop, 0)

            Log.d("DiscoverFragment", "Yağmur damlası container'a eklendi (logo altında)")

            // nextInt's upper bound is exclusive, so the horizontal jitter is -30 to +30 px
            // inclusive.
            val startX = centerX + Random.nextInt(-30, 31)

            val containerHeight = container.height.toFloat()
            val containerWidth = container.width.toFloat()

            // maxY keeps a falling drop at least 20 px above the bottom edge of the container.
            val maxY = containerHeight - heightPx - 20f

            // For example, with centerY 850, heightPx 30 and a container 2000 px tall, a rising
            // drop ends at 770 and a falling drop at 930. The clamps only apply near the top or
            // bottom edges.
            val targetY = if (isUpward) {
                (centerY - 80f).coerceAtLeast(heightPx + 20f)
            } else {
                (centerY + 80f).coerceAtMost(maxY)
            }

            // coerceIn throws IllegalArgumentException when the container is narrower than the
            // drop plus 40 px, for example a width of 0 before layout. The catch below then drops
            // this rain drop.
            val adjustedX = (startX - widthPx / 2f).coerceIn(20f, containerWidth - widthPx - 20f)

            rainDrop.y = centerY
            rainDrop.x = adjustedX

            Log.d("DiscoverFragment", "Container: ${containerWidth}x${containerHeight}, Pozisyon: x=${rainDrop.x}, startY=$centerY, endY=$targetY")

            Log.d("DiscoverFragment", "Yağmur damlası pozisyonu: x=${rainDrop.x}, startY=$centerY, endY=$targetY")

            val rainAnimator = ObjectAnimator.ofFloat(rainDrop, "y", centerY, targetY).apply {
                // nextLong's upper bound is exclusive, so each drop takes 1000 to 1999 ms per
                // fall, and different drops fall out of step.
                val duration = Random.nextLong(1000, 2000)
                this.duration = duration
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
            }

            Log.d("DiscoverFragment", "Animasyon ayarları: duration=${rainAnimator.duration}, repeatCount=${rainAnimator.repeatCount}")

            rainAnimator.addListener(object : android.animation.AnimatorListenerAdapter() {
                // Each repeat gives the drop a fresh look: x jitters by -15 to +15 px around the
                // centre, alpha falls in [0.3, 0.8), scaleX in [0.5, 1.0) and scaleY in [0.8,
                // 1.3).
                override fun onAnimationRepeat(animation: android.animation.Animator) {
                    rainDrop.x = (centerX - widthPx / 2f + Random.nextInt(-15, 16))
                        .coerceIn(20f, containerWidth - widthPx - 20f)

                    val alpha = Random.nextFloat() * 0.5f + 0.3f
                    rainDrop.alpha = alpha

                    background.setColor(Color.parseColor(rainColors.random()))

                    val newScale = Random.nextFloat() * 0.5f + 0.5f
                    rainDrop.scaleX = newScale

                    rainDrop.scaleY = Random.nextFloat() * 0.5f + 0.8f
                }
            })

            // The animator is recorded before it starts, so cancelling the list stops it even if
            // it is still on its first fall.
            rainAnimators.add(rainAnimator)
            Log.d("DiscoverFragment", "Animatör rainAnimators listesine eklendi. Liste boyutu: ${rainAnimators.size}")

            rainAnimator.start()
            Log.d("DiscoverFragment", "Yağmur animasyonu başlatıldı!")

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The catch here only matters for errors that escape cleanupEffectsOnly, which catches its own
     * exceptions.
     */
    private fun stopBohoClubEffects() {
        try {
            Log.d("DiscoverFragment", "stopBohoClubEffects() çağrıldı")
            cleanupEffectsOnly()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every viewLifecycleOwner call sits before super.onDestroyView, while the view lifecycle
     * owner is still available to this method.
     */
    override fun onDestroyView() {
        priceAmount = null
        priceCurrencyCode = null
        campaignId = null
        // Reset to null, not false, in onDestroyView. listeners() sets it to false again on the
        // next view.
        isBottomOpened = null
        // restProduct observers are normally removed by getAllProductFromPlay once Success
        // arrives. This removal covers a view that is destroyed before that.
        billingVm.restProduct.removeObservers(viewLifecycleOwner)
        billingVm.purchaseValidation.removeObservers(viewLifecycleOwner)
        viewModel.clearAllStates()
        streamManager?.reset()
        cleanupObservers()

        stopBohoClubEffects()
        isAnimationRunning = false
        // Drops every runnable still pending on effectsHandler, so no delayed callback reaches
        // requireActivity after the view is gone.
        effectsHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun cleanupObservers() {
        billingVm.purchaseHistoryValidation.removeObservers(viewLifecycleOwner)
    }

    /**
     * Handles a push that opened the app, once: the user is fetched, placed in the matching static
     * field, and the app navigates to the profile or chat. pushType is cleared afterwards, even
     * when the type matches none of the cases.
     */
    private fun checkNotification() {
        if (MainActivity.pushType != null) {
            when (MainActivity.pushType) {
                "StreamFavPublishStart" -> {
                    // The three stream push types make the user-info call inside an IO coroutine
                    // on the fragment's lifecycleScope. The Gift, Favorite and NewChatMessage
                    // cases call it directly.
                    MainActivity.pushActionUser?.let { user ->
                        lifecycleScope.launch(Dispatchers.IO) {
                            sharedVm.userInfo(user) {
                                // The !! throws if the user-info response has no info object.
                                UserProfileFragment.user = it.info!!
                                activity?.let { fragmentActivity ->
                                    Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment)
                                        .navigate(R.id.userProfileFragment)
                                }
                            }
                        }

                    }
                }
                "StreamSubsPublishStart" -> {
                    MainActivity.pushActionUser?.let { user ->
                        lifecycleScope.launch(Dispatchers.IO) {
                            sharedVm.userInfo(user) {
                                UserProfileFragment.user = it.info!!
                                activity?.let { fragmentActivity ->
                                    Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment)
                                        .navigate(R.id.userProfileFragment)
                                }
                            }
                        }

                    }
                }
                "StreamPublishStart" -> {
                    MainActivity.pushActionUser?.let { user ->
                        lifecycleScope.launch(Dispatchers.IO) {
                            sharedVm.userInfo(user) {
                                UserProfileFragment.user = it.info!!
                                activity?.let { fragmentActivity ->
                                    Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment)
                                        .navigate(R.id.userProfileFragment)
                                }
                            }
                        }
                    }
                }
                "Gift" -> {
                    MainActivity.pushActionUser?.let { user ->
                        sharedVm.userInfo(user) {
                            UserProfileFragment.user = it.info!!
                            activity?.let { fragmentActivity ->
                                Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment)
                                    .navigate(R.id.userProfileFragment)
                            }
                        }
                    }
                }

                "Favorite" -> {
                    Log.i("asfsafa", "12----" + MainActivity.pushActionUser)
                    MainActivity.pushActionUser?.let { user ->
                        sharedVm.userInfo(user) {
                            UserProfileFragment.user = it.info!!
                            activity?.let { fragmentActivity ->
                                Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment)
                                    .navigate(R.id.userProfileFragment)
                            }
                        }
                    }
                }

                "NewChatMessage" -> {
                    MainActivity.pushActionUser?.let { user ->
                        sharedVm.userInfo(user) {
                            // Chat pushes set ChatDetailFragment.user instead of the profile field
                            // and open the chat screen.
                            ChatDetailFragment.user = it.info!!
                            activity?.let { fragmentActivity ->
                                Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment)
                                    .navigate(R.id.chatDetailFragment)
                            }
                        }
                    }
                }
            }
            MainActivity.pushType = null
        }
    }

    /**
     * Runs on every view creation, including reuse of the stored binding. It checks notifications
     * and pushes before deciding whether to inflate.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        notificationCountCheck()
        fragment= this
        checkNotification()
        // The fragment-result listener is bound to the fragment, not to the view. A
        // "refresh_request" result whose refresh value is true re-checks the Popular list.
        parentFragmentManager.setFragmentResultListener("refresh_request", this) { _, bundle ->
            val refresh = bundle.getBoolean("refresh")
            if (refresh) {
                checkListEmpty()
            }
        }
        MainActivity.loginStatus = true
        // Runs five seconds later on the main thread. activity?.let means a detached fragment
        // skips it.
        Handler().postDelayed({
            activity?.runOnUiThread {
                MainActivity.mp?.identify(vm.userManager.currentUser?.info?.id)

                // org.json's put removes a key whose value is null, so fields the user lacks are
                // left out of the registered properties rather than stored as null.
                val userInfo = JSONObject().apply {
                    put("Gender", vm.userManager.currentUser?.info?.profile?.gender)
                    put("Email", vm.userManager.currentUser?.info?.email)
                    put("onesignal_user_id", OneSignal.getDeviceState()?.userId)
                    put("userid", vm.userManager.currentUser?.info?.id)
                }

                MainActivity.mp?.people?.set("Gender", vm.userManager.currentUser?.info?.profile?.gender)
                MainActivity.mp?.people?.set("Email", vm.userManager.currentUser?.info?.email)
                MainActivity.mp?.people?.set("onesignal_user_id", OneSignal.getDeviceState()?.userId)
                MainActivity.mp?.people?.set("userid", vm.userManager.currentUser?.info?.id)
                MainActivity.mp?.registerSuperProperties(userInfo)
            }
        }, 5000)


        // The first pass inflates the view and runs both load() and listeners(). Later passes
        // reuse the view and run only listeners(), because LiveData observers must be bound to
        // each new viewLifecycleOwner.
        if (binding == null) {
            binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_discover, container, false)
            load()
            listeners()

            // The !! throws when getUserProfileUrl returns null. The image is loaded again on
            // every pass, so a changed photo shows after returning.
            binding?.ivProfile?.let { ivProfile ->
                activity?.let { currentActivity ->
                    Glide.with(currentActivity)
                        .load(userManager.getUserProfileUrl()!!)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(ivProfile)
                }
            }

            return binding?.root
        } else {
            listeners()
            binding?.ivProfile?.let { ivProfile ->
                activity?.let { currentActivity ->
                    Glide.with(currentActivity)
                        .load(userManager.getUserProfileUrl()!!)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(ivProfile)
                }
            }

            (activity as MainActivity?)?.checkBottomNavState()
            Log.e(ContentValues.TAG, "checkBottomNavState: 1")
            return binding?.root
        }
    }


    override fun onResume() {
        super.onResume()
        MainActivity.screenStatus = "DiscoverFragment-In"
        (activity as MainActivity?)?.showBtmNavigation()
        // Resumes only an animator that onPause paused. If the heartbeat was never started,
        // nothing happens here.
        if (isAnimationRunning && heartbeatAnimator != null) {
            Log.d("DiscoverFragment", "onResume - Animasyon devam ettiriliyor")
            heartbeatAnimator?.resume()
        }
        // Returning from the filter screen selects tab 2, whose listener clears setState and runs
        // the nearby search. The grid is then emptied until that response arrives.
        if ( FilterFragment.setState) {
            selected = true
            binding?.tabLayout?.getTabAt(2)?.select()
            feedUpdateUser(mutableListOf())  // Boş liste göster
        }
        if (selectedNearby) {
            binding?.nearbyLayout?.let {
                it.show()
            }
        }
        // Runs on every resume, so an empty Popular result is retried each time the screen comes
        // back.
        checkListEmpty()
    }

    /**
     * Refetches only when a Popular response exists and its user list is empty. A null response,
     * or one with users, causes no request. The refetch requests offset 0 and limit 24 using the
     * shared filter's four fields.
     */
    fun checkListEmpty() {
        Log.i("discvr", "Liste kontrol edildi")
        val popularList = vm.popularResponse.value?.body?.users
        if (popularList!=null && popularList.isEmpty()) {
            vm.discoveryPopular(
                offset = 0,
                limit = 24,
                FilterRequest(
                    status = filterRequest?.status,
                    callType = filterRequest?.callType,
                    gender = filterRequest?.gender,
                    regionIds = filterRequest?.regionIds
                )
            )
        }
    }

    /**
     * Switches the screen to the user grid and replaces its contents. An empty list therefore
     * clears the grid rather than keeping old users.
     */
    fun feedUpdateUser(newUserList: List<Info>) {
        binding?.rvSearch?.visibility = View.VISIBLE
        binding?.rvMoments?.visibility = View.GONE
        binding?.layoutEmptyMoment?.visibility = View.GONE
        searchAdapter.updateUsers(newUserList)
    }

    /**
     * The count is requested and observed on every view creation. A positive count unbinds the old
     * badge and binds a new one showing that count, and zero only unbinds.
     */
    private fun notificationCountCheck(){
        sharedVm.getUnreadNotificationsCount()
        sharedVm.unreadNotificationsCount_2.observe(viewLifecycleOwner){

            if (it>0){
                notificationBadgetView?.unbind()
                notificationBadgetView = BadgeFactory.create(context)
                    .setTextColor(Color.WHITE)
                    .setWidthAndHeight(15,15)
                    .setBadgeBackground(Color.RED)
                    .setTextSize(8)
                    .setBadgeGravity(Gravity.RIGHT)
                    .setBadgeCount(it)
                    .setShape(1)
                    .bind(binding?.ivNotifications)
            }else{
                notificationBadgetView?.unbind()
            }
        }
    }

    /**
     * Runs on every view creation. All LiveData observers here use viewLifecycleOwner, so they
     * detach with the view and are added again the next time.
     */
    private fun listeners() {
        isBottomOpened = false
        // The purchase-validation observers are added here, so they follow the same per-view
        // attach and detach cycle.
        observeValidate()

        binding?.nearbyLayout?.notShow()
        binding?.txtFilterChange?.setOnClickListener {
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                .navigate(R.id.action_navigation_discover_to_filterFragment)
        }
        binding?.ivChangeFilter?.setOnClickListener {
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                .navigate(R.id.action_navigation_discover_to_filterFragment)
        }
        Handler().postDelayed({
            try {
                requireActivity().runOnUiThread {
                    var currentUser: User? = userManager.getCurrentUser()
                    if (currentUser?.info?.freeCallUser == true) {

                    }
                }
            } catch (e: Exception) {
            }
        }, 1000)

        binding?.tabLayout?.getTabAt(4)?.view?.visibility = View.GONE
        if (userManager.getCurrentUser()?.info?.freeCallUser == true) {
            binding?.tabLayout?.getChildAt(3)?.visibility = View.VISIBLE
        } else {
            binding?.tabLayout?.getChildAt(3)?.visibility = View.GONE
        }

        // Clears all tab listeners, including the one a previous view added. onViewCreated adds
        // tabSelectedListener again afterwards.
        binding?.tabLayout?.clearOnTabSelectedListeners()

        // The !! throws if a null error is posted.
        sharedVm.errorResponse.observe(viewLifecycleOwner) { error: String? ->
            (activity as MainActivity?)?.showDialog(
                context?.getString(R.string.app_name) ?: "",
                error!!
            ) { }
        }

        vm.postsResponse.observe(viewLifecycleOwner) { response: PostsResponse? ->
            binding?.swipeRefreshLayout?.isRefreshing = false
            // A response with posts hides the empty state. A null response shows the empty state
            // and shakes the share button once to point at posting.
            if (response != null) {
                momentAdapter.updatePosts(vm.userManager, response.body ?: arrayListOf())
                if ((response.body?.size ?: 0) >= 1) {
                    binding?.layoutEmptyMoment?.setVisibility(View.GONE)
                } else {
                    binding?.layoutEmptyMoment?.setVisibility(View.VISIBLE)
                }
            } else {
                binding?.layoutEmptyMoment?.setVisibility(View.VISIBLE)
                requireActivity().runOnUiThread(Runnable {
                    YoYo.with(Techniques.Shake).duration((1000).toLong()).repeat(1).playOn(
                        binding?.llShare
                    )
                })
            }
        }
        // Later pages are appended to the moments list rather than replacing it.
        vm.addedPostResponse.observe(viewLifecycleOwner) { response: PostsResponse? ->
            binding?.swipeRefreshLayout?.isRefreshing = false
            if (response != null) {
                momentAdapter.addPosts(response.body ?: arrayListOf())
            }
        }

        vm.createdPost.observe(viewLifecycleOwner) { uploadPost: ResponseBody? ->
            if (uploadPost != null) {
                // A successful upload reloads the first 40 posts. The value is then set back to
                // null, because LiveData gives its latest value to each new observer and would
                // otherwise repeat the message on the next view.
                vm.getPosts(0, 40)
                vm.createdPost.postValue(null)
                // On OPPO devices whose "OPPO" preference is still "0", the success is shown as a
                // toast instead of a dialog.
                if (Build.MANUFACTURER == "OPPO" && requireActivity().getSharedPreferences(
                        "_",
                        Context.MODE_PRIVATE
                    ).getString("OPPO", "0") == "0"
                ) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.text_succes_moment_share),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@observe
                }
                (activity as MainActivity?)?.showDialog(
                    context?.getString(R.string.app_name) ?: "",
                    getString(R.string.text_succes_moment_share)
                ) {
                }
            }
        }
        binding?.rlMoment?.setOnClickListener { v: View? ->
            if (App.android_moment_share_button_effect) {
                // The App flag is cleared first, so the delayed shake runs on the first tap only.
                App.android_moment_share_button_effect = false
                Handler().postDelayed({
                    YoYo.with(Techniques.Shake).duration((1000).toLong()).repeat(1).playOn(
                        binding?.llShare
                    )
                }, 2000)
            }
            binding?.llShare?.visibility = View.VISIBLE
            // The tab listener is detached while every tab is selected in turn, so no search
            // starts. Each tab is then left unhighlighted. For example, with 4 tabs the loop
            // visits indexes 0 to 3.
            binding?.tabLayout?.removeOnTabSelectedListener(tabSelectedListener)
            // Select every tab once and clear its highlighted state
            if (binding?.tabLayout?.tabCount != null) {
                for (i in 0..(binding?.tabLayout?.tabCount!!) - 1) {
                    val tab = binding?.tabLayout?.getTabAt(i)
                    tab?.select()
                    tab?.view?.isSelected = false
                }
            }
            // Reattached only after the loop, so a later tab tap switches back to the grid through
            // onTabSelected.
            binding?.tabLayout?.addOnTabSelectedListener(tabSelectedListener)
            binding?.rvMoments?.visibility = View.VISIBLE
            binding?.rvSearch?.visibility = View.GONE
            // The moments feed always restarts at offset 0 with 40 posts when the button is
            // tapped.
            vm.getPosts(0, 40)
        }

        binding?.ivSearch?.setOnClickListener {
            requireActivity().findNavControllerSafely(R.id.nav_host_fragment)
                ?.navigate(R.id.searchFilterFragment)
        }
        binding?.ivProfile?.setOnClickListener {
            requireActivity().findNavControllerSafely(R.id.nav_host_fragment)
                ?.navigate(R.id.myProfileFragment)
        }
        binding?.llMarket?.setOnClickListener {
            requireActivity().findNavControllerSafely(R.id.nav_host_fragment)
                ?.navigate(R.id.marketFragment)
        }
        binding?.llShare?.setOnClickListener {
            openShareDialog()
        }
        binding?.ivNotifications?.setOnClickListener {
            requireActivity().findNavControllerSafely(R.id.nav_host_fragment)?.navigate(R.id.notificationsFragment)
        }
    }

    private fun selectedTab() {
        // Runs after listeners() has cleared the listeners, so this is the listener that stays
        // attached for the view.
        binding?.tabLayout?.addOnTabSelectedListener(tabSelectedListener)
    }

    /**
     * Runs only on the first inflation, so the adapters, layout managers and scroll listeners are
     * set up once for the stored binding.
     */
    private fun load() {
        observer()
        if (App.android_moment_button_effect) {
            App.android_moment_button_effect = false
            YoYo.with(Techniques.Shake).duration(1000).repeat(2)
                .playOn(binding?.rlMoment)
        }
        // The moments button is shown or hidden from the App flag on each first inflation.
        if (!App.android_moments_future){
            binding?.rlMoment?.visibility = View.GONE
        }else{
            binding?.rlMoment?.visibility = View.VISIBLE
        }

        initMomentAdapter()

        // The cast has no null check, so this throws if the fragment is not attached to a
        // MainActivity.
        if (userManager.currentUser?.info?.profile?.gender == "female") {
            (activity as MainActivity).setVisibilityLive()
        }

        binding?.llMarket?.show()

        binding?.swipeRefreshLayout?.setOnRefreshListener {
            lascount = 0
            if (binding?.rvSearch?.isVisible == true) {
                // Refreshing the nearby tab calls the view model directly with the "filtered"
                // argument. It relies on the nearByResponse observer that nearBySearch has already
                // attached, and with no arguments the region ids are null.
                if (binding?.tabLayout?.selectedTabPosition == 2) {
                    vm.discoveryNearBy(
                        0, 24, FilterRequest(
                            regionIds = arguments?.getStringArrayList("filtered")?.distinct()?.map { it.toInt() })
                    )
                } else {
                    // The other tabs repeat their tab's search. For example, position 3 goes to
                    // the ForYou branch of callSearch.
                    callSearch("", binding?.tabLayout?.selectedTabPosition, filterRequest)
                }
            } else {
                vm.getPosts(0, 40)
            }
        }

        vm.userManager.currentUser?.info?.id?.let { OneSignal.setExternalUserId(it) }

        vm.getMyInfo()

        // A two-column grid, so 24 users fill 12 rows.
        val manager = GridLayoutManager(activity, 2)
        binding?.rvSearch?.layoutManager = manager
        binding?.rvSearch?.adapter = searchAdapter

        val manager1 = LinearLayoutManager(activity)
        binding?.rvMoments?.layoutManager = manager1
        binding?.rvMoments?.adapter = momentAdapter

        // Only rvSearch clears its scroll listeners before adding one. rvMoments is safe because
        // load() runs only once per binding.
        binding?.rvSearch?.clearOnScrollListeners()
        binding?.rvSearch?.addOnScrollListener(SearchPagination(manager, this))

        // Counter shared with the moment list scroll listener
        val ref = Ref.IntRef()
        binding?.rvMoments?.addOnScrollListener(MomentsPagination(manager1, this, ref))
    }

    private fun initMomentAdapter() {
        // `return@MomentAdapter` ends a callback early, so a post or user without a uuid or
        // media_url makes that tap do nothing.
        momentAdapter = MomentAdapter(posts = ArrayList(), listLinear = false,
            onAudioPlay = { user ->
                activity?.apply {
                    // The profile opens only when the fetched user has a profile, an id and
                    // images. Otherwise the tap has no visible effect.
                    sharedVm.userInfo(user = (user.uuid ?: return@MomentAdapter)) { data ->
                        if (data.info?.profile != null && data.info?.id != null && data.info?.images != null) {
                            startActivity(
                                UserProfileActivity.newInstance(
                                    context = this,
                                    user = data
                                )
                            )
                        }
                    }
                }
            },
            onImageClick = { media ->
                showImageDialog(media.media_url ?: return@MomentAdapter)
            },
            onLike = { post ->
                vm.likePost(post)
            },
            onUnLike = { post ->
                vm.unLikePost(post)
            },
            onFavoriteAdd = { post ->
                sharedVm.addFavorite(userId = (post.uuid ?: return@MomentAdapter))
            },
            onFavoriteRemove = { post ->
                sharedVm.removeFavorite(userId = (post.uuid ?: return@MomentAdapter))
            },
            onDeleteUserPost = { post ->
                vm.removePost(post)
                momentAdapter.removeItem(post)
            },
            onVideoSelected = { moment ->
                val intent = Intent(requireActivity(), FullScrenActivity::class.java)
                intent.putExtra("VIDEO_URL", moment.media_url)
                startActivity(intent)
            },
            onPostUserClick = { post ->
                sharedVm.userInfo(user = (post.uuid ?: return@MomentAdapter), MomentUserAction(post, this))
            },
            onUserClick = { post ->
                sharedVm.userInfo(user = (post.uuid ?: return@MomentAdapter)) { data ->
                    startActivity(
                        UserProfileActivity.newInstance(
                            context = requireActivity(),
                            user = data
                        )
                    )
                }
            },
            onGiftClick = { post ->
                sharedVm.userInfo(user = (post.uuid ?: return@MomentAdapter), UserGiftAction(this))
            })
    }

    /**
     * The key argument plays no part in the request. Types 0, 1 and 3 each start a first page of
     * 24 and attach one observer, while any other type, including 2 and null, only removes the
     * existing observers.
     */
    fun callSearch(key: String?, searchType: Int?, filterRequest: FilterRequest? = null) {
        // Without this removal, the observers of several tabs could stay attached and a late
        // response from an old tab would overwrite the grid.
        removeObservers()
        when (searchType) {
            0 -> {
                // The four filter fields are copied by position into a fresh request, so a null
                // filterRequest gives a request with all four fields null.
                val request = FilterRequest(
                    filterRequest?.status,
                    filterRequest?.callType,
                    filterRequest?.gender,
                    filterRequest?.regionIds,
                )
                vm.discoveryNew(0, 24, request)
                // The observer is stored before it is attached, so removeObservers can find it on
                // the next call.
                newResponseObserver = Observer {
                    binding?.swipeRefreshLayout?.isRefreshing = false
                    binding?.rlEmptySearch?.visibility = View.GONE

                    it.body?.users?.let { users ->
                        binding?.rvSearch?.visibility = View.VISIBLE
                        // An empty page clears the grid only when it is not a scroll load. An
                        // empty scroll page leaves the list unchanged and scroll set to true.
                        if (users.isEmpty()) {
                            if (!scroll)
                                feedUpdateUser(arrayListOf())
                        } else if (scroll) {
                            searchAdapter.addUsers(users)
                            scroll = false
                        } else {
                            feedUpdateUser(users)
                        }
                    } ?: run {
                        binding?.rvSearch?.visibility = View.VISIBLE
                        feedUpdateUser(arrayListOf())
                    }

                }
                // LiveData delivers its current value to a new observer, so the users from the
                // previous New request appear at once until the new response arrives.
                vm.newResponse.observe(viewLifecycleOwner, newResponseObserver!!)
            }
            1 -> {
                val request = FilterRequest(
                    filterRequest?.status,
                    filterRequest?.callType,
                    filterRequest?.gender,
                    filterRequest?.regionIds,
                )
                vm.discoveryPopular(0, 24, request)
                popularResponseObserver1 = Observer {
                    binding?.swipeRefreshLayout?.isRefreshing = false
                    binding?.rlEmptySearch?.visibility = View.GONE
                    it.body?.users?.let { users ->
                        binding?.rvSearch?.visibility = View.VISIBLE
                        if (users.isEmpty()) {
                            if (!scroll)
                                feedUpdateUser(arrayListOf())
                        } else if (scroll) {
                            searchAdapter.addUsers(users)
                            scroll = false
                        } else {
                            feedUpdateUser(users)
                        }

                    } ?: run {
                        binding?.rvSearch?.visibility = View.VISIBLE
                        feedUpdateUser(arrayListOf())
                    }

                }
                vm.popularResponse.observe(viewLifecycleOwner, popularResponseObserver1!!)
            }
            3 -> {
                val request = FilterRequest(
                    filterRequest?.status,
                    filterRequest?.callType,
                    filterRequest?.gender,
                    filterRequest?.regionIds,
                )
                vm.discoveryForYou(0, 24, request)
                forYouResponseObserver = Observer {
                    binding?.swipeRefreshLayout?.isRefreshing = false
                    binding?.rlEmptySearch?.visibility = View.GONE
                    it.body?.users?.let { users ->
                        binding?.rvSearch?.visibility = View.VISIBLE
                        if (users.isEmpty()) {
                            if (!scroll)
                                feedUpdateUser(arrayListOf())
                        } else if (scroll) {
                            searchAdapter.addUsers(users)
                            scroll = false
                        } else {
                            feedUpdateUser(users)
                        }
                    } ?: run {
                        binding?.rvSearch?.visibility = View.VISIBLE
                        feedUpdateUser(arrayListOf())
                    }

                }
                vm.forYouResponse.observe(viewLifecycleOwner, forYouResponseObserver!!)
            }
        }
    }

    /**
     * Each stored observer is removed from its own LiveData. Observers that were never set are
     * skipped through the null checks.
     */
    private fun removeObservers() {
        if (newResponseObserver != null)
            vm.newResponse.removeObserver(newResponseObserver!!)
        if (popularResponseObserver1 != null) vm.popularResponse.removeObserver(
            popularResponseObserver1!!
        )
        if (popularResponseObserver2 != null) vm.popularResponse.removeObserver(
            popularResponseObserver2!!
        )
        if (forYouResponseObserver != null) vm.forYouResponse.removeObserver(forYouResponseObserver!!)
    }


    fun nearBySearch(regions: FilterRequest) {
        var request = regions
        // The saved filter's values are sent as strings together with the given regions
        if (filterRequest != null) {
            // toString turns a null field into the text "null". For example, a saved filter
            // without a gender sends gender "null" together with the given region ids.
            request = FilterRequest(
                filterRequest?.status.toString(),
                filterRequest?.callType.toString(),
                filterRequest?.gender.toString(),
                regions.regionIds
            )
        }
        // This observer is not stored, so removeObservers does not detach it; earlier ones on this
        // view are removed here before it is added.
        vm.discoveryNearBy(0, 24, request)
        vm.nearByResponse.removeObservers(viewLifecycleOwner)
        vm.nearByResponse.observe(viewLifecycleOwner, Observer {
            binding?.swipeRefreshLayout?.isRefreshing = false
            binding?.rlEmptySearch?.visibility = View.GONE
            it.body?.users?.let { users ->
                binding?.rvSearch?.visibility = View.VISIBLE
                // Unlike callSearch, an empty page is handled the same as any other page. If it is
                // not a scroll load, it replaces the grid, which clears it.
                if (scroll) {
                    searchAdapter.addUsers(users)
                    scroll = false
                } else {
                    feedUpdateUser(users)
                }
            } ?: run {
                binding?.rvSearch?.visibility = View.VISIBLE
                feedUpdateUser(arrayListOf())
            }
        }
        )
    }

    // ==================================OBSERVER METHODS=============================================
    private fun collectBillingEvent() {
        // Billing events are collected only while the view is at least STARTED and are handed to
        // BillingEventCollector.
        viewLifecycleOwner.lifecycleScope.launch {
            billingVm.billingEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(BillingEventCollector(this@DiscoverFragment))
        }
    }


    private fun observeValidate() {
        billingVm.purchaseHistoryValidation.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Loading -> {
                }
                is BaseListUiState.Empty -> {
                }
                is BaseListUiState.Error -> {
                }
                is BaseListUiState.Success -> {
                    // The purchase-history success dialog is skipped while a stream purchase is in
                    // progress. Otherwise, confirming it refreshes the user's info.
                    if (streamInfo.isStream != true) {
                        showDialog(getString(R.string.app_name),
                            getString(R.string.text_error_success_validation)) {
                            MyInfoRefreshAction(this).invoke()
                        }
                    }
                }
                else -> {}
            }
        }

        billingVm.purchaseBaseValidation.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Loading -> {
                }
                is BaseListUiState.Empty -> {
                }
                is BaseListUiState.Error -> {
                    // The error body is read once as UTF-8 text and passed to handleObserveError.
                    // Without an error response, null is passed.
                    handleObserveError(it.message?.response()?.errorBody()?.source()?.readUtf8())
                }
                is BaseListUiState.Success -> {
                        // buyValidationRequest is cleared before the dialog, so the same purchase
                        // is not validated twice. Confirming the dialog then starts the stream or
                        // refreshes.
                        buyValidationRequest = null
                        showDialog(getString(R.string.app_name),
                            getString(R.string.text_error_success_validation)) {
                            StartStreamOrRefreshAction(this).invoke()
                        }

                }
                else -> {}
            }
        }
    }

    private fun setBuyButton(data: CountDownModel) {
        data.campaign?.androidProduct
    }

    /**
     * Step one of posting a moment: the user chooses to take a new picture or video, or to pick
     * one from the gallery.
     */
    private fun openShareDialog() {
        activity?.let {
            dialogShare = Dialog(it)
            dialogShare?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogShare?.setCancelable(true)
            dialogShare?.setCanceledOnTouchOutside(true)
            dialogShare?.setContentView(R.layout.dialog_send_moment)
            val window = dialogShare?.window
            window?.setBackgroundDrawable(
                ColorDrawable(Color.parseColor("#80000000"))
            )
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialogShare?.findViewById<ImageView>(R.id.ivCancel)
                ?.setOnClickListener { dialogShare?.dismiss() }
            this.dialogShare?.findViewById<LinearLayout>(R.id.llTake)?.setOnClickListener {
                dialogShare?.dismiss()
                // The next step opens 400 ms after this dialog is dismissed, and it receives the
                // chosen source as "take" or "gallery".
                Handler().postDelayed({
                    openShare1Dialog("take")
                }, 400)
            }
            this.dialogShare?.findViewById<LinearLayout>(R.id.llGallery)?.setOnClickListener {
                dialogShare?.dismiss()
                Handler().postDelayed({
                    openShare1Dialog("gallery")
                }, 400)
            }
            dialogShare?.show()
        }
    }

    private fun openShare1Dialog(from: String) {
        activity?.let {
            dialogShareOne = Dialog(it)
            dialogShareOne?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogShareOne?.setCancelable(true)
            dialogShareOne?.setCanceledOnTouchOutside(true)
            dialogShareOne?.setContentView(R.layout.dialog_send_moment_one)
            val window = dialogShareOne?.window
            window?.setBackgroundDrawable(
                ColorDrawable(Color.parseColor("#80000000"))
            )
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialogShareOne?.findViewById<ImageView>(R.id.ivCancel)
                ?.setOnClickListener { dialogShareOne?.dismiss() }
            // Both photo paths go through permissionCheck with an action object. For video,
            // capturing uses permissionCheckWithCamera, while picking uses the plain check.
            dialogShareOne?.findViewById<LinearLayout>(R.id.llPhoto)?.setOnClickListener {
                if (from == "take") {
                    permissionCheck(CameraPickerAction(this))
                } else {
                    permissionCheck(GalleryPickerAction(this))
                }
            }
            dialogShareOne?.findViewById<LinearLayout>(R.id.llVideo)?.setOnClickListener {
                if (from == "take") {
                    permissionCheckWithCamera(VideoCaptureAction(this))
                } else {
                    permissionCheck(VideoPickAction(this))
                }
            }
            dialogShareOne?.show()
        }
    }

    /**
     * Only RESULT_OK with request code 1 is handled. Every other result reaches only the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Picked video: rejected when too large or too long, otherwise shown in the second step
            if (requestCode == 1) {
                Log.i("aefasfgasg", "asfasf")
                val gallaryPath: Uri? = data?.data
                if (gallaryPath != null) {
                    getPath(gallaryPath)?.let {
                        val file = File(it)
                        // The size is in whole megabytes, rounded down, and the duration in whole
                        // seconds, rounded down, with the same limits as videoLauncherIntent.
                        val length: Long = file.length() / (1024 * 1024)
                        val sizeInMb = length

                        val retriever = MediaMetadataRetriever()
                        retriever.setDataSource(context, gallaryPath)
                        val time =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        val timeInMilliSeconds = time?.toLong() ?: 0L

                        val durationInSeconds = timeInMilliSeconds / 1000

                        retriever.release()

                        when {
                            sizeInMb > App.MAX_FILE_SIZE_MB -> {
                                showDialog(
                                    requireActivity().getString(R.string.app_name),
                                    getString(R.string.error_10mb_size)
                                ) { }
                            }

                            durationInSeconds > App.MAX_VIDEO_DURATION_SECONDS -> {
                                showDialog(
                                    requireActivity().getString(R.string.app_name),
                                    getString(R.string.error_20seconds)
                                ) { }
                            }

                            else -> {
                                // Unlike videoLauncherIntent, step two opens before the earlier
                                // dialogs are dismissed.
                                openShare2Dialog(null, gallaryPath)
                                dialogShare?.dismiss()
                                dialogShareOne?.dismiss()
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Step two of posting a moment: a preview of the image or video, a consent checkbox, and a
     * publish button that sends the chosen file with the typed description.
     */
    private fun openShare2Dialog(file: Uri?, video: Uri?) {
        activity?.let {
            dialogShareTwo = Dialog(it)
            dialogShareTwo?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogShareTwo?.setCancelable(true)
            dialogShareTwo?.setCanceledOnTouchOutside(true)
            dialogShareTwo?.setContentView(R.layout.dialog_send_moment_step_two)
            val window = dialogShareTwo?.window
            window?.setBackgroundDrawable(
                ColorDrawable(Color.parseColor("#80000000"))
            )
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialogShareTwo?.findViewById<ImageView>(R.id.ivCancel)
                ?.setOnClickListener { dialogShareTwo?.dismiss() }

            Handler().postDelayed({
                YoYo.with(Techniques.Shake).duration(1000).repeat(0).playOn(
                    dialogShareTwo?.findViewById<CheckBox>(R.id.cbAccept)
                )
            }, 400)
            if (file != null) {
                var myBitmap: Bitmap? = null
                try {
                    // decodeStream returns null for data it cannot decode, and
                    // setImageBitmap(null) then shows nothing.
                    myBitmap = BitmapFactory.decodeStream(
                        requireActivity().contentResolver.openInputStream(
                            file
                        )
                    )
                    dialogShareTwo?.findViewById<ImageView>(R.id.ivImage)?.setImageBitmap(myBitmap)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            } else {
                dialogShareTwo?.findViewById<ImageView>(R.id.ivImage)?.visibility = View.GONE
            }

            if (video != null) {
                try {

                    dialogShareTwo?.findViewById<StyledPlayerView>(R.id.videoView)?.visibility =
                        View.VISIBLE

                    val player = SimpleExoPlayer.Builder(requireContext()).build()
                    dialogShareTwo?.findViewById<StyledPlayerView>(R.id.videoView)?.player = player

                    val mediaItem = MediaItem.fromUri(video)
                    player.setMediaItem(mediaItem)

                    // The player is prepared but not started. Releasing it when the dialog is
                    // dismissed frees the decoder whichever way the dialog closes.
                    player.prepare()
                    dialogShareTwo?.setOnDismissListener { player.release() }

                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            } else {
                dialogShareTwo?.findViewById<StyledPlayerView>(R.id.videoView)?.visibility =
                    View.GONE
            }

            // Publishing stays disabled until the box is ticked. Unticking it swaps the disabled
            // row back in.
            dialogShareTwo?.findViewById<CheckBox>(R.id.cbAccept)
                ?.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        dialogShareTwo?.findViewById<LinearLayout>(R.id.llPublishDisable)?.visibility =
                            View.GONE
                        dialogShareTwo?.findViewById<LinearLayout>(R.id.llPublishEnable)?.visibility =
                            View.VISIBLE
                        YoYo.with(Techniques.Shake).duration(1000).repeat(0).playOn(
                            dialogShareTwo?.findViewById<LinearLayout>(R.id.llPublishEnable)
                        )
                    } else {
                        dialogShareTwo?.findViewById<LinearLayout>(R.id.llPublishDisable)?.visibility =
                            View.VISIBLE
                        dialogShareTwo?.findViewById<LinearLayout>(R.id.llPublishEnable)?.visibility =
                            View.GONE
                    }
                }
            dialogShareTwo?.findViewById<LinearLayout>(R.id.llPublishEnable)?.setOnClickListener {
                // Dismissing the dialog does not destroy its views, so etDesc can still be read
                // below.
                dialogShareTwo?.dismiss()
                if (file != null) {
                    // The picked content is copied into a cache file before upload, because
                    // vm.sendPost and vm.sendPostVideo take a File rather than a URI.
                    vm.sendPost(
                        uriToFile(requireActivity(), file),
                        dialogShareTwo?.findViewById<EditText>(R.id.etDesc)?.text.toString()
                    )
                }
                if (video != null) {
                    vm.sendPostVideo(
                        uriToFile(requireActivity(), video),
                        dialogShareTwo?.findViewById<EditText>(R.id.etDesc)?.text.toString()
                    )
                }
            }
            dialogShareTwo?.show()
        }
    }

    /**
     * Copies any content or file URI into a cache file and returns that file, even when nothing
     * could be read into it.
     */
    fun uriToFile(context: Context, uri: Uri): File {
        val contentResolver: ContentResolver = context.contentResolver
        // The name is a number from 0 to 88888. A repeated name reuses the same cache file, and
        // FileOutputStream truncates it before writing.
        val fileName: String = (0..88888).random()
            .toString()

        // File oluşturmak için önbellek dizinini kullanın
        val file = File(context.cacheDir, fileName)

        // From API 29, content is always read through the resolver. When the resolver returns no
        // stream, the returned file is empty.
        if (Build.VERSION.SDK_INT >= 29) {
            // API 29 ve üzeri
            val inputStream: InputStream? = contentResolver.openInputStream(uri)
            val outputStream = FileOutputStream(file)

            inputStream?.use { input ->
                outputStream.use { output ->
                    input.copyTo(output)
                }
            }
        } else {
            // API 29 altı
            val path = uri.path
            if (uri.scheme == ContentResolver.SCHEME_FILE && path != null) {
                val sourceFile = File(path)
                // copyTo without overwrite throws FileAlreadyExistsException if a cache file of
                // the same name already exists.
                sourceFile.copyTo(file)
            } else {
                contentResolver.openInputStream(uri)?.use { input ->
                    FileOutputStream(file).use { output ->
                        input.copyTo(output)
                    }
                }
            }
        }
        return file
    }


    /**
     * A free-call user whose profile has stream or premiumStream enabled gets a 100 dp bottom
     * margin. Every other case gets 65 dp.
     */
    private fun positionOfSpecialButtons() {
        val profile = userManager.currentUser?.info?.profile
        if (userManager.currentUser?.info?.freeCallUser == true) {
            if (profile != null) {
                if ((profile.stream == true) || (profile.premiumStream == true)) {
                    specialButtonPosition(100)
                } else {
                    specialButtonPosition(65)
                }
            } else {
                specialButtonPosition(65)
            }
        } else {
            specialButtonPosition(65)
        }
    }

    private fun specialButtonPosition(i: Int) {
        // The cast throws if the binding is null or if the buttons' parent does not give
        // CoordinatorLayout.LayoutParams.
        val params =
            binding?.llSpecialButtons?.layoutParams as CoordinatorLayout.LayoutParams
        // The dp value is converted to pixels and truncated. For example, 65 dp at density 2.75 is
        // 178.75, which becomes 178 px.
        params.bottomMargin =
            (i * resources.displayMetrics.density).toInt()
        binding?.llSpecialButtons?.layoutParams = params
    }


    /**
     * Any exception while starting the load or attaching the observer is swallowed, including a
     * missing view lifecycle owner when this runs from the delayed handler.
     */
    private fun getAllProductFromPlay() {
        try {
            billingVm.getProductFromApi(Locale.getDefault().language)

            billingVm.restProduct.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is BaseListUiState.Loading,
                    is BaseListUiState.Empty -> {
                        // Loading state
                    }
                    is BaseListUiState.Error -> {
                        handleObserveError(state.message?.response()?.errorBody()?.source()?.readUtf8())
                    }
                    is BaseListUiState.Success -> {
                        // Each product id is turned into a string, so a null id becomes "null". An
                        // empty or missing body skips the store lookup.
                        val response = state.data as PackagesResponse?
                        val productList = response?.body?.map { it.productId.toString() }.orEmpty()

                        if (productList.isNotEmpty()) {
                            billingVm.getAllProductInfo(productList)
                        }

                        // The observer removes itself after the first Success, so later emissions
                        // of restProduct do not look up the same products again.
                        billingVm.restProduct.removeObservers(viewLifecycleOwner)
                    }
                }
            }
        } catch (_: Exception) {
        }
    }


    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("DiscoverFragment-Out");
        // Only a running heartbeat is paused. isAnimationRunning stays true so that onResume
        // resumes the same set instead of creating a new one.
        if (heartbeatAnimator != null && heartbeatAnimator!!.isRunning) {
            Log.d("DiscoverFragment", "onPause - Animasyon durduruluyor")
            heartbeatAnimator?.pause()
            isAnimationRunning = true
        }

    }

    fun animate() {
    }

    private fun observer() {
    }

    internal fun onPermissionGranted() {
    }

    internal fun onPermissionDenied() {
    }

    fun micPermissionGranted() {
    }
}
