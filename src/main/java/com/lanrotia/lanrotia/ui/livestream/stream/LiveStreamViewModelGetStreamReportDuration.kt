/*
 * Converts a network response carrying a StreamReport into a BaseListUiState and stores it in
 * _streamReportDuration on the main dispatcher.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.streamreport.StreamReport
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LiveStreamViewModel.handleStreamReportDuration(response: NetworkResponse<StreamReport>) {
    // Each network state maps to its matching UI state: the error keeps its exception and success
    // keeps its result.
    val result: BaseListUiState<StreamReport> = when (response) {
        is NetworkResponse.Error -> BaseListUiState.Error(response.exception)

        NetworkResponse.Loading -> BaseListUiState.Loading
        is NetworkResponse.Success -> BaseListUiState.Success(response.result)
    }
    // The assignment runs on the main dispatcher whatever dispatcher the caller is on, and the
    // caller suspends until it is done.
    withContext(Dispatchers.Main) {
        _streamReportDuration.value = result
    }
}
