/*
 * Sells coin packs and subscriptions through a bottom-sheet market and checks purchases with the
 * backend, as a base for other activities. onCreate wires the observers first. bottomMarketDialog
 * asks billingVm for products in the device language, the restProduct observer turns that reply
 * into product ids for a Play lookup, and the billingEvent flow passes the resulting details into
 * marketAdapter. Subscription packets go through BillingSubscriptionHelper, built in onStart:
 * queryProducts leads to onProductsLoaded, which fills in prices and subPrice1/subPrice2, and
 * onPurchaseUpdated uses clickedSubPacketIndex to pick a packet before calling
 * setPurchaseValidation. bindingMarket is only inflated 500 ms after onStart.
 */
package com.lanrotia.lanrotia.ui.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.billing.BillingResponseState
import com.lanrotia.lanrotia.billing.BillingViewModel
import com.lanrotia.lanrotia.data.requests.BuyValidationRequest
import com.lanrotia.lanrotia.data.response.Detail
import com.lanrotia.lanrotia.data.response.PackagesResponse
import com.lanrotia.lanrotia.data.response.SubsPackets
import com.lanrotia.lanrotia.data.response.SubsPacketsResponse
import com.lanrotia.lanrotia.data.response.campaign.EventResponse
import com.lanrotia.lanrotia.databinding.BottomMarketBinding
import com.lanrotia.lanrotia.databinding.DialogEndOfFreeRandomBinding
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.LogViewModel
import com.lanrotia.lanrotia.ui.discover.CampaignViewModel
import com.lanrotia.lanrotia.ui.discover.DiscoverFragment
import com.lanrotia.lanrotia.ui.livestream.allstream.AllStreamViewModel
import com.lanrotia.lanrotia.ui.livestream.allstream.EventViewModel
import com.lanrotia.lanrotia.ui.livestream.stream.LiveStreamViewModel
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.market.MarketFragment
import com.lanrotia.lanrotia.ui.market.MarketViewModel
import com.lanrotia.lanrotia.ui.market.NewMarketAdapter
import com.lanrotia.lanrotia.ui.subsettings.LandingSubscriptionViewModel
import com.lanrotia.lanrotia.util.BillingSubscriptionHelper
import com.lanrotia.lanrotia.util.LimitedOfferDialogManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.base.EventName
import com.tiktok.appevents.base.TTBaseEvent
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.text.DecimalFormat
import java.util.Locale
import java.util.Random
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

open class BaseActivity : AppCompatActivity(), BillingSubscriptionHelper.BillingListener {
    /**
     * Created again on every onStart. It is also the listener source for onProductsLoaded and
     * onPurchaseUpdated, which run with this activity as listener.
     */
    var billingSubscriptionHelper: BillingSubscriptionHelper? = null
    val marketVm: MarketViewModel by viewModel()
    val campaignViewModel: CampaignViewModel by viewModel()
    val sharedViewModel: SharedViewModel by viewModel()
    var campaignId: Int? = null
    var campaignProduct: String? = null
    var lastCampaignProduct: String? = null
    /**
     * lateinit, so any read before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var offerPackDialog: LimitedOfferDialogManager
    val landingSubscriptionViewModel: LandingSubscriptionViewModel by viewModel()
    val settingsViewModel: SettingsViewModel by inject()
    var dialogMarket: BottomSheetDialog? = null
    var dialogEndOfFreeCall: BottomSheetDialog? = null
    var purchaseSources: String? = null
    var isGiftPurchase = false

    /**
     * Observes with this activity as lifecycle owner and hands action to a BaseActivityObserver,
     * so delivery follows this activity's lifecycle.
     */
    fun <T> LiveData<T>.flowData(action: (T) -> Unit) = observe(this@BaseActivity, BaseActivityObserver(action))
    val viewModel: LiveStreamViewModel by viewModel()
    val vmStream: AllStreamViewModel by viewModel()

