/*
 * Copies the gift count from each successful stream report state into the static giftCount on
 * LiveStreamActivity.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.response.livestream.streamreport.StreamReport
import com.lanrotia.lanrotia.ui.base.BaseListUiState

import kotlinx.coroutines.flow.FlowCollector

object GiftCountCollector : FlowCollector<BaseListUiState<StreamReport>> {
    override suspend fun emit(value: BaseListUiState<StreamReport>) {
        when (value) {
            is BaseListUiState.Success -> {
                // Other states leave giftCount unchanged, but a Success with null data or body
                // sets it to null.
                LiveStreamActivity.giftCount = value.data?.body?.giftCount
            }
            else -> {}
        }
    }
}
