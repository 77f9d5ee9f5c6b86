/*
 * Shows the campaign list in a Compose screen and runs the store purchase flow for each campaign.
 * Loading goes campaign banners from CampaignViewModel, then a billing query for each banner's
 * product id, then matched pairs pushed into the view model's combined list that the screen
 * collects. Buying first stores price, currency, campaign id and quantity in the companion fields,
 * then starts the store purchase. A later purchase event sends those stored values to validation.
 * A successful validation shows a dialog, and its click clears and reloads the list. The companion
 * fields must therefore be set before the purchase event arrives.
 */
package com.lanrotia.lanrotia.ui.new_ui.campaigns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.findNavController
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.billing.BillingResponseState
import com.lanrotia.lanrotia.billing.BillingViewModel
import com.lanrotia.lanrotia.data.response.campaign.CampaignBannerResponse
import com.lanrotia.lanrotia.data.response.payment.PaymentResponse
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.discover.CampaignViewModel
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.new_ui.util.SharedCampaignViewModel
import com.lanrotia.lanrotia.util.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CampaignsFragment : BaseFragment() {

    private val viewModel: CampaignViewModel by viewModel()
    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * campaign purchase flag.
     */
    val sharedCampaignViewModel: SharedCampaignViewModel by activityViewModels()
    private val userManager : UserManager by inject()
    private val billingVm: BillingViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle rather than the fragment, so
            // it is disposed together with the view in onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    // Starts as null before the first emission, which the effect below treats like
                    // any non-loading state.
                    val campaignState by viewModel.eventCampaigns.collectAsState(null)
                    val campaigns by viewModel.combinedDataList.collectAsState()
                    // Both effects write this flag, so whichever state changed last decides
                    // whether the progress indicator shows.
                    val showProgress = remember { mutableStateOf(false)}
                    val purchaseValidationState by billingVm.purchaseValidationFlow.collectAsState()

                    // Restarts on every new campaign state: Loading shows progress, while null,
                    // Success or any error hides it.
                    LaunchedEffect(campaignState) {
                        showProgress.value = when (campaignState) {
                            is BaseListUiState.Loading -> {
                                true
                            }

                            else -> false
                        }
                    }

                    // Keyed on the validation state, so the dialog appears once for each new state
                    // value. States other than Success are ignored.
                    LaunchedEffect(purchaseValidationState) {
                        purchaseValidationState?.let {
                            when (it) {
                                is BaseListUiState.Success<PaymentResponse> -> {
                                    // Progress stays on from validation success until the dialog
                                    // is clicked.
                                    showProgress.value = true
                                    try {
                                        (requireActivity() as MainActivity).showDialog(
                                            title = getString(R.string.app_name),
                                            text = getString(R.string.text_error_success_validation),
                                            clicked = {
                                                if (isAdded) {
                                                    requireActivity().runOnUiThread {
                                                        // Clears the list at once so old prices are not
                                                        // shown. It then repeats the initial load path from
                                                        // onViewCreated: fetch campaigns and re-pair them
                                                        // with store products.
                                                        viewModel._combinedDataList.update { emptyList() }
                                                        showProgress.value = false
                                                        sharedCampaignViewModel.campaignBuy(true)
                                                        viewModel.getCampaign()
                                                        viewModel.updateCombinedDataList(emptyList())
                                                        getCampaignPriceAndCombineWithBilling()
                                                    }
                                                }
                                            }
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                else -> {}
                            }
                        }
                    }


                    CampaignsScreen(
                        userManager = userManager,
                        onNotification = {
                            requireActivity().findNavController(R.id.nav_host_fragment).navigate(
                                R.id.action_campaignsFragment_to_notificationsFragment
                            )
                        },
                        onSearch = {
                            requireActivity().findNavController(R.id.nav_host_fragment).navigate(
                                R.id.action_campaignsFragment_to_filterFragment
                            )
                        },
                        onMarket = {
                            requireActivity().findNavController(R.id.nav_host_fragment).navigate(
                                R.id.action_campaignsFragment_to_marketFragment
                            )
                        },
                        data = campaigns.distinct(),
                        onCampaignBuy = { buy ->

                            val offerDetails = buy.productDetails.oneTimePurchaseOfferDetails
                            priceCurrencyCode = offerDetails?.priceCurrencyCode.toString()
                            priceAmount = offerDetails?.priceAmountMicros?.div(1_000_000.0) ?: 0.0
                            campaignId = buy.campaign.first().campaignId
                            quantity = extractQuantityNumber(buy.productDetails.name)

                            billingVm.buyProduct(requireActivity(), buy.productDetails)

                        },
                        onMyProfile = {
                            requireActivity().findNavController(R.id.nav_host_fragment).navigate(
                                R.id.action_campaignsFragment_to_myProfileFragment
                            )
                        },
                        notificationBadgeCount = sharedVm.notificationBadgeCount.intValue,
                        showProgress = showProgress.value,
                        showCampaign = if (campaigns.isNotEmpty()) {
                            { viewModel.showCampaign(it) }
                        } else {
                            {}
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedVm.getUnreadNotificationsCount()
        // The campaign request starts here, and the combine step below waits on its result flow.
        viewModel.getCampaign()
        getCampaignPriceAndCombineWithBilling()
        initPurchaseCollect()
    }

    /**
     * purchaseValidationFlow is a StateFlow, since collectAsState() is used without an initial
     * value. Its current value is delivered on collect, so this also refreshes the campaigns once
     * on start and again on each later validation state.
     */
    private fun initPurchaseCollect() {
        viewLifecycleOwner.lifecycleScope.launch {
            billingVm.purchaseValidationFlow.collect {
                viewModel.getCampaign()
            }
        }
    }

    /**
     * Runs on the IO dispatcher and reads the companion fields that onCampaignBuy filled. They
     * stay null if no buy happened in this process.
     */
    private suspend fun processPurchaseValidation(billingState: BillingResponseState.Purchase) {
        withContext(Dispatchers.IO) {
            setPurchaseValidation(
                purchase = billingState.purchases,
                priceCurrencyCode = priceCurrencyCode,
                priceAmount = priceAmount,
                campaignId = campaignId,
                quantity = quantity,
                billingViewModel = billingVm,
                purchaseSource = "campaign-new",
            )
        }
    }

    // Pairs each campaign banner with its store product details so the screen can show prices
    private fun getCampaignPriceAndCombineWithBilling() {
        // Purchase events are handled only while the view is at least STARTED. Events other than
        // Purchase are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            billingVm.billingPurchasedEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    if (state is BillingResponseState.Purchase) {
                        processPurchaseValidation(state)
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // async followed by an immediate await behaves like a sequential suspend. It waits
            // while the view is resumed for the first Success. The result is null if the flow
            // completes without one.
            val campaignsListState = async {
                viewModel.getCampaigns
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                    .firstOrNull { it is BaseListUiState.Success }
                    as? BaseListUiState.Success<CampaignBannerResponse>
            }.await()

            // A missing state or a missing body both give an empty list.
            val campaigns = campaignsListState?.data?.body.orEmpty()

            val ids = campaigns.map { it.androidProduct.toString() }

            // With no product ids there is no billing query, and the combined list keeps its
            // current contents.
            if (ids.isEmpty()) return@launch
            billingVm.getSingleProductInfo(ids)

            // Waits for the first SingleItem reply after the request above. Other billing events
            // are skipped.
            val billingSuccess = async {
                billingVm.billingEvent
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                    .firstOrNull { it is BillingResponseState.SingleItem }
                    as? BillingResponseState.SingleItem
            }.await()

            val combinedDataList = mutableListOf<CombinedCampaignBillingData>()

            // Pairs every banner with every product whose id matches its product id. Products
            // without a formatted price are left out. For example, banners A and B with a returned
            // product only for A give one entry.
            campaigns.forEach { body ->
                billingSuccess?.productDetailsList?.forEach { product ->
                    if (body.androidProduct.toString() == product.productId) {
                        product.oneTimePurchaseOfferDetails?.formattedPrice?.let {
                            combinedDataList.add(
                                CombinedCampaignBillingData(
                                    listOf(body),
                                    product,
                                    price = it
                                )
                            )
                        }
                    }
                }
            }

            // The screen collects this list, so the new pairs appear without further calls.
            viewModel.updateCombinedDataList(combinedDataList)

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called each time the view is destroyed, so the view model's shown-campaign record lasts
        // only as long as one view.
        viewModel.resetShownCampaigns()
    }

    override fun onResume() {
        super.onResume()
        // The "-In" and "-Out" strings bracket the time this screen is resumed.
        MainActivity.setScreenStatus("CampaignsFragment-In")
    }
    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("CampaignsFragment-Out")
    }

    /**
     * These fields are shared by every instance and survive fragment recreation while the process
     * lives. onCampaignBuy writes them, and processPurchaseValidation reads them when the purchase
     * event arrives.
     */
    companion object{
        var campaignId : Int? = null
        var priceAmount: Double? = null
        var priceCurrencyCode: String? = null
        var quantity: String? = null
    }

}
