/*
 * Passes each billing state from a flow to the matching activity handler. A tagged single item is
 * handled with its TAG and then also sent to the billing view model's updateBillingResponse. Other
 * states are ignored.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.billing.BillingResponseState
import kotlinx.coroutines.flow.FlowCollector

internal class BillingEventCollector(private val activity: LiveStreamActivity): FlowCollector<BillingResponseState> {
    override suspend fun emit(state: BillingResponseState) {
        when(state) {
            is BillingResponseState.Purchase -> activity.handlePurchaseState(state)

            is BillingResponseState.SingleItem -> activity.handleSingleItemState(state)

            is BillingResponseState.BillingResponse -> activity.handleBillingResponse(state)

            is BillingResponseState.SingleItemWithTag -> {
                activity.handleSingleItemStateWithTag(state, state.TAG)
                activity.billingVm.updateBillingResponse(state)
            }

            else -> {}
        }
    }
}
