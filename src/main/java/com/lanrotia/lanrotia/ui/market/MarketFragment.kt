/*
 * Android store screen that sells one-time Play products, backend packages and two subscription
 * offers. onCreateView inflates the binding and then starts Play product collection, load(),
 * listeners() and the subscription billing connection. load() and initObserve() register the
 * LiveData and Flow observers: the backend product list feeds a Play detail query, a successful
 * validation refreshes the user and sends a campaign event, and subscription packet data feeds
 * BillingSubscriptionHelper.queryProducts. Results come back through the BillingListener
 * callbacks, which fill in the subscription prices and pass purchases on to MainActivity for
 * validation. Purchase state sits in the companion object and is cleared in both onPause and
 * onDestroyView.
 */
package com.lanrotia.lanrotia.ui.market

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.billing.BillingViewModel
import com.lanrotia.lanrotia.data.response.Detail
import com.lanrotia.lanrotia.data.response.Packages
import com.lanrotia.lanrotia.data.response.SubsPackets
import com.lanrotia.lanrotia.data.response.User
import com.lanrotia.lanrotia.data.response.campaign.EventResponse
import com.lanrotia.lanrotia.databinding.FragmentMarketBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.base.SettingsViewModel
import com.lanrotia.lanrotia.ui.discover.CampaignViewModel
import com.lanrotia.lanrotia.ui.discover.DiscoverFragment
import com.lanrotia.lanrotia.ui.livestream.allstream.EventViewModel
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.subsettings.LandingSubscriptionViewModel
import com.lanrotia.lanrotia.ui.userProfile.UserProfileViewModel
import com.lanrotia.lanrotia.util.BillingSubscriptionHelper
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import com.lanrotia.lanrotia.ui.market.getAllProductFromPlay as collectProductsFromPlay
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.onesignal.OneSignal
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.base.TTBaseEvent
import java.text.DecimalFormat
import java.util.Locale
import java.util.Random
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own BillingSubscriptionHelper listener, so subscription product details and purchase
 * updates arrive in onProductsLoaded and onPurchaseUpdated.
 */
class MarketFragment : BaseFragment(), BillingSubscriptionHelper.BillingListener {

    /**
     * Static purchase state shared by every instance, which outlives any single view. onPause and
     * onDestroyView reset priceAmount, priceCurrencyCode, campaignId, productDetails,
     * purchaseSource and isMarketBuy, but not quantity, campaignIdOfferCache or
     * cacheProductDetailsList.
     */
    companion object {
        var marketOn = false
        var purchaseSource: String? = null
        var campaignId: Int? = null
        var campaignIdOfferCache: Int? = null
        var priceAmount: Double? = null
        var priceCurrencyCode: String? = null
        var quantity: String? = null
        var productDetails: List<ProductDetails>? = null
        var isMarketBuy: Boolean = false
        var cacheProductDetailsList: List<ProductDetails> = mutableListOf()
    }

    val vm: MarketViewModel by viewModel()
    val eventViewModel: EventViewModel by viewModel()
    val subViewModel: LandingSubscriptionViewModel by viewModel()

    var lastCampaignProduct: String? = null
    var binding: FragmentMarketBinding? = null

    var subDetail1: Detail? = null
    var subDetail2: Detail? = null
    var subBeDetail1: SubsPackets? = null
    var subBeDetail2: SubsPackets? = null
    var subPrice1: Double? = 0.0
    var subPrice2: Double? = 0.0
    var subCurrency: String = ""

    val campaignVm: CampaignViewModel by sharedViewModel()
    val stVm: SettingsViewModel by viewModel()

    private val userVm: UserProfileViewModel by viewModel()

    internal val billingVm: BillingViewModel by viewModel()

    var clickedSubPacketIndex = 0

    private var billingSubscriptionHelper: BillingSubscriptionHelper? = null

    /**
     * Click handler for a Play one-time product. It clears campaignId, starts the purchase through
     * billingVm, then resets and refills the static price fields for that product. Example:
     * priceAmountMicros 4990000 becomes priceAmount 4.99, and a product with no one-time offer
     * gets 0.0.
     */
    internal val newMarketAdapter: NewMarketAdapter = NewMarketAdapter(mutableListOf(), App.isNewMarket) {
        campaignId = null
        billingVm.buyProduct(requireActivity(), it)
        priceAmount = null
        priceCurrencyCode = null
        quantity = null
        purchaseSource = null

        priceCurrencyCode = it.oneTimePurchaseOfferDetails?.priceCurrencyCode.toString()
        priceAmount = it.oneTimePurchaseOfferDetails?.priceAmountMicros?.let { it.div(1000000.toDouble()) } ?: 0.0

        isMarketBuy = true

        quantity = extractQuantityNumber(it.name).toString()
        purchaseSource = "market"
        vm.atcEvent(it)
        vm.sendPurchaseEvent(it)
    }

