/*
 * Collects stream report states and, on success, stores the report's followCount in
 * LiveStreamActivity.streamFollow; other states leave it unchanged.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.response.livestream.streamreport.StreamReport
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.flow.FlowCollector

internal object StreamFollowCollector : FlowCollector<BaseListUiState<StreamReport>> {
    override suspend fun emit(value: BaseListUiState<StreamReport>) {
        when (value) {
            is BaseListUiState.Success -> {
                // A null data or body stores null, replacing any earlier follow count rather than
                // keeping it.
                LiveStreamActivity.streamFollow = value.data
                    ?.body
                    ?.followCount
            }
            else -> { }
        }
    }
}
