/*
 * Maps the outcome of a kick-user request to a list UI state and posts it to _kickUser from the
 * main dispatcher.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.KickUserResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VoiceRoomViewModel.handleKickVoiceRoomUserResponse(
    response: NetworkResponse<KickUserResponse>
) {
    // Each response kind maps one to one: Error keeps its exception, Loading stays Loading, and
    // Success wraps the result.
    val uiState = when (response) {
        is NetworkResponse.Error -> BaseListUiState.Error(response.exception)
        NetworkResponse.Loading -> BaseListUiState.Loading
        is NetworkResponse.Success<KickUserResponse> -> {
            BaseListUiState.Success(response.result)
        }
    }

    withContext(Dispatchers.Main) {
        _kickUser.postValue(uiState)
    }
}
