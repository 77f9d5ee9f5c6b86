/*
 * Shows the live stream list and, when the server sends no list, a swipeable card stack of popular
 * users; a tapped stream goes through an access check before it is joined. A tap stores the stream
 * in lastClickedItem and the shared streamInfo, then fetches the host's user info. A room flagged
 * neither premium nor private is joined at once. Any other room goes through watchCheckStream,
 * which either joins with a gift request or opens a dialog whose confirm step fetches product
 * details, buys the product and validates the purchase. A successful validation reloads the list
 * from its dialog's callback, and onPause clears the stored stream and purchase state.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.billing.BillingResponseState
import com.lanrotia.lanrotia.billing.BillingViewModel
import com.lanrotia.lanrotia.data.requests.filter.FilterRequest
import com.lanrotia.lanrotia.data.response.User
import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse
import com.lanrotia.lanrotia.data.response.livestream.allstream.AllStreamInfo
import com.lanrotia.lanrotia.data.response.livestream.allstream.GetAllStreamResponse
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamPrvGiftRequest
import com.lanrotia.lanrotia.databinding.FragmentAllStreamBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.discover.DiscoverFragment
import com.lanrotia.lanrotia.ui.discover.DiscoverViewModel
import com.lanrotia.lanrotia.ui.livestream.stream.StreamEventViewModel
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.new_ui.util.fadeOutViewWithDelay
import com.lanrotia.lanrotia.util.Badge.BadgeFactory
import com.lanrotia.lanrotia.util.Badge.BadgeView
import com.lanrotia.lanrotia.util.findNavControllerSafely
import com.lanrotia.lanrotia.util.loadUrl
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import com.lanrotia.lanrotia.util.UserManager
import com.lanrotia.lanrotia.util.cardstackview.CardStackLayoutManager
import com.lanrotia.lanrotia.util.cardstackview.CardStackListener
import com.lanrotia.lanrotia.util.cardstackview.Direction
import com.lanrotia.lanrotia.util.dialogextensions.privateRoomStarted
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllStreamFragment : BaseFragment() {

    /**
     * Inflated once per fragment instance, so onCreateView returns the same root view each time
     * the view is recreated.
     */
    private val binding by lazy { FragmentAllStreamBinding.inflate(layoutInflater) }

    /**
     * Starts empty and is filled by showStreamList; each tapped row is passed to
     * handleStreamClick.
     */
    private val adapter by lazy { AllStreamAdapter(arrayListOf(), ::handleStreamClick) }
    /**
     * Assigned in setupInitialViews, which runs before any card event can read
     * manager.topPosition.
     */
    private lateinit var manager: CardStackLayoutManager
    /**
     * Fed by the popular-users observer only when the stream list comes back null; its three click
     * handlers each hold a reference to this fragment.
     */
    private val emptyCaseAdapter by lazy { EmptyCaseStreamAdapter(arrayListOf(), EmptyCaseProfileClick(this),EmptyCaseCallClick(this),EmptyCaseUserInfoClick(this)) }

    val viewModel: AllStreamViewModel by viewModel()
    private val discoverViewModel: DiscoverViewModel by viewModel()
    private val billingViewModel: BillingViewModel by viewModel()
    /**
     * Koin's sharedViewModel gives the activity-scoped instance, so other fragments of the same
     * activity see the same booleanEvent.
     */
    private val eventViewModel: EventViewModel by sharedViewModel()
    private val userManager: UserManager by inject()
    /**
     * Activity-scoped; its eventFlow feeds handleEvent once eventObserve has started.
     */
    private val eventViewModelS: StreamEventViewModel by activityViewModels()
    /**
     * The stream whose access check is in progress: processStreamCheck and joinStreamWithGift read
     * it after the check returns, and onPause sets it back to null.
     */
    var lastClickedItem: AllStreamInfo? = null

    /**
     * Companion values outlive any single fragment instance: streamInfo carries price and quantity
     * from processBillingResponse to processPurchase, and lastClickedItemForSubs keeps a stream
     * that an "AllStream" event can retry later.
     */
    companion object {
        var streamInfo = StreamInfo()
        var lastClickedItemForSubs: AllStreamInfo? = null
    }

    private var notificationBadgeView: BadgeView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Views and adapters are set up before the observers, because the popular-users observer
     * writes into emptyCaseAdapter; initData then starts the first load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupInitialViews()
        setupObservers()
        setupListeners()
        initData()
        // findNavControllerSafely may return null, in which case the tap does nothing.
        binding.llMarket.setOnClickListener {
            requireActivity().findNavControllerSafely(R.id.nav_host_fragment)
                ?.navigate(R.id.marketFragment)
        }
    }
    private fun setupInitialViews() {
        // Only a right swipe reaches a branch of its own; every other card callback is empty.
        manager = CardStackLayoutManager(context, object : CardStackListener {
            override fun onCardDragging(
                direction: Direction,
                ratio: Float,
            ) {
            }

            override fun onCardSwiped(direction: Direction) {
                when (direction) {
                    Direction.Right -> {
                        val position = manager.topPosition
                    }

                    else -> {
                    }
                }
            }

            override fun onCardRewound() {
            }

            override fun onCardCanceled() {
            }

            override fun onCardAppeared(view: View, position: Int) {
            }

            override fun onCardDisappeared(view: View, position: Int) {
            }
        })
        // Three cards are drawn at once, and setTranslationInterval sets the offset between the
        // stacked cards.
        manager.setVisibleCount(3)
        manager.setTranslationInterval(12.0f)
        binding.apply {
            rcvAllStream.adapter = adapter
            // The card-stack manager is set only on the empty-case list; rcvAllStream gets just
            // its adapter here.
            cdEmptyCaseUsers.layoutManager = manager
            cdEmptyCaseUsers.adapter = emptyCaseAdapter
            ivProfile.loadUrl("${userManager.getUserProfileUrl()}")
            // The refresh spinner is stopped in handleStreamListSuccess, which runs only on a
            // Success state.
            swipeToRefresh.setOnRefreshListener {
                viewModel.getAllStream()
            }
        }
    }
    /**
     * flowWithLifecycle stops collecting when the view drops below STARTED and starts again when
     * it returns. This runs only from handleStreamListSuccess.
     */
    private fun eventObserve() {
        viewLifecycleOwner.lifecycleScope.launch {
            eventViewModelS.eventFlow
                .flowWithLifecycle(this@AllStreamFragment.viewLifecycleOwner.lifecycle,Lifecycle.State.STARTED)
                .collect { event ->
                    handleEvent(event)
                }
        }
    }

    /**
     * Only the "AllStream" event is handled, and any other string is ignored. It repeats
     * handleStreamClick's steps for the saved lastClickedItemForSubs and does nothing when that
     * value is null.
     */
    internal fun handleEvent(event: String) {
        when (event) {
            // Retries access to the stream kept in lastClickedItemForSubs
            "AllStream" -> {
                // Copied into a local so the null check still holds even if the companion var
                // changes.
                val item = lastClickedItemForSubs
                lastClickedItem = item
                if (item != null) {
                    streamInfo.updateFromStream(item)
                    notifyFinishActivity()
                    viewLifecycleOwner.lifecycleScope.launch {
                        checkStreamAccess(item)
                    }
                }
            }
        }
    }
    private fun setupObservers() {
        // Filled by the discoveryPopular call in showEmptyState. The observer adds the users to
        // the card stack and shows the swipe hint, which bounces for 1000 ms and repeats 999
        // times.
        discoverViewModel.popularResponse.observe(viewLifecycleOwner) { res ->
            res.body?.users?.let { data ->
                emptyCaseAdapter.addUsers(data)
                // activity is null once the fragment is detached, and the hint is then skipped.
                activity?.runOnUiThread {
                    binding.rlSwipe.fadeOutViewWithDelay()
                    binding.rlSwipe.visibility = View.VISIBLE
                    YoYo.with(Techniques.Bounce)
                        .duration(1000)
                        .repeat(999)
                        .playOn(binding.ivSwipe)
                }

            }
        }
        observeAllStreams()
        observeNotifications()
        // observePurchasePurchase suspends while it collects, so it needs its own coroutine, tied
        // to the fragment rather than its view.
        lifecycleScope.launch {
            observePurchasePurchase()
        }
    }
    private fun setupListeners() {
        binding.apply {
            ivProfile.setOnClickListener { navigateToProfile() }
            ivNotifications.setOnClickListener { navigateToNotifications() }
            ivSearch.setOnClickListener { navigateToSearch() }
        }
    }

    /**
     * onResume also calls getAllStream, so a fresh view loads twice: once here and once on resume.
     */
    private fun initData() {
        viewModel.apply {
            getAllStream()
        }
    }

    private fun observeAllStreams() {
        viewModel.getAllStream.observe(viewLifecycleOwner) { state ->
            handleStreamListState(state)
        }
    }

    /**
     * Any state other than the three named, such as Empty, only hides the loader. The error text
     * is the raw HTTP error body, read as UTF-8.
     */
    private fun handleStreamListState(state: BaseListUiState<GetAllStreamResponse>) {
        when (state) {
            is BaseListUiState.Success -> handleStreamListSuccess(state.data?.body)
            is BaseListUiState.Error -> handleWatchStreamError(state.message?.response()?.errorBody()?.source()?.readUtf8())
            is BaseListUiState.Loading -> showLoading()
            else -> hideLoading()
        }
    }

    /**
     * Only a null body leads to the empty state: a non-null but empty list still goes to
     * showStreamList.
     */
    private fun handleStreamListSuccess(data: ArrayList<AllStreamInfo>?) {
        binding.swipeToRefresh.isRefreshing = false
        if (data != null) {
            showStreamList(data)
            // The check, purchase, join and event collectors start here, after a list has loaded,
            // rather than in setupObservers.
            observeStreamChecks()
            observePurchases()
            observeNormalStream()
            eventObserve()
        } else {
            showEmptyState()
        }
    }

    private fun showStreamList(streams: ArrayList<AllStreamInfo>) {
        binding.apply {
            rlLoading.notShow()
            llEmptyCase.notShow()
            rcvAllStream.show()
        }
        adapter.updateData(streams)
    }

    /**
     * Copies the discover screen's shared filter, and every field is null when
     * DiscoverFragment.filterRequest is null; the reply arrives at the popularResponse observer.
     */
    private fun showEmptyState() {
        val filter = FilterRequest(
            status = DiscoverFragment.filterRequest?.status,
            callType = DiscoverFragment.filterRequest?.callType,
            gender = DiscoverFragment.filterRequest?.gender,
            regionIds = DiscoverFragment.filterRequest?.regionIds
        )
        discoverViewModel.discoveryPopular(0, 50, filter)
        binding.apply {
            rcvAllStream.notShow()
            rlLoading.notShow()
            llEmptyCase.show()
            btnDiscovery.setOnClickListener { navigateToDiscover() }
        }
    }

    /**
     * Order matters: lastClickedItem and streamInfo are set before the FINISH_ACTIVITY broadcast
     * and the access check, because later steps read them.
     */
    fun handleStreamClick(stream: AllStreamInfo) {
        lastClickedItem = stream
        streamInfo.updateFromStream(stream)
        notifyFinishActivity()
        viewLifecycleOwner.lifecycleScope.launch {
            checkStreamAccess(stream)
        }
    }

    /**
     * The host's User record decides the path: normal rooms join at once, and all others go
     * through watchCheckStream for gift details.
     */
    private fun checkStreamAccess(stream: AllStreamInfo) {
        getSharedVm().userInfo(stream.uuid) { data ->
            if (isNormalStream(data)) {
                joinNormalStream(stream)
            } else {
                checkStreamPermissions(stream)
            }
        }
    }

    /**
     * Null flags count as unset, so a host with no stream info is treated as a normal room.
     */
    private fun isNormalStream(data: User): Boolean {
        return data.info?.streamInfo?.premiumRoom != true &&
                data.info?.streamInfo?.privateRoom != true
    }

    private fun joinNormalStream(stream: AllStreamInfo) {
        // The result arrives on viewModel.watchStream and is handled by
        // NormalStreamStateCollector.
        viewModel.watchStream(stream.channelId, stream.agoraUid, SendStreamPrvGiftRequest(0))
    }

    /**
     * Collected in the fragment's own scope, so collection outlives the view.
     */
    private fun observeNormalStream() {
        lifecycleScope.launch {
            viewModel.watchStream.collect(NormalStreamStateCollector(this@AllStreamFragment))
        }
    }

    private fun checkStreamPermissions(stream: AllStreamInfo) {
        // The reply comes through viewModel.watchCheckStream into handleStreamCheckState.
        viewModel.watchCheckStream(stream.channelId, stream.agoraUid, SendStreamPrvGiftRequest(0, 0))
    }

    private fun observeStreamChecks() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched in the view's scope but gated on the fragment's lifecycle, at the default
            // STARTED state.
            viewModel.watchCheckStream.flowWithLifecycle(this@AllStreamFragment.lifecycle)
                .onEach { state -> handleStreamCheckState(state) }
                .launchIn(this)
        }
    }

    fun handleStreamCheckState(state: BaseListUiState<StreamDataResponse>) {
        when (state) {
            is BaseListUiState.Success -> processStreamCheck(state.data)
            is BaseListUiState.Error -> handleWatchStreamError(state.message?.response()?.errorBody()?.source()?.readUtf8())
            is BaseListUiState.Loading -> showLoading()
            else -> hideLoading()
        }
    }

    /**
     * Premium is checked first, so a room flagged both premium and private takes the premium path;
     * otherwise the room is joined as normal using lastClickedItem.
     */
    private fun processStreamCheck(data: StreamDataResponse?) {
        when {
            data?.premiumRoom == true -> handlePremiumRoom(data)
            data?.privateRoom == true -> handlePrivateRoom(data)
            else -> joinNormalStream(lastClickedItem!!)
        }
    }

    private fun handlePremiumRoom(data: StreamDataResponse) {
        if (hasMetGiftTarget(data)) {
            joinStreamWithGift(data)
        } else {
            showPremiumRoomDialog(data)
        }
    }

    private fun handlePrivateRoom(data: StreamDataResponse) {
        if (hasMetGiftTarget(data)) {
            joinStreamWithGift(data)
        } else {
            showPrivateRoomDialog(data)
        }
    }

    /**
     * Example: with a target of 5 and 3 gifts sent, the result is false and the dialog is shown;
     * with 5 sent, it is true. A missing prsInfo gives 0 <= 0, which is true, so the room is
     * joined at once.
     */
    private fun hasMetGiftTarget(data: StreamDataResponse): Boolean {
        return (data.prsInfo?.giftTarget ?: 0) <= (data.prsInfo?.giftSentCount ?: 0)
    }

    /**
     * Channel and uid come from lastClickedItem, not from data, so the stored item must still
     * match the room that was checked.
     */
    private fun joinStreamWithGift(data: StreamDataResponse) {
        viewModel.watchStream(
            lastClickedItem?.channelId,
            lastClickedItem?.agoraUid,
            SendStreamPrvGiftRequest(data.prsInfo?.giftProductId ?: 0, data.prsInfo?.giftTarget)
        )
    }

    /**
     * Differs from showPrivateRoomDialog only in the "premiumStream" label passed on; a missing
     * image or label becomes an empty string.
     */
    private fun showPremiumRoomDialog(data: StreamDataResponse) {
        privateRoomStarted(
            data.prsInfo?.giftImage ?: "",
            data.prsInfo?.giftLabel ?: "",
            "${data.prsInfo?.giftCredits}",
            "premiumStream",
            data.prsInfo?.giftTarget ?: 0
        ) {
            handleRoomPurchase(data)
        }
    }

    private fun showPrivateRoomDialog(data: StreamDataResponse) {
        privateRoomStarted(
            data.prsInfo?.giftImage ?: "",
            data.prsInfo?.giftLabel ?: "",
            "${data.prsInfo?.giftCredits}",
            "privateStream",
            data.prsInfo?.giftTarget ?: 0
        ) {
            handleRoomPurchase(data)
        }
    }

    /**
     * With a market product code, product details are fetched, and processBillingResponse then
     * starts the purchase. Without a code, the room is joined straight away with the gift request.
     */
    fun handleRoomPurchase(data: StreamDataResponse) {
        data.prsInfo?.marketProductCode?.let { code ->
            billingViewModel.getAllProductInfo(listOf(code))
        } ?: joinStreamWithGift(data)
    }

    /**
     * Gated at CREATED, so billing events are still handled while the fragment is stopped but not
     * yet destroyed.
     */
    private fun observePurchases() {
        viewLifecycleOwner.lifecycleScope.launch {
            billingViewModel.billingFragmentEvent
                .flowWithLifecycle(this@AllStreamFragment.lifecycle, Lifecycle.State.CREATED)
                .collect { event -> handleBillingEvent(event) }
        }
    }

    fun handleBillingEvent(event: BillingResponseState) {
        when (event) {
            is BillingResponseState.BillingResponse -> processBillingResponse(event)
            is BillingResponseState.Purchase -> processPurchase(event)
            else -> {}
        }
    }

    /**
     * Each product overwrites streamInfo and starts its own purchase, so with several products
     * streamInfo ends with the last product's quantity and price.
     */
    private fun processBillingResponse(response: BillingResponseState.BillingResponse) {
        response.productDetailsList.forEach { product ->
            streamInfo.quantity = extractQuantityNumber(product.name)
            streamInfo.purchaseSource = "stream_join"
            streamInfo.updatePriceInfo(product)
            requireActivity().runOnUiThread {
                billingViewModel.buyProduct(requireActivity(), product)
            }
        }
    }

    /**
     * Relies on the streamInfo values stored by processBillingResponse; onPause resets them, so a
     * purchase that completes after a pause reads the reset values.
     */
    private fun processPurchase(purchase: BillingResponseState.Purchase) {
        setPurchaseValidation(
            purchase.purchases,
            streamInfo.priceCurrencyCode,
            streamInfo.priceAmount,
            streamInfo.campaignId,
            streamInfo.quantity,
            billingViewModel,
            "${streamInfo.purchaseSource}"
        )
    }
    /**
     * Suspends for as long as the flow emits. Empty and Loading states are ignored, and Success
     * reloads the list once its dialog is closed.
     */
    private suspend fun observePurchasePurchase() {
        billingViewModel.purchaseValidationFlow.collect {
            when (it) {
                is BaseListUiState.Empty -> {}
                is BaseListUiState.Error -> handleWatchStreamError(it.message?.response()?.errorBody()?.source()?.readUtf8())
                is BaseListUiState.Loading -> {}
                is BaseListUiState.Success -> {
                    showDialog(
                        title = getString(R.string.app_name),
                        text = getString(R.string.text_error_success_validation)
                    ){
                        viewModel.getAllStream()
                    }
                }
            }
        }
    }
    /**
     * Expects a body shaped like {"header":{"error":{"message":...}}}. getJSONObject and getString
     * throw rather than return null, so the safe calls guard only a null body. A null body shows a
     * dialog with an empty message, while malformed JSON or a missing key is caught and no dialog
     * is shown.
     */
    fun handleWatchStreamError(errorBody: String?) {
        try {
            val obj = errorBody?.let { JSONObject(it) }
            val errorMessage =
                obj?.getJSONObject("header")
                    ?.getJSONObject("error")
                    ?.getString("message") ?: ""
            showDialog(
                title = getString(R.string.app_name),
                text = errorMessage
            ){
                viewModel.getAllStream()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for the unread count first, then observes unreadNotificationsCount_2 for the badge.
     */
    private fun observeNotifications() {
        getSharedVm().apply {
            getUnreadNotificationsCount()
            unreadNotificationsCount_2.observe(viewLifecycleOwner) { count ->
                updateNotificationBadge(count)
            }
        }

    }

    /**
     * A count of zero or below removes any existing badge.
     */
    private fun updateNotificationBadge(count: Int) {
        when {
            count > 0 -> showNotificationBadge(count)
            else -> notificationBadgeView?.unbind()
        }
    }

    /**
     * The old badge is unbound first, so ivNotifications never carries two badges.
     */
    private fun showNotificationBadge(count: Int) {
        notificationBadgeView?.unbind()
        notificationBadgeView = BadgeFactory.create(context)
            .setTextColor(Color.WHITE)
            .setWidthAndHeight(15, 15)
            .setBadgeBackground(Color.RED)
            .setTextSize(8)
            .setBadgeGravity(Gravity.RIGHT)
            .setBadgeCount(count)
            .setShape(1)
            .bind(binding.ivNotifications)
    }

    private fun navigateToProfile() {
        requireActivity().findNavController(R.id.nav_host_fragment)
            .navigate(R.id.myProfileFragment)
    }

    private fun navigateToNotifications() {
        requireActivity().findNavController(R.id.nav_host_fragment)
            .navigate(R.id.notificationsFragment)
    }

    private fun navigateToSearch() {
        findNavController().navigate(
            AllStreamFragmentDirections.actionNavigationAllStreamToSearchFilterFragment()
        )
    }

    private fun navigateToDiscover() {
        requireActivity().findNavController(R.id.nav_host_fragment)
            .navigate(R.id.navigation_discover)
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers in this app process registered for the
     * action "FINISH_ACTIVITY" get it.
     */
    private fun notifyFinishActivity() {
        LocalBroadcastManager.getInstance(requireContext())
            .sendBroadcast(Intent("FINISH_ACTIVITY"))
    }

    /**
     * Hides layoutEmpty, which is a separate view from llEmptyCase.
     */
    private fun showLoading() {
        binding.apply {
            rlLoading.show()
            layoutEmpty.notShow()
        }
    }

    private fun hideLoading() {
        binding.rlLoading.notShow()
    }

    /**
     * Marks the screen as active and reloads the list on every resume.
     */
    override fun onResume() {
        super.onResume()
        MainActivity.setScreenStatus("AllStreamFragment-In")
        viewModel.getAllStream()
    }

    /**
     * Clears the stored stream, streamInfo, the list and the badge, so the next resume starts
     * without a pending stream or purchase.
     */
    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("AllStreamFragment-Out")
        viewModel.clearAllStates()
        streamInfo.reset()
        adapter.updateData(arrayListOf())
        viewModel.getAllStream.removeObservers(viewLifecycleOwner)
        billingViewModel.purchaseHistoryValidation.removeObservers(viewLifecycleOwner)
        eventViewModel.booleanEvent.removeObservers(viewLifecycleOwner)
        notificationBadgeView?.unbind()
        notificationBadgeView = null
        lastClickedItem = null
        cleanupObservers()
        super.onPause()
    }

    /**
     * Detaches the purchase-history and boolean-event observers that are bound to the view
     * lifecycle.
     */
    private fun cleanupObservers() {
        billingViewModel.purchaseHistoryValidation.removeObservers(viewLifecycleOwner)
        eventViewModel.booleanEvent.removeObservers(viewLifecycleOwner)
    }
    /**
     * Saves the current stream in the companion so a later "AllStream" event can retry access to
     * it.
     */
    private fun navigateToSubscription(){
        lastClickedItemForSubs = lastClickedItem
    }
}