    /**
     * Stays null until the delayed inflation in onStart runs. Every use goes through ?., so market
     * setup done before then has no effect on the views.
     */
    var bindingMarket: BottomMarketBinding? = null
    var bindingDialogEndOfFreeCall: DialogEndOfFreeRandomBinding? = null
    val billingVm: BillingViewModel by viewModel()
    val logViewModel: LogViewModel by viewModel()

    var priceCurrencyCode: String? = null
    var quantity: String? = null
    var priceAmount: Double? = null
    val eventViewModel: EventViewModel by viewModel()
    var subDetail1: Detail? = null
    var subDetail2: Detail? = null
    /**
     * Backend subscription packets for market keys "1" and "2". bottomMarketDialog sets them, and
     * purchase, price and click handling all read them.
     */
    var subBeDetail1: SubsPackets? = null
    var subBeDetail2: SubsPackets? = null
    /**
     * -1 means no subscription packet is chosen, 0 means the first and 1 the second.
     * onPurchaseUpdated validates a subscription only when this is 0 or 1.
     */
    var clickedSubPacketIndex = -1


    override fun onStart() {
        super.onStart()

        // Uses up a true value by posting false back. The false value that follows reaches this
        // observer and does nothing.
        marketVm.finishedSecureDeposit.observe(this) {
            if (it) marketVm.finishedSecureDeposit.postValue(false)
        }

        dialogMarket = BottomSheetDialog(this, R.style.AppBottomSheetDialogThemes)

        dialogEndOfFreeCall = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)

