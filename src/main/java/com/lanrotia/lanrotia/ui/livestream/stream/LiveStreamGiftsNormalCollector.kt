/*
 * Maps gift network responses to list UI states and hands each one to LiveStreamGiftsNormalPoster
 * on the main thread. Error keeps its exception and Success wraps the result unchanged.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LiveStreamGiftsNormalCollector(
    private val viewModel: LiveStreamViewModel
) {
    suspend fun handle(response: NetworkResponse<StreamGiftResponse>) {
        val newState = when (response) {
            is NetworkResponse.Error -> BaseListUiState.Error(response.exception)
            NetworkResponse.Loading -> BaseListUiState.Loading
            is NetworkResponse.Success -> BaseListUiState.Success(response.result)
        }
        // A new poster is built for every response; it holds nothing beyond this one state.
        withContext(Dispatchers.Main) {
            LiveStreamGiftsNormalPoster(viewModel, newState).post()
        }
    }
}
