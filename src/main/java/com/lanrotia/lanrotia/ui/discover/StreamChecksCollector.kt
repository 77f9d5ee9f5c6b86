package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.util.StreamManager

/**
 * Reacts to the stream-check [BaseListUiState] stream and forwards successful responses to the [StreamManager].
 */
class StreamChecksCollector(private val fragment: DiscoverFragment) {

    /**
     * Only Success states are forwarded; loading and error states are dropped here without any
     * handling.
     */
    operator fun invoke(state: BaseListUiState<StreamDataResponse>) {
        if (state is BaseListUiState.Success) {
            // With no stream manager set, the safe call makes a successful response a silent
            // no-op.
            fragment.streamManager?.handleStreamCheckResponse(
                state.data,
                fragment.viewModels
            )
        }
    }
}