        // Inflated with a null parent and then set as the sheet's content, so layout params come
        // from the dialog and not from the activity's view tree.
        bindingDialogEndOfFreeCall = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_end_of_free_random, null, false
        )
        bindingDialogEndOfFreeCall?.root?.let {
            dialogEndOfFreeCall?.setContentView(it)
        }

        // The market layout is inflated 500 ms later on the main looper, and only if the drawable
        // resolves. If it does not, bindingMarket keeps its old value and dialogMarket gets no
        // content. Any exception here is swallowed.
        Handler(Looper.getMainLooper()).postDelayed({
            runOnUiThread {
                // Zamanlanmış görevi çalıştır
                try {
                    if (isDrawableAvailable(
                            this,
                            R.drawable.bg_subs_packet_title
                        )
                    ) {
                        bindingMarket = DataBindingUtil.inflate(
                            layoutInflater,
                            R.layout.bottom_market, null, false
                        )
                    }
                    bindingMarket?.root?.let {
                        dialogMarket?.setContentView(it)
                    }
                } catch (e: java.lang.Exception) {
                }
            }
        }, 500)

        // The connection starts right away. Product queries and purchase flows from
        // bottomMarketDialog rely on this helper, which exists only once onStart has run.
        billingSubscriptionHelper = BillingSubscriptionHelper(this, this).apply {
            establishConnection()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the restProduct and purchaseValidation observers before any market call can
        // trigger those LiveData values.
        observePurchaseEvent()
        canSubsVerify = true
        // Starts collecting billing events into marketAdapter. This works here because property
        // initializers, including marketAdapter, run before onCreate.
        getAllProductFromPlay(marketAdapter)
    }

    /**
     * Expects a body shaped like {"header":{"error":{"message":...}}}. A null body shows the
     * dialog with an empty message. A missing key makes getJSONObject or getString throw
     * JSONException, which is printed, and then no dialog appears.
     */
    fun handleObserveError(errorBody: String?) {
        try {
            val jsonObject = if (errorBody != null) JSONObject(errorBody) else null
            val errorMessage = jsonObject?.getJSONObject("header")?.getJSONObject("error")
                ?.getString("message") ?: ""
            showDialog(
                getString(R.string.app_name),
                errorMessage,
            ) {
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Fills and shows the shared market sheet. Subscription prices arrive later through
     * onProductsLoaded, and coin products arrive through billingVm. Call it only after onStart has
     * finished its delayed inflation, or the views stay unset.
     */
    fun bottomMarketDialog(
        activity: Activity,
        title: String? = null,
        desc: String? = null,
        credit: String? = null,
        purchaseSource: String?,
    ) {
        val packetList = ArrayList<String>()
        val packetIndex = Ref.IntRef()
        TikTokBusinessSdk.trackTTEvent(EventName.ACHIEVE_LEVEL, "market_view")
        // The two-argument forEach below is java.util.Map.forEach, which exists from API 24. On
        // older devices no subscription packets are loaded or queried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            (landingSubscriptionViewModel.packetsResponse.value as? SubsPacketsResponse)?.run {
                // Each market key names its packet by Google sku; the packet comes from the loaded
                // packet details, and stays null while those are not loaded or hold no such sku.
                body?.market?.forEach { key, value ->
                    if (key == "1") {
                        subBeDetail1 = landingSubscriptionViewModel.packetDetailsResponse.value?.getDetailWithId(value.sku_google)
                        subBeDetail1?.productId?.let {
                            packetList.add(it)
                        }
                        // Counts key "1" entries but is not read afterwards.
                        packetIndex.element++
                    } else if (key == "2") {
                        subBeDetail2 = landingSubscriptionViewModel.packetDetailsResponse.value?.getDetailWithId(value.sku_google)
                        subBeDetail2?.productId?.let {
                            packetList.add(it)
                        }
                    }
                }
            }

            if (packetList.isNotEmpty()) {
                // Asks Play for the details of these ids. The answer arrives in onProductsLoaded,
                // which matches the ids against subBeDetail1 and subBeDetail2.
                billingSubscriptionHelper?.queryProducts(packetList)
            }
        }


        bindingMarket?.clSub1?.setOnClickListener {
            // Must be set before the purchase flow, because onPurchaseUpdated uses this index to
            // pick the price and credits.
            clickedSubPacketIndex = 0
            // An unloaded packet starts the flow with an empty product id.
            billingSubscriptionHelper?.startPurchaseFlow(subBeDetail1?.productId ?: "")
            // Both packets stay dimmed and disabled for 3 seconds, whichever one was tapped.
            disableLayouts()
            Handler(Looper.getMainLooper()).postDelayed({
                enableLayouts()
            }, 3000)
        }

        bindingMarket?.clSub2?.setOnClickListener {
            clickedSubPacketIndex = 1
            billingSubscriptionHelper?.startPurchaseFlow(subBeDetail2?.productId ?: "")
            disableLayouts()
            Handler(Looper.getMainLooper()).postDelayed({
                enableLayouts()
            }, 3000)
        }

        // Stored on the activity for later use. Coin products fetched below are filtered by the
        // language code, for example "tr" or "en".
        purchaseSources = purchaseSource
        val lang = Locale.getDefault().language
        billingVm.getProductFromApi(lang)

        lifecycleScope.launch {
            // Every value from dataFlow is thrown away, and each call to this method starts
            // another collector in lifecycleScope.
            campaignViewModel.dataFlow.collect { }
        }
        // Attached again on each call. It is the same adapter instance that getAllProductFromPlay
        // keeps updating.
        bindingMarket?.rvMarket?.adapter = marketAdapter

        bindingMarket?.ivCancel?.setOnClickListener {
            dialogMarket?.dismiss()
        }

        // Without a credit value, the coin balance row is hidden.
        if (credit != null) {
            bindingMarket?.llMarket?.visibility = View.VISIBLE
            bindingMarket?.tvCoins?.text = credit
        } else {
            bindingMarket?.llMarket?.visibility = View.GONE

        }
        // With a title, desc is shown as it is, even if null. Without a title, both texts fall
        // back to the default strings.
        if (title != null) {
            bindingMarket?.tvMarketTitle?.text = title
            bindingMarket?.tvMarketDesc?.text = desc
        } else {
            bindingMarket?.tvMarketTitle?.text = getString(R.string.text_ops_1)
            bindingMarket?.tvMarketDesc?.text = getString(R.string.text_ops2)
        }

        // Set back to false only after a successful validation in observePurchaseEvent.
        DiscoverFragment.bottomOpened = true

        dialogMarket?.show()
        // Dismissing the sheet clears the chosen packet, so later purchase callbacks are not
        // validated as subscriptions.
        dialogMarket?.setOnDismissListener {
            clickedSubPacketIndex = -1
        }
    }


    /**
     * Returns the first run of digits. "500 Coins" gives "500", "2 x 30" gives "2", and text with
     * no digits gives "".
     */
    fun extractQuantityNumber(input: String): String {
        val matchResult = Regex("\\d+").find(input)
        return matchResult?.value ?: ""
    }

    /**
     * launchWhenStarted pauses collection while the activity is below STARTED. Only
     * BillingResponse states reach the adapter, and other states are ignored.
     */
    private fun getAllProductFromPlay(newMarketAdapter: NewMarketAdapter) {
        lifecycleScope.launchWhenStarted {
            billingVm.billingEvent.collect {
                if (it is BillingResponseState.BillingResponse) newMarketAdapter.updateUsers(it.productDetailsList)
            }
        }
    }

    private fun observePurchaseEvent() {
        billingVm.restProduct.observe(this) { uiState ->
            if (uiState is BaseListUiState.Error) {
                // Reads the HTTP error body through the response carried in the error and passes
                // it to handleObserveError to get the message.
                val error =
                    uiState.message?.response()?.errorBody()?.source()?.readUtf8()
                handleObserveError(error)
            } else if (uiState is BaseListUiState.Success) {
                val response = (uiState as BaseListUiState.Success<PackagesResponse?>).data
                // Each package's productId becomes a string for the Play lookup. A null body or an
                // empty list skips that lookup.
                val productList = response?.body?.map { it.productId.toString() } ?: emptyList()
                if (productList.isNotEmpty()) {
                    billingVm.getAllProductInfo(productList)
                }
            }
        }
        billingVm.purchaseValidation.observe(this) { uiState ->

            if (uiState is BaseListUiState.Success) {
                // The posted event carries a new random Int with true each time, so two successive
                // success events are not built from the same values.
                val randomInt = Random().nextInt()
                campaignViewModel.setEvent(
                    EventResponse(
                        null,
                        null,
                        null,
                        randomInt,
                        true,
                        null,
                        null
                    )
                )
                DiscoverFragment.bottomOpened = false
                // A successful validation closes the market sheet and clears the opened flag
                // before the confirmation dialog.
                dialogMarket?.cancel()

                showDialog(
                    getString(R.string.app_name),
                    getString(R.string.text_error_success_validation)
                ) {
                }
            }
        }
    }

    /**
     * Set to true again on every onCreate. onPurchaseUpdated validates subscriptions only while
     * this is true.
     */
    var canSubsVerify = true

    /**
     * Records analytics, builds one validation request and sends it unless its token matches the
     * last one sent. The Mixpanel event is logged either way.
     */
    fun setPurchaseValidation(
        purchase: List<Purchase>,
        priceCurrencyCode: String?,
        priceAmount: Double?,
        campaignId: Int?,
        quantity: String?,
        purchaseSource: String?,
        withoutError: Boolean? = false
    ) {
        // The listed market and home sources count as subscriptions. Every other source, including
        // "history", is tracked as a custom "Purchase" event.
        when (purchaseSource) {
            "market-bottom-2-sheet-sub",
            "market-1-sub",
            "market-2-sub",
            "market-bottom-sheet-sub",
            "home_segment_1",
            -> {
                TikTokBusinessSdk.trackTTEvent(EventName.SUBSCRIBE)
            }

            else -> {
                TikTokBusinessSdk.trackTTEvent(TTBaseEvent.newBuilder("Purchase").build())
            }
        }
        // A fresh request each call. Every loop pass overwrites the same fields, so with several
        // purchases only the last one's order, product and token are sent.
        buyValidationRequest = BuyValidationRequest()
        for (i in purchase) {
            buyValidationRequest?.orderId = i.orderId
            buyValidationRequest?.packageName = packageName
            // Only the first product id of each purchase is used.
            buyValidationRequest?.productId = i.products[0].toString()
            buyValidationRequest?.purchaseState = i.purchaseState
            buyValidationRequest?.purchaseTime = i.purchaseTime
            buyValidationRequest?.purchaseToken = i.purchaseToken
            buyValidationRequest?.currency = priceCurrencyCode
            buyValidationRequest?.amount = priceAmount
            buyValidationRequest?.campaignId = campaignId
            buyValidationRequest?.purchaseSource = purchaseSource
            TikTokBusinessSdk.trackTTEvent(TTBaseEvent.newBuilder("pay").build())
        }
        Log.i("asfaf", purchase.size.toString())
        // cacheTken holds the string form of the last token sent, for this activity instance only.
        // A repeat callback for the same purchase is sent once, and a null token is cached as
        // "null".
        if (buyValidationRequest?.purchaseToken != cacheTken) {
            cacheTken = buyValidationRequest?.purchaseToken.toString()
            buyValidationRequest?.let { billingVm.purchaseValidation(it, withoutError) }
        }

        logViewModel.mixPanelEvent(purchase, settingsViewModel.userManager)
    }

    /**
     * Replaced on every setPurchaseValidation call. The token comparison reads it right after the
     * loop fills it.
     */
    private var buyValidationRequest: BuyValidationRequest? = BuyValidationRequest()

    var cacheTken = ""

    companion object {
        var historyCheck = false
        var campaignId: Int? = null
        var campaignProductId: String? = null
        var TAG_MAIN_SOCKET_OFFER = "TAG_MAIN_SOCKET_OFFER"
        var POPUP_OFFER = "POPUP_OFFER"
    }

    /**
     * The optional callback runs after the dialog is dismissed from the positive button.
     */
    fun showDialog(
        title: String,
        text: String,
        yesButton: String? = getString(R.string.text_tamam),
        clicked: () -> Unit = {}
    ) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(text)
        // Set a positive button and its click event handler
        builder.setPositiveButton(yesButton) { dialog, _ ->
            dialog.dismiss()
            clicked.invoke()

        }

        // Create and show the dialog
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Handles a tap on a coin product. It clears the subscription index so onPurchaseUpdated
     * ignores the purchase, starts the buy, and then stores price and quantity for validation.
     */
    private val marketAdapter = NewMarketAdapter(ArrayList(), isMiniNewMarket = App.isMiniNewMarket) {
        clickedSubPacketIndex = -1
        priceAmount = null
        quantity = null
        this.billingVm.buyProduct(this, it)

        this.priceCurrencyCode =
            it.oneTimePurchaseOfferDetails?.priceCurrencyCode.toString()
        // Micros convert to units, so 4990000 becomes 4.99. With no one-time offer the price is
        // 0.0.
        this.priceAmount = it.oneTimePurchaseOfferDetails?.let { it.priceAmountMicros / 1e6 } ?: 0.0
        // Taken from the product name's first digits, so "1000 Coins" gives "1000".
        quantity =
            it.name.let { desc ->
                extractQuantityNumber(desc)
            }.toString()
    }

    /**
     * True when getprop returns a non-empty value for the MIUI version property. A null or empty
     * result gives false.
     */
    open fun isMiUi(): Boolean {
        return !TextUtils.isEmpty(this.getSystemProperty("ro.miui.ui.version.name"))
    }

    /**
     * Runs the getprop shell command and returns only the first output line. An IOException gives
     * null, and empty output also gives null through readLine.
     */
    open fun getSystemProperty(propName: String): String? {
        val line: String?
        var input: BufferedReader? = null
        try {
            val p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            line = input.readLine()
            input.close()
        } catch (ex: IOException) {
            return null
        } finally {
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return line
    }

    /**
     * 3725 seconds gives "01 | 02 | 05" and 125 gives "02 | 05". Zero returns an empty string,
     * unlike formatLandingTime.
     */
    fun formatTime(seconds: Int): String {
        val hours: Int = seconds / 3600
        val minutes: Int = (seconds % 3600) / 60
        val secs: Int = seconds % 60
        if (seconds == 0) return ""
        return if (hours > 0) {
            String.format("%02d | %02d | %02d", hours, minutes, secs)
        } else {
            String.format("%02d | %02d", minutes, secs)
        }
    }

    /**
     * 125 seconds gives "02 : 05" and zero gives "00 : 00". Hours show only from 3600 seconds up.
     */
    fun formatLandingTime(seconds: Int): String {
        val hours: Int = seconds / 3600
        val minutes: Int = (seconds % 3600) / 60
        val secs: Int = seconds % 60
        return if (hours > 0) {
            String.format("%02d : %02d : %02d", hours, minutes, secs)
        } else {
            String.format("%02d : %02d", minutes, secs)
        }
    }

    /**
     * Null gives "0". Otherwise 1234567 is grouped as 1,234,567, with the separator taken from the
     * default locale.
     */
    fun formatNumber(number: Int?): String {
        if (number == null) return "0"
        val formatter = DecimalFormat("#,###")
        return formatter.format(number)
    }


    /**
     * Undoes a percentage discount. A price of 80 with a rate of 20 gives 80 / 0.8, which is
     * "100.00". The decimal separator follows the default locale.
     */
    fun calculateOriginalPrice(discountedPrice: Double, discountRate: Double): String {
        val originalPrice = discountedPrice / (1 - discountRate / 100)
        return String.format("%.2f", originalPrice)
    }

    /**
     * Reads bindingMarket when invoked, so it does nothing before the market layout is inflated.
     * It undoes disableLayouts after the 3-second click lock.
     */
    val enableLayouts: () -> Unit = {
        bindingMarket?.clSub1?.isEnabled = true
        bindingMarket?.clSub2?.isEnabled = true
        bindingMarket?.clSub1?.alpha = 1f
        bindingMarket?.clSub2?.alpha = 1f
    }

    // Disables the subscription packet layouts
    val disableLayouts: () -> Unit = {
        bindingMarket?.clSub1?.isEnabled = false
        bindingMarket?.clSub2?.isEnabled = false
        bindingMarket?.clSub1?.alpha = 0.5f
        bindingMarket?.clSub2?.alpha = 0.5f
    }

    /**
     * Returns false when the id cannot be resolved, instead of letting Resources.NotFoundException
     * escape. onStart uses it to gate inflating the market.
     */
    fun isDrawableAvailable(context: Context, resId: Int): Boolean {
        return try {
            ContextCompat.getDrawable(context, resId) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onProductsLoaded(products: List<ProductDetails>?) {
        products?.forEach { productDetails ->
            // HoşgeldinSol
            if (subBeDetail1?.productId == productDetails.productId) {
                val pricingPhase = productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)

                // Only packet 1 sets this currency, and onPurchaseUpdated sends it with either
                // packet's price.
                priceCurrencyCode = pricingPhase?.priceCurrencyCode

                MainActivity.activity?.runOnUiThread {
                    // The code and amount are joined with no space, so USD and 4990000 micros show
                    // as "USD4.99".
                    bindingMarket?.tvNewPrice1?.text =
                        pricingPhase?.priceCurrencyCode.orEmpty() + (pricingPhase?.priceAmountMicros?.div(
                            1e6
                        ) ?: 0.0)
                    bindingMarket?.tvOldPrice1?.text =
                        "${pricingPhase?.priceCurrencyCode.orEmpty()}${
                            calculateOriginalPrice(
                                pricingPhase?.priceAmountMicros?.div(1e6) ?: 0.0,
                                (subDetail1?.discount_rate ?: 1).toDouble()
                            )
                        }"
                    // Set inside the UI runnable, so it is still 0.0 until that runnable runs.
                    // onPurchaseUpdated rejects subscription validation while subPrice1 is 0.0.
                    subPrice1 = pricingPhase?.priceAmountMicros?.toDouble()?.div(1e6) ?: 0.0
                }
            }

            if (subBeDetail2?.productId == productDetails.productId) {
                val pricingPhase = productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)

                MainActivity.activity?.runOnUiThread {
                    bindingMarket?.tvNewPrice2?.text =
                        "${pricingPhase?.priceCurrencyCode.orEmpty()}${(pricingPhase?.priceAmountMicros?.div(1e6)) ?: 0.00}"
                    bindingMarket?.tvOldPrice2?.text =
                        "${pricingPhase?.priceCurrencyCode.orEmpty()}${
                            calculateOriginalPrice(
                                pricingPhase?.priceAmountMicros?.div(1e6) ?: 0.0,
                                (subDetail2?.discount_rate ?: 1).toDouble()
                            )
                        }"
                    subPrice2 = pricingPhase?.priceAmountMicros?.toDouble()?.div(1e6) ?: 0.0
                }
            }
        }
    }

    /**
     * Both start at 0.0. Only subPrice1 gates onPurchaseUpdated, so a packet 2 purchase is also
     * skipped until packet 1's price has loaded.
     */
    var subPrice1: Double? = 0.0
    var subPrice2: Double? = 0.0

    /**
     * Validates only a subscription bought from the bottom sheet. It needs verification on, the
     * market screen off, packet 1 priced and loaded, and a chosen index. The index picks the price
     * and credits, and any exception is swallowed.
     */
    override fun onPurchaseUpdated(purchases: List<Purchase>) {
        try {
            if (canSubsVerify && !MarketFragment.marketOn && subPrice1 != 0.0) {
                subBeDetail1?.run {
                    if (clickedSubPacketIndex > -1) {
                        // The source label depends on the App.isNewMarket flag, and both labels
                        // fall in setPurchaseValidation's subscription group.
                        val purchaseSource = if (App.isNewMarket) {
                            "market-bottom-sheet-sub"
                        } else "market-bottom-2-sheet-sub"
                        if (clickedSubPacketIndex == 0) {
                            Log.i("asdsaf", "3")
                            setPurchaseValidation(
                                purchases,
                                priceCurrencyCode,
                                subPrice1,
                                0,
                                subBeDetail1?.credits.toString(),
                                purchaseSource
                            )
                        }
                        if (clickedSubPacketIndex == 1) {
                            Log.i("asdsaf", "4")
                            setPurchaseValidation(
                                purchases,
                                priceCurrencyCode,
                                subPrice2,
                                0,
                                subBeDetail2?.credits.toString(),
                                purchaseSource
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Validates each purchase on its own with its own currency and price, marks it "history" and
     * passes withoutError true. Credits always come from packet 2, and the token check still drops
     * a repeat of the previous token.
     */
    override fun onEnhancedPurchaseUpdated(purchases: List<BillingSubscriptionHelper.EnhancedPurchase>) {
        // Geçmiş validasyonları için
        purchases.forEach {
            setPurchaseValidation(
                arrayListOf(it.purchase),
                it.currency,
                it.price,
                0,
                subBeDetail2?.credits.toString(),
                "history",
                true
            )
        }
    }

    override fun onBillingSetupFinished() {}

    override fun onBillingError(billingResult: BillingResult) {}
}
