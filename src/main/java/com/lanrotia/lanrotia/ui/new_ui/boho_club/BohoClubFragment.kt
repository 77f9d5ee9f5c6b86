/*
 * Shows the club screen in Compose, with club items, events, an unread notification count and
 * navigation actions, and runs the stream-joining and in-app purchase flows started from it.
 * onViewCreated requests club items, the first page of events (page 0, size 10) and the unread
 * count, then builds a StreamManager and starts the collectors on the view's lifecycle scope.
 * Tapping a stream stores it in the companion streamInfo, fetches the host's user info and passes
 * it to StreamManager. Billing results launch purchases and record price data in companion fields.
 * A successful purchase validation calls watchStream again for the stored stream.
 */
package com.lanrotia.lanrotia.ui.new_ui.boho_club

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.billing.BillingResponseState
import com.lanrotia.lanrotia.billing.BillingViewModel
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamPrvGiftRequest
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import com.lanrotia.lanrotia.ui.discover.DiscoverFragment
import com.lanrotia.lanrotia.ui.livestream.allstream.AllStreamViewModel
import com.lanrotia.lanrotia.ui.livestream.allstream.StreamInfo
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.new_ui.boho_club.screen.BohoClubScreen
import com.lanrotia.lanrotia.ui.new_ui.event.EventViewModel
import com.lanrotia.lanrotia.util.StreamManager
import com.lanrotia.lanrotia.util.UserManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BohoClubFragment : BaseFragment() {
    private val userManager by inject<UserManager>()
    private val eventViewModel: EventViewModel by viewModel()
    private val bohoClubViewModel: BohoClubViewModel by viewModel()
    private val billingViewModel: BillingViewModel by viewModel()
    private val viewModel: AllStreamViewModel by viewModel()
    private val sharedViewModel: SharedViewModel by viewModel()
    /**
     * Null until onViewCreated builds it; every caller uses ?. so a stream tap or response that
     * arrives earlier is silently ignored.
     */
    private var streamManager: StreamManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle rather than the fragment, so
            // it is disposed and rebuilt along with the view on back-stack navigation.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    val notificationCount = getSharedVm().unreadNotificationsCount.value
                    val eventItems = eventViewModel.event

                    val bohoClubList = bohoClubViewModel.bohoClubList
                    // Local mirror of the club UI state, remembered across recompositions and
                    // passed to each screen as a plain Boolean.
                    val isLoading = remember { mutableStateOf(false) }
                    val getClubUiState = bohoClubViewModel.getClubUiState.collectAsState()

                    // Keyed on the state value, so this reruns on every state change; only Loading
                    // sets true, and Success, Empty or Error clear it.
                    LaunchedEffect(getClubUiState.value) {
                       isLoading.value = getClubUiState.value is BaseListUiState.Loading
                    }
                        // One BohoClubScreen is drawn per list element; an empty list draws
                        // nothing, so no loading indicator is shown either.
                        bohoClubList .forEach {

                                // The unnamed lambdas and values are matched by position, so their
                                // order must follow BohoClubScreen's parameter list.
                                BohoClubScreen(
                                    onMarket = {
                                        requireActivity().findNavController(R.id.nav_host_fragment)
                                            .navigate(R.id.action_bohoClubFragment_to_marketFragment)
                                    },
                                    list = it?.body,
                                    eventItems ,
                                    userManager,
                                    onEventClick = {
                                        requireActivity().findNavController(R.id.nav_host_fragment)
                                            .navigate(R.id.action_bohoClubFragment_to_eventFragment)
                                    },
                                    {

                                        requireActivity().findNavController(R.id.nav_host_fragment)
                                            .navigate(R.id.action_bohoClubFragment_to_notificationsFragment)

                                    },
                                     {
                                        requireActivity().findNavController(R.id.nav_host_fragment)
                                            .navigate(R.id.action_bohoClubFragment_to_filterFragment)
                                    },
                                    {stream ->
                                        streamInfo.updateBohoClubStream(stream)
                                        // The stream is saved and flagged before the user info
                                        // request, because purchaseObserve later reads
                                        // streamInfo.isStream, channelId and agoraUid to retry the
                                        // join after a purchase.
                                        streamInfo.isStream = true
                                        sharedViewModel.userInfo(stream.uuid) {

                                            // If the returned info is null, the tap ends here with
                                            // no navigation or message.
                                            it.info?.let {
                                                streamManager?.handleStreamClick(it, viewModel)
                                            }
                                        }
                                    },
                                     {
                                        requireActivity().findNavController(R.id.nav_host_fragment)
                                            .navigate(R.id.action_bohoClubFragment_to_myProfileFragment)
                                    },
                                    notificationCount ?: 0,
                                    isLoading.value,


                                )


                    }

                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These three requests fill the state that the composition above reads; they run again on
        // each view recreation.
        bohoClubViewModel.getBohoClubItem()
        eventViewModel.getAllEvent(0, 10)
        getSharedVm().getUnreadNotificationsCount()

        // Built here because it needs the context and activity; note that it receives
        // DiscoverFragment.streamInfo, not this class's companion streamInfo.
        streamManager = StreamManager(
            userManager = userManager,
            billingViewModel = billingViewModel,
            sharedViewModel = getSharedVm(),
            streamInfo = DiscoverFragment.streamInfo,
            fragment = this,
            lifecycleScope = lifecycleScope,
            context = requireContext(),
            activity = requireActivity()
        )

        // Both billing observers are started before the stream observers, so purchase events
        // raised while joining a stream already have a collector.
        getAllProductFromPlay()
        purchaseObserve()
        // watchCheckStream is collected once per view, so each check result is handled once.
        observeStreamChecks()

        observeNormalStream()

    }

    override fun onResume() {
        super.onResume()
        // Reports this screen's visibility to MainActivity, marking it In on resume and Out on
        // pause.
        MainActivity.setScreenStatus("BohoClubFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("BohoClubFragment-Out")
    }

    private fun observeNormalStream() {

        // This collector uses the view's scope. It is cancelled when the view is destroyed and
        // started again from onViewCreated when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            // Empty and Loading states are ignored; only Error and Success act.
            viewModel.watchStream.collect { state ->
                if (state is BaseListUiState.Empty) {
                } else if (state is BaseListUiState.Error) {
                    // The error carries an HTTP response whose error body is read as UTF-8 text; a
                    // null at any step in the chain yields a null body.
                    val errorBody = state.message?.response()?.errorBody()?.source()?.readUtf8()
                    handleWatchStreamError(errorBody)
                } else if (state is BaseListUiState.Loading) {

                } else if (state is BaseListUiState.Success) {


                    // A successful watch response is handed to StreamManager along with the
                    // activity, which takes over the join.
                    streamManager?.handleStreamResponse(state.data, requireActivity(), viewModel)

                }
            }
        }
    }

    private fun observeStreamChecks() {

        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle uses the fragment lifecycle at its default STARTED state, so
            // collection stops when the fragment drops below STARTED and the upstream flow is
            // collected again on return.
            viewModel.watchCheckStream
                .flowWithLifecycle(lifecycle)
                .onEach { state ->
                    when (state) {
                        is BaseListUiState.Empty -> {

                        }
                        is BaseListUiState.Error -> {

                        }
                        is BaseListUiState.Loading -> {

                        }
                        is BaseListUiState.Success -> {

                            streamManager?.handleStreamCheckResponse(state.data, viewModel)

                        }
                    }
                }
                .launchIn(this)
        }

    }

    private fun handleWatchStreamError(errorBody: String?) {


        try {
            // For a body like {"header":{"error":{"message":"X"}}} the dialog shows "X"; a missing
            // key or malformed JSON throws, is caught below, and then no dialog appears.
            val errorJsonObject = errorBody?.let { JSONObject(it) }
            val errorMessage =
                errorJsonObject?.getJSONObject("header")?.getJSONObject("error")?.getString("message")
            // A null body still shows the dialog with an empty message; confirming it reloads club
            // items and the first event page.
            showDialog(getString(R.string.app_name), errorMessage?:"") {
                bohoClubViewModel.getBohoClubItem()
                eventViewModel.getAllEvent(0, 10)

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun getAllProductFromPlay() {

        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view lifecycle is at least CREATED, and the coroutine is
            // cancelled when the view is destroyed.
            billingViewModel.billingFragmentEvent.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.CREATED
            ).collect { event ->

                when (event) {
                    is BillingResponseState.BillingResponse -> {
                        val listDetails = event.productDetailsList


                        // Each product returned starts its own purchase, and the companion fields
                        // are overwritten on every pass, so with several products the last one's
                        // values are used at validation.
                        for (i in listDetails) {
                            quantity = extractQuantityNumber(i.name)
                            purchaseSource = "stream_join"
                            // With no one-time offer, toString() on null stores the text "null"
                            // and the price falls back to 0.0.
                            priceCurrencyCode =
                                i.oneTimePurchaseOfferDetails?.priceCurrencyCode.toString()
                            priceAmount = i.oneTimePurchaseOfferDetails?.let {
                                // Micros are converted to currency units, for example 4_990_000
                                // micros gives 4.99.
                                it.priceAmountMicros / 1_000_000.0

                            } ?: 0.0



                            billingViewModel.buyProduct(requireActivity(), i)
                        }
                    }

                    is BillingResponseState.Error -> {


                    }

                    is BillingResponseState.Loading -> {}
                    is BillingResponseState.Purchase -> {

                        // Validation uses the values stored when the purchase was launched;
                        // campaignId is passed as the companion holds it, and this class never
                        // assigns it.
                        setPurchaseValidation(
                            event.purchases,
                            priceCurrencyCode = priceCurrencyCode,
                            priceAmount = priceAmount,
                            campaignId = campaignId,
                            quantity = quantity,
                            billingViewModel,
                            purchaseSource.toString()
                        )


                    }

                    is BillingResponseState.SingleItem -> {}
                    is BillingResponseState.BillingSubsResponse -> {}
                    is BillingResponseState.PurchaseHistory -> {}
                    is BillingResponseState.SingleItemWithTag -> {}
                }
            }
        }
    }

    private fun purchaseObserve() {
        // Observed with the view lifecycle owner, so updates only arrive while the view is active
        // and the observer is removed with the view.
        billingViewModel.purchaseBaseValidation.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Empty -> {}
                is BaseListUiState.Error -> {
                }

                is BaseListUiState.Loading -> { }
                is BaseListUiState.Success -> {
                    // Only Success reacts; confirming the dialog retries the stream join.
                    showDialog(
                        getString(R.string.app_name),
                        getString(R.string.text_error_success_validation)
                    ) {
                        requireActivity().runOnUiThread {
                            // Retries only when a stream tap set isStream; a purchase made without
                            // one just shows the dialog.
                            if (streamInfo.isStream == true) {
                                viewModel.watchStream(
                                    streamId = streamInfo.channelId,
                                    agoraUid = streamInfo.agoraUid,
                                    giftProductId = SendStreamPrvGiftRequest(
                                        giftProductId = streamManager?.giftTarget
                                            ?: 0,
                                        prsGoalTarget = streamInfo.giftTarget
                                    )
                                )

                            }
                        }
                    }

                }
            }
        }
    }


    /**
     * These are static, so they are shared by all instances and outlive view recreation; the
     * billing and stream-tap paths write them, and purchase validation reads them.
     */
    companion object {
        var campaignId: Int? = null
        var priceAmount: Double? = null
        var priceCurrencyCode: String? = null
        var purchaseSource: String? = null
        var quantity: String? = null
        /**
         * A single shared instance, updated in place by stream taps and read when retrying the
         * join after a purchase.
         */
        var streamInfo: StreamInfo = StreamInfo()
    }
}