    /**
     * Restores both subscription cards to clickable and fully opaque; paired with disableLayouts
     * around each subscription tap.
     */
    val enableLayouts: () -> Unit = {
        binding?.clSub1?.isEnabled = true
        binding?.clSub2?.isEnabled = true
        binding?.clSub1?.alpha = 1f
        binding?.clSub2?.alpha = 1f
    }

    /**
     * Dims both subscription cards to half opacity and blocks their clicks.
     */
    val disableLayouts: () -> Unit = {
        binding?.clSub1?.isEnabled = false
        binding?.clSub2?.isEnabled = false
        binding?.clSub1?.alpha = 0.5f
        binding?.clSub2?.alpha = 0.5f
    }

    /**
     * Backend package click. It asks for confirmation with the package description followed by the
     * localized question, and the chosen package goes to MarketFragmentBuyAction.
     */
    private val productAdapter: ProductAdapter = ProductAdapter(mutableListOf()) {
        val message = this.getString(R.string.text_are_you_sure_buy)
        val title = requireActivity().getString(R.string.app_name)

        showYesNoDialog(title, it.description + message, MarketFragmentBuyAction(it, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before load() and listeners(), because both attach adapters,
        // click listeners and animations through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_market, container, false)
        getAllProductFromPlay()
        load()
        listeners()
        // Stays true until onDestroyView sets it back to false.
        marketOn = true
        subViewModel.getSubPackets(vm.userManager)
        context?.let {
            billingSubscriptionHelper = BillingSubscriptionHelper(it, this)
        }
        // If context was null, the helper is never created and every later ?. call on it does
        // nothing.
        billingSubscriptionHelper?.establishConnection()
        MainActivity.marketScreenOpened = true
        stVm.refreshUserWithResponse { }
        OneSignal.sendTag("market_view", "yes")
        TikTokBusinessSdk.trackTTEvent(TTBaseEvent.newBuilder("market_view").build())
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        MainActivity.screenStatus = "MarketFragment-In"
        // Reuses a product list cached from Play, if one exists, so the grid can show before new
        // details arrive.
        checkProductCache()
    }

    /**
     * Ends the subscription billing connection, turns off the forced loading state and clears the
     * static purchase fields along with the observers it removes.
     */
    override fun onPause() {
        super.onPause()
        MainActivity.screenStatus = "MarketFragment-Out"
        billingSubscriptionHelper?.endConnection()
        marketVm.loadingStateUtil.loadingStateForce.postValue(false)
        eventViewModel.booleanEvent.removeObservers(viewLifecycleOwner)
        priceAmount = null
        priceCurrencyCode = null
        campaignId = null
        productDetails = null
        purchaseSource = null
        isMarketBuy = false
        DiscoverFragment.bottomOpened = null
        billingVm.restProduct.removeObservers(viewLifecycleOwner)
        billingVm.purchaseValidation.removeObservers(viewLifecycleOwner)
    }

    private fun listeners() {
        DiscoverFragment.bottomOpened = true
        // A null value is ignored by the let guard, so posting null afterwards leaves nothing to
        // show again.
        vm.errorResponse.observe(viewLifecycleOwner) {
            it?.let {
                val title = this.getString(R.string.app_name)
                showDialog(title, it) { MarketFragmentOnChanged(this)() }
                marketVm.errorResponse.postValue(null)
            }
        }
        vm.productsResponse.observe(viewLifecycleOwner) {
            // An empty body hides the title and leaves the adapter's previous items in place.
            it.body?.let {
                if (it.isEmpty()) {
                    binding?.tvTitleStart?.notShow()
                } else {
                    binding?.tvTitleStart?.show()
                    productAdapter.updateUsers(it)
                }
            }
        }

        binding?.ivBack?.setOnClickListener {

            requireActivity().onBackPressedDispatcher.onBackPressed()

            // Sent after the back navigation, with buyMarket false, so the campaign side learns
            // that no market purchase was made.
            campaignVm.setEvent(EventResponse(buyMarket = false))
        }

        vm.updateUser.observe(viewLifecycleOwner) {
            // Each updateUser emission refreshes the user, and the callback may then show the
            // second-purchase toast.
            stVm.refreshUserWithResponse(listenersUpdateUserCallback(this))
        }

        // One four-second fade-in for the product grid and its title, with no repeat.
        YoYo.with(Techniques.FadeIn).duration(4000).repeat(0).playOn(binding?.rvProducts)
        YoYo.with(Techniques.FadeIn).duration(4000).repeat(0).playOn(binding?.tvTitleStart)
    }

    /**
     * The refresh callback ignores the User it receives. It moves to the UI thread and shows the
     * toast only when MainActivity.isMarket is false.
     */
    private fun listenersUpdateUserCallback(market: MarketFragment) = object : (User) -> Unit {
        override fun invoke(p1: User) {
            activity?.runOnUiThread {
                if (!MainActivity.isMarket) {
                    showToast(getString(R.string.text_error_success_second_buy))
                }
            }
        }
    }

    private fun setCampaign() {
        lifecycleScope.launch {
            // The collection lives in lifecycleScope, so it keeps running until the fragment's
            // lifecycle is destroyed.
            campaignVm.dataFlow.collect(MarketFragmentCampaignCollector(this@MarketFragment))
        }
    }

    private fun load() {
        campaignVm.setEvent(EventResponse(isMarketOpened = true))

        MainActivity.mp?.track("Market View")

        // Exceptions are swallowed here. For example, requireActivity throws once the fragment is
        // detached, and the coin and diamond labels then simply stay unchanged.
        stVm.refreshUserWithResponse {
            try {
                requireActivity().runOnUiThread {
                    binding?.tvCoins?.text =
                        vm.userManager.currentUser?.info?.account?.getCredit()
                    binding?.tvVirtualDiamond?.text =
                        vm.userManager.currentUser?.info?.account?.getVirtualDiamond()
                }
            } catch (e: Exception) {
            }

        }
        vm.getProducts()

        binding?.rvMarket?.adapter = newMarketAdapter

        // A mutable copy, so removeIf does not change MainActivity.packages. Below API 24 the
        // filter is skipped and the list stays unfiltered.
        var selectedSeries = MainActivity.packages.toMutableList()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            selectedSeries.removeIf { MarketFragmentOfferFilter(it) }
        }

        stVm.productHistoryCanOpen.observe(viewLifecycleOwner) { isFirst ->
            requireActivity().runOnUiThread {
                showDialogUI(isFirst, selectedSeries)
            }
        }


        eventViewModel.booleanEvent.observe(viewLifecycleOwner) {
            checkSubsPacketState()
        }
        stVm.getProductHistory(MarketFragmentLoadedAction)

        setCampaign()
        initObserve()
        // Shows loading until checkProductCache finds cached products or the screen pauses or is
        // destroyed.
        marketVm.loadingStateUtil.loadingStateForce.postValue(true)

        // After a 1000 ms delay it requests store products from the API for the device language,
        // for example "en".
        Handler().postDelayed({
            val locate = Locale.getDefault()
            billingVm.getProductFromApi(locate.language)
        }, 1000)

        // Expands the Play list to every entry in productDetails. With null it shows an empty list
        // with an initial count of 0, then hides the button.
        binding?.llMore?.setOnClickListener {
            newMarketAdapter.updateUsers(productDetails ?: mutableListOf())
            newMarketAdapter.showInitialItems(productDetails?.size ?: 0)
            binding?.llMore?.notShow()
        }

        // Index 0 makes verifySubPurchase use subBeDetail1's price and credits. A null productId
        // is passed on as an empty string.
        binding?.clSub1?.setOnClickListener {
            purchaseSource = if (App.isNewMarket) {
                "market-1-sub"
            } else {
                "market-2-sub"
            }

            clickedSubPacketIndex = 0
            billingSubscriptionHelper?.startPurchaseFlow(subBeDetail1?.productId.orEmpty())
            disableLayouts()

            // Re-enable the subscription buttons after a short delay
            Handler(Looper.getMainLooper()).postDelayed({
                enableLayouts()
            }, 3000)
        }

        binding?.clSub2?.setOnClickListener {
            purchaseSource = if (App.isNewMarket) {
                "market-1-sub"
            } else {
                "market-2-sub"
            }
            // Index 1 selects subBeDetail2 in verifySubPurchase; otherwise this matches the first
            // card.
            clickedSubPacketIndex = 1
            billingSubscriptionHelper?.startPurchaseFlow(subBeDetail2?.productId.orEmpty())
            disableLayouts()

            Handler(Looper.getMainLooper()).postDelayed({
                enableLayouts()
            }, 3000)
        }
    }

    private fun checkProductCache() {
        // Runs only when the cache is non-empty. It then shows the first 6 items and clears the
        // loading state.
        if (cacheProductDetailsList.size > 0) {
            activity?.runOnUiThread {
                YoYo.with(Techniques.FadeIn).duration(1000).repeat(0).playOn(binding?.rvMarket)
            }
            newMarketAdapter.updateUsers(cacheProductDetailsList)
            newMarketAdapter.showInitialItems(6)
            marketVm.loadingStateUtil.loadingStateForce.postValue(false)
        }
    }

    private fun checkSubsPacketState() {
        // Cards show only when the segment is above 0, the gender is exactly "male" and
        // hasSubscription is not true. Example: segment 2, "male" and hasSubscription null gives
        // visible, while a null segment counts as 0 and hides them.
        if (
            (vm.userManager.currentUser?.info?.subscriptionSegment ?: 0) > 0 &&
            vm.userManager.currentUser?.info?.profile?.gender == "male" &&
            (vm.userManager.currentUser?.info?.hasSubscription != true)
        ) {
            binding?.clSub1?.visibility = View.VISIBLE
            binding?.clSub2?.visibility = View.VISIBLE
        } else {
            binding?.clSub1?.visibility = View.GONE
            binding?.clSub2?.visibility = View.GONE
        }
    }

    private fun initObserve() {
        billingVm.restProduct.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Success -> {
                    // Only product ids from a successful response are collected. An empty or
                    // missing body skips the Play detail query.
                    val listProductId = it.data?.body?.map { productName -> productName.productId.toString() } ?: emptyList()
                    if (listProductId.isNotEmpty()) {
                        billingVm.getAllProductInfo(listProductId)
                    }
                }

                is BaseListUiState.Error -> {
                    Log.i("saimtst", "s5")
                    // Reads the HTTP error body as UTF-8 text, giving null if any link in the
                    // chain is missing.
                    val err = it.message?.response()?.errorBody()?.source()?.readUtf8()
                    handleObserveError(err)
                }
                else -> {}
            }
        }
        billingVm.purchaseBaseValidation.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Success -> {
                    // On validation success, in this order: refresh the user's info, send a
                    // campaign event, clear the pending campaign and validation state, then show
                    // the success dialog.
                    userVm.getMyInfo(MarketFragmentInitObserve21(this))

                    // Each successful validation sends a fresh random value with the
                    // campaign event.
                    val times = Random().nextInt()
                    campaignVm.setEvent(
                        EventResponse(
                            buyMarket = true,
                            random = times
                        )
                    )
                    lastCampaignProduct = null
                    buyValidationRequest = null
                    DiscoverFragment.bottomOpened = false

                    val title = this.getString(R.string.app_name)
                    val message =
                        this.getString(R.string.text_error_success_validation)
                    showDialog(title, message) { MarketFragmentInitObserve22(this)() }
                }

