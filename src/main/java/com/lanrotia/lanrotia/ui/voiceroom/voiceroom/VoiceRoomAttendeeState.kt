/*
 * Converts a voice-room attendee network response into a list UI state and hands it to
 * postVoiceRoomAttendee inside a main-dispatcher context, unlike the sibling helpers that post to
 * a view-model field themselves.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.userlist.VoiceRoomAttendeeResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateAttendeeState(viewModel: VoiceRoomViewModel, response: NetworkResponse<VoiceRoomAttendeeResponse>) {
    // Uses the same three-way mapping as the other voice-room helpers: the exception, the loading
    // marker, or the unchanged result.
    val state = when (response) {
        is NetworkResponse.Error -> BaseListUiState.Error(response.exception)
        NetworkResponse.Loading -> BaseListUiState.Loading
        is NetworkResponse.Success -> BaseListUiState.Success(response.result)
    }

    // postValue is itself thread-safe; switching to Main keeps postVoiceRoomAttendee running on the UI
    // thread.
    withContext(Dispatchers.Main) {
        postVoiceRoomAttendee(viewModel, state)
    }
}
