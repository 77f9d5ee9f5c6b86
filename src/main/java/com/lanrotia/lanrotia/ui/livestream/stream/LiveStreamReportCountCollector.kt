/*
 * Maps stream report responses to list UI states and passes each one to
 * LiveStreamReportCountPoster on the main thread. The count poster assigns its value directly, so
 * the main-thread switch is part of its contract.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.streamreport.StreamReport
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LiveStreamReportCountCollector(
    private val viewModel: LiveStreamViewModel
) {
    suspend fun handle(response: NetworkResponse<StreamReport>) {
        val newState = when (response) {
            is NetworkResponse.Error -> BaseListUiState.Error(response.exception)
            NetworkResponse.Loading -> BaseListUiState.Loading
            is NetworkResponse.Success -> BaseListUiState.Success(response.result)
        }
        // This must stay on Main because the poster assigns .value instead of calling postValue.
        withContext(Dispatchers.Main) {
            LiveStreamReportCountPoster(viewModel, newState).post()
        }
    }
}
