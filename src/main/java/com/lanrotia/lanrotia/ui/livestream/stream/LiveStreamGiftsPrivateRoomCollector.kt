/*
 * Does the same mapping as the normal gifts collector, but sends each state to
 * LiveStreamGiftsPrivateRoomPoster on the main thread. Loading, Error and Success each produce
 * exactly one posted state.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LiveStreamGiftsPrivateRoomCollector(
    private val viewModel: LiveStreamViewModel
) {
    suspend fun handle(response: NetworkResponse<StreamGiftResponse>) {
        val newState = when (response) {
            is NetworkResponse.Error -> BaseListUiState.Error(response.exception)
            NetworkResponse.Loading -> BaseListUiState.Loading
            is NetworkResponse.Success -> BaseListUiState.Success(response.result)
        }
        // The switch to Main happens after mapping, so only the post itself runs on the main
        // thread.
        withContext(Dispatchers.Main) {
            LiveStreamGiftsPrivateRoomPoster(viewModel, newState).post()
        }
    }
}
