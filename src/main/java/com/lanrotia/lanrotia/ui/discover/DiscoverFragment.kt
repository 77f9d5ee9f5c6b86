package com.lanrotia.lanrotia.ui.discover

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.lanrotia.lanrotia.data.requests.SearchUsersRequest
import com.lanrotia.lanrotia.data.requests.filter.FilterRequest
import com.lanrotia.lanrotia.data.response.SearchResponse
import com.lanrotia.lanrotia.databinding.FragmentDiscoverBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.livestream.allstream.StreamInfo
import com.lanrotia.lanrotia.ui.voiceroom.util.MicrophonePermissionManager
import com.lanrotia.lanrotia.util.Badge.BadgeView
import com.lanrotia.lanrotia.util.StreamManager
import com.lanrotia.lanrotia.util.notification.PermissionManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

class DiscoverFragment : BaseFragment() {
    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var permissionsManager: PermissionManager
    private lateinit var permissionsMicManager: MicrophonePermissionManager
    /**
     * These view models are scoped to this fragment and created lazily on first access. Touching
     * them before the fragment is attached throws.
     */
    private val vm by viewModels<DiscoverViewModel>()
    private val stVm by viewModels<StreamViewModel>()
    private lateinit var searchUserRequest: SearchUsersRequest
    private val viewModel by viewModels<CreditViewModel>()
    private val billingVm: BillingViewModel by viewModels()
    /**
     * Obtained once, when the fragment is constructed, not per event.
     */
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    private val viewModels by viewModels<ExchangeViewModel>()
    private lateinit var rainColors: List<String>

    lateinit var binding: FragmentDiscoverBinding

    private var animated = false
    private var dialogShare: Dialog? = null
    private var dialogShareOne: Dialog? = null
    private var dialogShareTwo: Dialog? = null
    private var firstSentCreditEvent = false
    private var lascount = 0
    private var momentAdapter: MomentAdapter? = null

    private lateinit var tabSelectedListener: TabSelectedListener
    private var videoLauncherIntent: ActivityResultLauncher<Intent>? = null

    // Observers
    private var forYouResponseObserver: Observer<SearchResponse>? = null
    private var newResponseObserver: Observer<SearchResponse>? = null
    private var popularResponseObserver1: Observer<SearchResponse>? = null
    /**
     * Unlike the other observers this one is public, so code outside the class can read or replace
     * it.
     */
    var popularResponseObserver2: Observer<SearchResponse>? = null

    private var isAnimationRunning = false
    private var effectsHandler: Handler? = null
    private var rainAnimators: List<ObjectAnimator>? = null
    private var heartbeatAnimator: AnimatorSet? = null

    private lateinit var streamManager: StreamManager
    /**
     * Wrapped in Lazy so the UserManager is built only when its value is first read.
     */
    private lateinit var userManager: Lazy<UserManager>

    private var notificationBadgetView: BadgeView? = null

    private lateinit var searchAdapter: SearchAdapter

    private lateinit var startForProfileImageResult: ActivityResultLauncher<Intent>

    // State shared across fragment instances
    companion object {
        // Nullable on purpose, so it has three states: null means not yet set, as distinct from an
        // explicit false.
        var isBottomOpened: Boolean? = null
        private var blackFriday = false
        // Lives in the companion, so the chosen tab survives this fragment being destroyed and
        // recreated; a new instance starts on tab 4 only while the process is fresh.
        private var selectedTabId: Int = 4
        private var regionSize: String = ""
        private var regionName: String = ""
        private var filterRequest: FilterRequest? = null
        private var selectedFilter: FilterRequest? = null
        private var fragment: BaseFragment? = null
        private var campaignId: Int? = null

        var selected = false

        private var dataList: ArrayList<String>? = null

        private var scroll: Boolean = false

        private var selectedNearby: Boolean = false

        private var showedPendingUserDialog: Boolean = false

        private var firstSocketConnection: Boolean = true

        private var callSource: String? = null

        private var priceAmount: Double? = null

        private var priceCurrencyCode: String? = null
        private var purchaseSource: String = "offer-1"
        private var quantity: String? = null

        // One StreamInfo object is shared by every instance, so a change made through one fragment
        // is seen by the next.
        private var streamInfo: StreamInfo = StreamInfo()
        // Nullable but starts at false, so null only appears if something assigns it.
        private var isLandingShowed: Boolean? = false
    }
}
