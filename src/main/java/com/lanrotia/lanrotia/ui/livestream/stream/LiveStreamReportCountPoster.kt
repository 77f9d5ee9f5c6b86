/*
 * Sets _streamReportCount synchronously from one prepared report state.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.response.livestream.streamreport.StreamReport
import com.lanrotia.lanrotia.ui.base.BaseListUiState

internal class LiveStreamReportCountPoster(
    private val viewModel: LiveStreamViewModel,
    private val result: BaseListUiState<StreamReport>
) {
    fun post() {
        // A direct assignment runs on the calling thread, here the main thread supplied by its
        // collector.
        viewModel._streamReportCount.value = result
    }
}
