/*
 * Turns a stream-gift network response into a list UI state and posts it to the view model's
 * _getStreamGifts holder from the main dispatcher.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateGiftState(
    viewModel: VoiceRoomViewModel,
    response: NetworkResponse<StreamGiftResponse>
) {
    // Error keeps its exception, Loading is matched by equality rather than a type check, and
    // Success wraps the result unchanged.
    val state = when (response) {
        is NetworkResponse.Error -> BaseListUiState.Error(response.exception)
        NetworkResponse.Loading -> BaseListUiState.Loading
        is NetworkResponse.Success -> BaseListUiState.Success(response.result)
    }

    withContext(Dispatchers.Main) {
        viewModel._getStreamGifts.postValue(state)
    }
}
