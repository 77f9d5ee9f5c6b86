/*
 * Forwards each billing response state from the collected flow to the fragment's
 * handleBillingEvent, in emission order.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import com.lanrotia.lanrotia.billing.BillingResponseState
import kotlinx.coroutines.flow.FlowCollector

internal class PurchasesCollector(
    private val fragment: AllStreamFragment
) : FlowCollector<BillingResponseState> {

    override suspend fun emit(value: BillingResponseState) {
        fragment.handleBillingEvent(value)
    }
}
