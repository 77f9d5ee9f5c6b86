/*
 * Reacts to billing states from a flow on behalf of a DiscoverFragment, reading shared state from
 * that fragment's companion (streamInfo, isBottomOpened, price, campaign, quantity and
 * purchaseSource fields). While a stream is active, every event is first forwarded to the stream
 * manager. A purchase is then validated only when neither a stream nor the bottom sheet is open,
 * and one second later a banner event is posted. Purchase history is validated one purchase at a
 * time, one second apart, and all other states are ignored.
 */
package com.lanrotia.lanrotia.ui.discover

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.lanrotia.lanrotia.billing.BillingResponseState
import com.lanrotia.lanrotia.data.response.campaign.EventResponse
import java.util.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@Suppress("NAME_SHADOWING", "BlockingMethodInNonBlockingContext", "LABEL_NAME_CLASH",
    "UNNECESSARY_SAFE_CALL"
)
class BillingEventCollector(private val discoverFragment: DiscoverFragment) :
    FlowCollector<BillingResponseState> {

    override suspend fun emit(billingEvent: BillingResponseState) {
        // The `== true` test treats a null isStream as not streaming, so nothing is forwarded in
        // that case.
        if (DiscoverFragment.streamInfo.isStream == true)
            discoverFragment.streamManager?.handleBillingEvent(billingEvent)
        // The `when` lists every state, and the first group and SingleItem have empty branches, so
        // only Purchase and PurchaseHistory cause any work here.
        when (billingEvent) {
            is BillingResponseState.Error,
            is BillingResponseState.Loading,
            is BillingResponseState.SingleItemWithTag,
            is BillingResponseState.BillingResponse,
            is BillingResponseState.BillingSubsResponse -> {
            }

            is BillingResponseState.SingleItem -> {}
            is BillingResponseState.Purchase -> {
                // Both flags are compared with `== false`, so a null value for either one skips
                // validation. This includes a null isStream, which also skipped forwarding above.
                if (DiscoverFragment.isBottomOpened == false && DiscoverFragment.streamInfo.isStream == false) {
                    discoverFragment.setPurchaseValidation(
                        billingEvent.purchases,
                        DiscoverFragment.priceCurrencyCode,
                        DiscoverFragment.priceAmount,
                        DiscoverFragment.campaignId,
                        DiscoverFragment.quantity,
                        discoverFragment.billingVm,
                        DiscoverFragment.purchaseSource.toString()
                    )
                    // Runs on the UI thread and then posts to the main looper, so the banner event
                    // fires about 1000 ms after validation is started.
                    discoverFragment
                        .requireActivity()
                        .runOnUiThread {
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    // `nextInt()` covers the whole int range, negatives included,
                                    // so consecutive banner events normally carry different
                                    // values.
                                    val randomPage = (Random()).nextInt()
                                    discoverFragment.campaignViewModel.setEvent(
                                        EventResponse(
                                            buyBanner = true,
                                            random = randomPage
                                        )
                                    )
                                }, 1000
                            )

                        }
                }
            }

            is BillingResponseState.PurchaseHistory -> {
                // `emit` returns without waiting, and the loop runs in the fragment's
                // lifecycleScope. If that scope is cancelled, the purchases not yet validated are
                // skipped.
                discoverFragment.lifecycleScope.launch {
                    for (purchase in billingEvent.purchases) {
                        // Each purchase is sent as a one-element list with null price and campaign
                        // fields. Three purchases give three calls at roughly 0 s, 1 s and 2 s.
                        discoverFragment.setPurchaseHistoryValidation(
                            listOf(purchase),
                            null,
                            null,
                            null,
                            null,
                            discoverFragment.billingVm
                        )
                        delay(1000)
                    }
                }
            }
        }
    }

}
