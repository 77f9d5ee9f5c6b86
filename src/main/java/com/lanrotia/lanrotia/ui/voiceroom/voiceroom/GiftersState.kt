/*
 * Maps a SeeGiftResponse network result onto a list UI state and posts it to the view model's
 * _getGifters holder while on the main dispatcher.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.SeeGiftResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateGiftersState(
    viewModel: VoiceRoomViewModel,
    response: NetworkResponse<SeeGiftResponse>
) {
    // This when needs no else branch because it covers every case, so adding a new NetworkResponse
    // case would stop this from compiling.
    val state = when (response) {
        is NetworkResponse.Error -> BaseListUiState.Error(response.exception)
        NetworkResponse.Loading -> BaseListUiState.Loading
        is NetworkResponse.Success -> BaseListUiState.Success(response.result)
    }

    withContext(Dispatchers.Main) {
        viewModel._getGifters.postValue(state)
    }
}
