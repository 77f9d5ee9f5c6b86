/*
 * Maps the outcome of a request to mute a voice room attendee to a list UI state and posts it to
 * _muteVoiceRoomAttendee from the main dispatcher.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.userlist.MuteUserResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VoiceRoomViewModel.handleMuteVoiceRoomAttendeeResponse(
    response: NetworkResponse<MuteUserResponse>
) {
    val uiState = when (response) {
        is NetworkResponse.Error -> BaseListUiState.Error(response.exception)
        NetworkResponse.Loading -> BaseListUiState.Loading
        is NetworkResponse.Success<MuteUserResponse> -> {
            // Unlike in the heartbeat handler, the result type here is non-null, so Success always
            // produces a state.
            BaseListUiState.Success(response.result)
        }
    }

    withContext(Dispatchers.Main) {
        _muteVoiceRoomAttendee.postValue(uiState)
    }
}
