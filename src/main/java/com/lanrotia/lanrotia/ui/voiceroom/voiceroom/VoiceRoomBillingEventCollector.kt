/*
 * Routes billing states from a flow to the fragment. Purchase, SingleItem, BillingResponse and
 * SingleItemWithTag each go to their own handler, and the tagged case also passes its TAG. Any
 * other state is dropped without effect.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.billing.BillingResponseState

import kotlinx.coroutines.flow.FlowCollector

class VoiceRoomBillingEventCollector(
        private val fragment: VoiceRoomFragment
) : FlowCollector<BillingResponseState> {
    override suspend fun emit(value: BillingResponseState) {
        if (value is BillingResponseState.Purchase){
            fragment.handlePurchaseState(value)
        } else if (value is BillingResponseState.SingleItem){
            fragment.handleSingleItemState(value)
        } else if (value is BillingResponseState.BillingResponse){
            fragment.handleBillingResponse(value)
        } else if (value is BillingResponseState.SingleItemWithTag){
            fragment.handleSingleItemStateWithTags(value, value.TAG)
        }
    }
}
