/*
 * Builds a list UI state from a voice-room goals response and posts it to the view model's
 * _myGoals holder on the main dispatcher.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.goals.GoalsVoiceRoomResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateGoalsState(viewModel: VoiceRoomViewModel, response: NetworkResponse<GoalsVoiceRoomResponse>) {
    val state = when (response) {
        is NetworkResponse.Error -> BaseListUiState.Error(response.exception)
        NetworkResponse.Loading -> BaseListUiState.Loading
        is NetworkResponse.Success -> BaseListUiState.Success(response.result)
    }

    // The state is built before the dispatcher switch, so only the post runs on Main, and callers
    // must call this from a coroutine.
    withContext(Dispatchers.Main) {
        viewModel._myGoals.postValue(state)
    }
}
