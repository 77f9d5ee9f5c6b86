/*
 * Maps the outcome of sending voice room gifts to a list UI state and posts it to _sendStreamGifts
 * from the main dispatcher.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamGiftResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VoiceRoomViewModel.handleSendVoiceRoomGiftsResponse(
    response: NetworkResponse<SendStreamGiftResponse>
) {
    // The declared type pins the state to SendStreamGiftResponse, giving every branch of the when
    // an expected type to check against.
    val uiState: BaseListUiState<SendStreamGiftResponse> = when (response) {
        is NetworkResponse.Error -> BaseListUiState.Error(response.exception)
        NetworkResponse.Loading -> BaseListUiState.Loading
        is NetworkResponse.Success<SendStreamGiftResponse> -> {
            BaseListUiState.Success(response.result)
        }
    }

    withContext(Dispatchers.Main) {
        _sendStreamGifts.postValue(uiState)
    }
}
