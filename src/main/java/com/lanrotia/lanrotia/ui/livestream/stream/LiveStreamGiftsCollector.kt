/*
 * Turns each gift network response into a list UI state and hands it to the view model on the main
 * thread. The `when` has no `else`, so adding a NetworkResponse subtype breaks compilation here
 * until it is mapped.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LiveStreamGiftsCollector(
    private val viewModel: LiveStreamViewModel
) {
    /**
     * Suspends while on Dispatchers.Main, so the caller resumes only after postStreamGifts has
     * returned.
     */
    suspend fun handle(response: NetworkResponse<StreamGiftResponse>) {
        val newState = when (response) {
            is NetworkResponse.Error -> BaseListUiState.Error(response.exception)
            NetworkResponse.Loading -> BaseListUiState.Loading
            is NetworkResponse.Success -> BaseListUiState.Success(response.result)
        }
        // Posted to both streamGift and getStreamGifts, so either observer sees the same state.
        withContext(Dispatchers.Main) {
            viewModel.postStreamGifts(newState)
        }
    }
}