                is BaseListUiState.Error -> {
                    val err = it.message?.response()?.errorBody()?.source()?.readUtf8()
                    handleObserveError(err)
                }
                else -> {}
            }
        }

        subViewModel.packetDetailsResponse.observe(viewLifecycleOwner) { packets ->
            val index = Ref.IntRef()
            val productIdList = Ref.ObjectRef<ArrayList<String>>()
            productIdList.element = ArrayList()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                subViewModel.packetsResponse.value?.body?.market?.forEach(MarketFragmentInitObserve3OnChanged1(index, this, productIdList))
                // The subscription query runs only when at least one id was collected. Below API
                // 24 none of this block runs, so the cards keep their current visibility.
                if (productIdList.element.isNotEmpty()) {
                    billingSubscriptionHelper?.queryProducts(productIdList.element)
                }
                checkSubsPacketState()
            }
        }
    }

    /**
     * repeatOnLifecycle starts the aliased collection each time the fragment reaches STARTED and
     * cancels it when it drops below.
     */
    private fun getAllProductFromPlay() {
        Log.i("saimtst", "s2")
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { collectProductsFromPlay() }
        }
    }

    /**
     * Sets up the backend package grid with 2 columns. Any exception is printed rather than
     * thrown.
     */
    private fun showDialogUI(it: Boolean, selectedSeries: List<Package>) {
        try {
            val layoutManager = GridLayoutManager(activity, 2)
            binding?.rvProducts?.layoutManager = layoutManager
            binding?.rvProducts?.adapter = productAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Repeats the onPause cleanup and also marks the market screen as closed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        marketOn = false
        billingSubscriptionHelper?.endConnection()
        marketVm.loadingStateUtil.loadingStateForce.postValue(false)
        eventViewModel.booleanEvent.removeObservers(viewLifecycleOwner)
        priceAmount = null
        priceCurrencyCode = null
        campaignId = null
        productDetails = null
        purchaseSource = null
        isMarketBuy = false
        DiscoverFragment.bottomOpened = null
        billingVm.restProduct.removeObservers(viewLifecycleOwner)
        billingVm.purchaseValidation.removeObservers(viewLifecycleOwner)
    }

    /**
     * Matches each returned product to one of the two backend subscription packets and reads the
     * first pricing phase of its first offer. Example: 9990000 micros in USD shows "USD9.99", and
     * a discount_rate of 50 shows an old price of 19.98.
     */
    override fun onProductsLoaded(products: List<ProductDetails>?) {
        products?.forEach {
            if (subBeDetail1?.productId == it.productId) {
                val subscriptionOfferDetails = it.subscriptionOfferDetails
                val pricingPhases = subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)

                activity?.runOnUiThread {
                    // subCurrency is set only from the first card and is used for either index in
                    // verifySubPurchase.
                    subCurrency = pricingPhases?.priceCurrencyCode.toString()
                    binding?.tvNewPrice1?.text = (pricingPhases?.priceCurrencyCode ?: "") + (pricingPhases?.priceAmountMicros?.div(1000000.toDouble()) ?: 0.0)
                    binding?.tvOldPrice1?.text = (pricingPhases?.priceCurrencyCode ?: "") + calculateOriginalPrice(pricingPhases?.priceAmountMicros?.div(1000000.toDouble()) ?: 0.0, (subDetail1?.discount_rate ?: 1).toDouble() )
                    subPrice1 = pricingPhases?.priceAmountMicros?.div(1000000.toDouble()) ?: 0.0
                }
            }
            if (subBeDetail2?.productId == it.productId) {
                val subscriptionOfferDetails = it.subscriptionOfferDetails
                val pricingPhases = subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)

                activity?.runOnUiThread {
                    binding?.tvNewPrice2?.text = (pricingPhases?.priceCurrencyCode ?: "") + (pricingPhases?.priceAmountMicros?.div(1000000.toDouble()) ?: 0.0)
                    // The old price is computed from subDetail1's discount_rate, falling back to 1
                    // when it is missing.
                    binding?.tvOldPrice2?.text = (pricingPhases?.priceCurrencyCode ?: "") + calculateOriginalPrice(pricingPhases?.priceAmountMicros?.div(1000000.toDouble()) ?: 0.0, (subDetail1?.discount_rate ?: 1).toDouble() )
                    subPrice2 = pricingPhases?.priceAmountMicros?.div(1000000.toDouble()) ?: 0.0
                }
            }

        }


    }

    override fun onPurchaseUpdated(purchases: List<Purchase>) {
        // Only purchases started from the subscription cards are handled. The subscription block
        // is hidden and the purchases go to validation.
        if (purchaseSource == "market-1-sub" || purchaseSource == "market-2-sub") {
            binding?.llSubs?.visibility = View.GONE
            verifySubPurchase(purchases)
        }


    }

    /**
     * clickedSubPacketIndex picks the price and credits of the tapped card. Both branches cast the
     * activity to MainActivity and pass the same source string as the tap handlers.
     */
    fun verifySubPurchase(list: List<Purchase>) {
        val source = if (App.isNewMarket) "market-1-sub" else "market-2-sub"

        if (clickedSubPacketIndex == 0) {
            Log.i("asdsaf", "8")
            (activity as MainActivity).setPurchaseValidation(
                list,
                subCurrency,
                subPrice1,
                0,
                subBeDetail1?.credits.toString(),
                source
            )
        }

        if (clickedSubPacketIndex == 1) {
            Log.i("asdsaf", "10")
            (activity as MainActivity).setPurchaseValidation(
                list,
                subCurrency,
                subPrice2,
                0,
                subBeDetail2?.credits.toString(),
                source
            )
        }
    }

    override fun onEnhancedPurchaseUpdated(purchases: List<BillingSubscriptionHelper.EnhancedPurchase>) {
    }

    override fun onBillingError(billingResult: BillingResult) {
    }

    override fun onBillingSetupFinished() {
    }

    /**
     * Reverses a percentage discount. Example: 7.99 with rate 20 gives 7.99 / 0.8 = 9.9875,
     * formatted as "9.99". The format follows the default locale, so the decimal mark can be a
     * comma.
     */
    fun calculateOriginalPrice(discountedPrice: Double, discountRate: Double): String {
        val originalPrice = discountedPrice / (1 - discountRate / 100)
        return String.format("%.2f", originalPrice)
    }

    /**
     * Groups thousands, so 1234567 becomes "1,234,567" with the default locale's separator, and
     * null becomes "0".
     */
    fun formatNumber(number: Int?): String {
        if (number == null) return "0"
        val formatter = DecimalFormat("#,###")
        return formatter.format(number)
    }
}
