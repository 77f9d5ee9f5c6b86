/*
 * Sets _streamReportDuration synchronously from one prepared report state.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.response.livestream.streamreport.StreamReport
import com.lanrotia.lanrotia.ui.base.BaseListUiState

internal class LiveStreamReportDurationPoster(
    private val viewModel: LiveStreamViewModel,
    private val result: BaseListUiState<StreamReport>
) {
    fun post() {
        // A direct assignment runs on the calling thread, so callers should invoke post from the
        // main thread.
        viewModel._streamReportDuration.value = result
    }
}
