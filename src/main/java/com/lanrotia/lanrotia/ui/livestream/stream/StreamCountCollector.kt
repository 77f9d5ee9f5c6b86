/*
 * Collects stream report states and, on success, stores the report's count in
 * LiveStreamActivity.streamCount; loading, error and other states leave the stored count
 * unchanged.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.response.livestream.streamreport.StreamReport
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.flow.FlowCollector

internal object StreamCountCollector : FlowCollector<BaseListUiState<StreamReport>> {
    override suspend fun emit(value: BaseListUiState<StreamReport>) {
        when (value) {
            is BaseListUiState.Success -> {
                // A null data, body or count passes null to getOrZero, unlike the duration and
                // follow collectors, which store null directly.
                LiveStreamActivity.streamCount = value.data
                    ?.body
                    ?.count
                    .getOrZero()
            }
            else -> { }
        }
    }
}
