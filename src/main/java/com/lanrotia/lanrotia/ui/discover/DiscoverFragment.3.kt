package com.lanrotia.lanrotia.ui.discover

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.billing.BillingViewModel
import com.lanrotia.lanrotia.data.requests.filter.FilterRequest
import com.lanrotia.lanrotia.data.response.livestream.StreamResponse
import com.lanrotia.lanrotia.databinding.FragmentDiscoverBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.base.SettingsViewModel
import com.lanrotia.lanrotia.ui.livestream.allstream.AllStreamViewModel
import com.lanrotia.lanrotia.ui.livestream.allstream.StreamInfo
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.StreamManager
import com.lanrotia.lanrotia.util.UserManager
import com.lanrotia.lanrotia.util.dialogextensions.setDiscoveryFilter
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.notification.PermissionManager
import com.lanrotia.lanrotia.util.visible
import com.onesignal.OneSignal
import java.util.Locale
import kotlinx.coroutines.launch

class DiscoverFragment : BaseFragment() {

    private lateinit var permissionsManager: PermissionManager

    lateinit var searchAdapter: SearchAdapter
    private lateinit var vmDelegate: Lazy<DiscoverViewModel>
    val vm: DiscoverViewModel get() = vmDelegate.value

    lateinit var streamManager: StreamManager

    private lateinit var  userManagerDelegate: Lazy<UserManager>
    private val userManager: UserManager get() = userManagerDelegate.value

    private lateinit var stVmDelegate: Lazy<SettingsViewModel>
    val stVm: SettingsViewModel get() = stVmDelegate.value

    private lateinit var viewModelDelegate: Lazy<AllStreamViewModel>
    val viewModel: AllStreamViewModel get() = viewModelDelegate.value

    // Billing
    private lateinit var billingVmDelegate: Lazy<BillingViewModel>
    val billingVm: BillingViewModel get() = billingVmDelegate.value

    private lateinit var viewModelsDelegate: Lazy<AllStreamViewModel>
    val viewModels: AllStreamViewModel get() = viewModelsDelegate.value

    var binding: FragmentDiscoverBinding? = null

    private var firstSentCreditEvent: Boolean = false

