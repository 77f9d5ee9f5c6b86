/*
 * Runs a web-based paywall. When the shared view model holds a modal event, the event's products
 * are looked up in the store and handed to the page along with its url. The page's messages then
 * drive closing, buying and navigation. When billingVm reports a Purchase, the product remembered
 * in buying supplies the currency, amount and title for validation, and the paywall closes. The
 * web view and binding exist only between onCreateView and onDestroyView.
 */
package com.lanrotia.lanrotia.ui.paywall

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import com.android.billingclient.api.ProductDetails
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.billing.BillingResponseState
import com.lanrotia.lanrotia.billing.BillingViewModel
import com.lanrotia.lanrotia.databinding.FragmentPaywallViewBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The dynamic paywall: a web page (the modal event's url) that lists the event's products with
 * their store prices. MainActivity stores the event in the activity's PaywallViewViewModel before
 * navigating here. The page talks back through window.AndroidApp.sendData(json) with a "key":
 * "close-paywall", "purchase" (id, type), "restore", "go-market" or "open-link" (url). A finished
 * purchase is validated with the source in the companion and closes the paywall.
 */
class PaywallViewFragment : BaseFragment() {

    /**
     * Shared with the activity, so the event MainActivity stores before navigating is the one read
     * here, and the product details stored by loadProducts are the ones buy searches.
     */
    private val viewModel: PaywallViewViewModel by sharedViewModel()
    val billingVm: BillingViewModel by viewModel()

    private var binding: FragmentPaywallViewBinding? = null
    private var webViewManager: WebViewManager? = null

    /** The product being bought, for the amount and currency of its validation. */
    private var buying: ProductInfo? = null

    companion object {
        /** The purchase source reported with a purchase made on this paywall. */
        var source: String = "dynamic_paywall"

        /**
         * Kotlin code calls setSource, but on the JVM the var source already has a setter of that
         * name, so this method is exported as assignSource to avoid the clash.
         */
        @JvmName("assignSource")
        fun setSource(value: String) {
            source = value
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPaywallViewBinding.inflate(inflater, container, false)
        binding?.let {
            // The manager owns both the web view and its progress bar, and its caches are cleared
            // before any page is loaded into it.
            webViewManager = WebViewManager(requireContext()).apply {
                setupWebView(it.webView, it.progressBar)
                clearWebViewCaches()
            }
            it.webView.notShow()
            it.progressBar.show()
        }
        initObservers()
        return binding?.root
    }

    private fun initObservers() {
        // Each collector runs only while the view is at least STARTED and ends with the view's
        // lifecycle, so no event is handled after onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.modalEvent.collect { event ->
                    event?.let { loadProducts(it) }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                billingVm.billingEvent.collect { billingEvent ->
                    if (billingEvent is BillingResponseState.Purchase && buying != null) {
                        // buying is cleared before validation, so a later Purchase event with no
                        // new buy behind it fails the null check above, and the same product is
                        // not validated twice.
                        val product = buying
                        buying = null
                        setPurchaseValidation(
                            billingEvent.purchases,
                            product?.currencyCode,
                            product?.amount,
                            null,
                            extractQuantityNumber(product?.title ?: ""),
                            billingVm,
                            source
                        )
                        close()
                    }
                }
            }
        }
    }

    /**
     * Looks up the store details of the event's products (consumables and subscriptions), keeps
     * them in the view model and opens the page with them; products the store does not know are
     * left out.
     */
    private fun loadProducts(event: ModalEvent) {
        // Lookups run one after another inside the view's scope, and the page is loaded only after
        // the last one returns.
        viewLifecycleOwner.lifecycleScope.launch {
            val consumables = ArrayList<ProductDetails>()
            val subscriptions = ArrayList<ProductDetails>()
            for (product in event.products) {
                when (product.type) {
                    ProductType.CONSUMABLE -> billingVm.getSingleProductDetail(product.name)?.let { consumables.add(it) }
                    ProductType.SUBSCRIPTION -> billingVm.getSubsProductDetail(product.name)?.let { subscriptions.add(it) }
                    ProductType.UNKNOWN -> {}
                }
            }
            viewModel.updateConsumableProducts(consumables)
            viewModel.updateSubscriptionProducts(subscriptions)

            // Consumables come first, then subscriptions, whatever the event's order: an event
            // listing subscription A then consumable B reaches the page as B (INAPP), then A
            // (SUBS).
            val productInfoList = consumables.map { it.toProductInfo(ProductResponseType.INAPP) } +
                    subscriptions.map { it.toProductInfo(ProductResponseType.SUBS) }
            webViewManager?.loadWebViewWithProducts(event.url, productInfoList, PaywallWebInterface())
        }
    }

    private fun ProductDetails.toProductInfo(type: ProductResponseType): ProductInfo {
        // Only subscriptions read a pricing phase, namely the first phase of the first offer.
        // In-app products fall back to the one-time offer, and a product with neither gets an
        // empty price and currency and an amount of 0.0. The amount is micros divided by one
        // million, so 4_990_000 micros becomes 4.99.
        val price = if (type == ProductResponseType.SUBS) {
            subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
        } else null
        val oneTime = oneTimePurchaseOfferDetails
        return ProductInfo(
            type = type.typeName,
            price = price?.formattedPrice ?: oneTime?.formattedPrice ?: "",
            currencyCode = price?.priceCurrencyCode ?: oneTime?.priceCurrencyCode ?: "",
            id = productId,
            title = name,
            description = description,
            amount = (price?.priceAmountMicros ?: oneTime?.priceAmountMicros ?: 0L) / 1_000_000.0
        )
    }

    private fun buy(id: String, type: String) {
        val state = viewModel.state.value
        // The id is looked up among the details loadProducts stored. An id from the page that is
        // not there leaves buying null, so the purchase event for it is neither validated nor
        // closes the paywall.
        val details = (state.consumableProducts + state.subscriptionProducts).firstOrNull { it.productId == id }
        buying = details?.toProductInfo(
            if (ProductResponseType.fromTypeName(type) == ProductResponseType.SUBS) ProductResponseType.SUBS else ProductResponseType.INAPP
        )
        // Any type that fromTypeName does not map to SUBS is bought as a one-time product.
        if (ProductResponseType.fromTypeName(type) == ProductResponseType.SUBS) {
            billingVm.buySingleSubsProduct(requireActivity(), id)
        } else {
            billingVm.buySingleProduct(requireActivity(), id)
        }
    }

    private fun close() {
        // Posted to the UI thread because the page's messages call this from the WebView's
        // JavaScript thread, not the main thread.
        activity?.runOnUiThread {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    inner class PaywallWebInterface {
        @JavascriptInterface
        fun sendData(jsonData: String) {
            try {
                val jsonObject = JSONObject(jsonData)
                Log.e(ContentValues.TAG, "sendData: $jsonObject")
                when (jsonObject.getString("key")) {
                    "close-paywall" -> close()
                    "purchase" -> {
                        val id = jsonObject.optString("id")
                        val type = jsonObject.optString("type")
                        activity?.runOnUiThread { buy(id, type) }
                    }
                    "restore" -> {
                        Log.d(ContentValues.TAG, "Restoring product ID: ${jsonObject.optString("id")}")
                    }
                    "go-market" -> {
                        activity?.runOnUiThread {
                            activity?.let {
                                Navigation.findNavController(it, R.id.nav_host_fragment).navigate(R.id.marketFragment)
                            }
                        }
                    }
                    "open-link" -> {
                        val url = jsonObject.optString("url")
                        // A missing or empty url is ignored; any other string is handed to
                        // whichever app handles ACTION_VIEW for it.
                        if (url.isNotEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                    else -> Log.e(ContentValues.TAG, "Unknown key: $jsonData")
                }
            } catch (e: Exception) {
                Log.e(ContentValues.TAG, "Error processing WebView data", e)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        MainActivity.setScreenStatus("PaywallViewFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("PaywallViewFragment-Out")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The manager is destroyed along with the view, and both references are dropped so nothing
        // keeps the old web view alive.
        webViewManager?.destroy()
        webViewManager = null
        binding = null
    }
}
