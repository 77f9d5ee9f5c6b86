/*
 * Collects stream report states and, on success, stores the report's durationInSec in
 * LiveStreamActivity.streamDuration; other states leave it unchanged.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.response.livestream.streamreport.StreamReport
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.flow.FlowCollector

internal object StreamDurationCollector : FlowCollector<BaseListUiState<StreamReport>> {
    override suspend fun emit(value: BaseListUiState<StreamReport>) {
        when (value) {
            is BaseListUiState.Success -> {
                // A null data or body stores null, replacing any earlier duration rather than
                // keeping it.
                LiveStreamActivity.streamDuration = value.data
                    ?.body
                    ?.durationInSec
            }
            else -> { }
        }
    }
}