    companion object {
        /**
         * These live in the companion object, so they outlive the fragment instance and keep the
         * chosen filter, tab and stream info across view recreation.
         */
        private var selectedFilter: FilterRequest? = null
        private var blackFriday: Boolean = false
        private var firstSocketConnection: Boolean =false
        private var selectedTabId: Int = 0
        private var streamInfo: StreamInfo? = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.lifecycle?.addObserver(searchAdapter)
        selectedTab()

        animate()
        App.userId = vm.userManager.getCurrentUser()?.info?.id ?: ""
        sharedVm.getGifts()
        MainActivity.firebaseAnalytics?.setUserId(getCurrentUser().getCurrentUser()?.info?.id)
        requireActivity().runOnUiThread {
            (activity as MainActivity?)?.setConfig()
        }
        marketVm.getPackages(Locale.getDefault().language)
        // The delayed second fetch runs only when firstSocketConnection is true; the flag is
        // cleared right after posting, so it fires once per true value.
        if (firstSocketConnection){
            // The 1000 ms delay runs on the current thread's Looper and is not cancelled if the
            // view is destroyed first.
            Handler().postDelayed(Runnable {
                marketVm.getPackages(Locale.getDefault().language)
                getAllProductFromPlay()
            }, 1000)
            firstSocketConnection= false
        }
        // firstSentCreditEvent is an instance field, so the tags are sent once per fragment
        // instance, not once per app run.
        if (!firstSentCreditEvent) {
            OneSignal.sendTag(
                "total_credit",
                vm.userManager.getCurrentUser()?.info?.account?.credits.toString().let {
                    // credits may be null; toString() on a null value gives the text "null", which
                    // is sent as "0" instead.
                    if (it == "null") "0" else it
                }
            )
            OneSignal.sendTag("gender", vm.userManager.getCurrentUser()?.info?.profile?.gender)
            firstSentCreditEvent = true
            sharedVm.updateLang()
            (activity as MainActivity?)?.updateOneSignalLoginStatus()
        }



        // Any exception from the OPPO battery prompt is swallowed so onViewCreated always
        // continues to tab restoration and observers.
        try {
            if(Build.MANUFACTURER == "OPPO") {

                // The "OPPO" flag is stored before the prompt is shown, so the battery screen is
                // offered at most once per install even if the user dismisses it.
                if (requireActivity().getSharedPreferences("_", AppCompatActivity.MODE_PRIVATE).getString("OPPO","0") == "0")
                {
                    requireActivity().getSharedPreferences("_", AppCompatActivity.MODE_PRIVATE).edit().putString("OPPO","1").apply()

                    backgroundRunPermission {
                        val intent = Intent("android.intent.action.POWER_USAGE_SUMMARY")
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



        if (requireActivity().intent.getBooleanExtra("isBack",false)){
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                .navigate(R.id.navigation_randomCallWait)
        }

        // Only tab 0 triggers a search here; tabs 1 to 3 only reselect the tab. Any other value
        // falls back to tab 1.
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
            // Tab 3 is the filtered tab and leaves layoutEmpty as it is.
            3 -> {
                binding?.tabLayout?.selectTab(binding?.tabLayout?.getTabAt(3))
            }
            else -> {
                binding?.layoutEmpty?.notShow()
                binding?.tabLayout?.selectTab(binding?.tabLayout?.getTabAt(1))

            }
        }

        blackFriday = App.checkOffer
        sendBohoOneToOne()
        setCustomKeyFirebase()
        if (!MainActivity.notificationPermissionShowed) {
            permissionsManager.requestPermissions()
            MainActivity.notificationPermissionShowed = true
        }

        binding?.llFav?.setOnClickListener {
            requireActivity().findNavController(R.id.nav_host_fragment)
                .navigate(R.id.favoritesFragment)

        }

        binding?.ivfilteredDialog?.setOnClickListener {
            // The filter callback clears all tabs and switches to tab 3, so results shown
            // afterwards come only from the filtered search.
            setDiscoveryFilter(selectedFilter) { (title, type) ->
                binding?.ivCategory?.visible()
                binding?.tabLayout?.removeAllTabs()

                // The dialog's title picks the filter kind: gender, stream language or a single
                // interest. An unknown title keeps the previous selectedFilter.
                if (title == getString(R.string.filtered_profiles)) {
                    selectedFilter = FilterRequest(
                        selectedOrder = title,
                        gender = type
                    )
                    binding?.txtTitle?.text = getString(R.string.filtered_)
                } else if (title == getString(R.string.language_upper)) {
                    selectedFilter = FilterRequest(
                        selectedOrder = title,
                        lobbyStreaming = listOf<String>(type)
                    )
                } else if (title == getString(R.string.interest)) {
                    selectedFilter = FilterRequest(
                        selectedOrder = title,
                        interestList = listOf<String>(type)
                    )
                }

                selectedTabId = 3
                // The list is cleared before searching so old results never show under the new
                // filter.
                searchAdapter.submitList(listOf())
                callSearch("", selectedTabId, selectedFilter)
                // selectedOrder is set to title again after the call. A null selectedFilter makes
                // this a no-op.
                selectedFilter?.selectedOrder = title
            }
        }

        // StreamManager is built after the filter listener, and before the observers below, which
        // may rely on streamManager being set.
        streamManager = StreamManager(
            userManager,
            billingVm,
            sharedVm,
            streamInfo,
            fragment = this@DiscoverFragment,
            lifecycleScope,requireContext(), requireActivity()
        )

        observeStreamChecks()
        observeNormalStream()
        collectBillingEvent()

        collectTheVoiceRoom()
    }

    private fun collectTheVoiceRoom(){
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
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
        bundle.putString("rtcToken", data.body.rtcToken.toString())
        bundle.putString("channelName", data.body.channelName)
        bundle.putString("agoraUid", data.body.agoraUid.toString())
        bundle.putString("channelId", data.body.channelId.toString())
        // The value 2 is passed as a string under "isBroadcaster", and every other argument is
        // stringified too. A null field arrives as the text "null".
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
        // Resetting to Empty after navigating keeps the same Success value from opening the voice
        // room again when the fragment re-collects watchStream.
        vm._watchStream.value = BaseListUiState.Empty(true)
    }

}
