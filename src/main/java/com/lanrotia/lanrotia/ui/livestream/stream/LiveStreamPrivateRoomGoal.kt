/*
 * Extends the live stream view model with a handler that publishes private-room goal outcomes to
 * _privateRoomGoal, switching to the main dispatcher before posting.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.PrivateRoomGoalResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Maps a private-room goal response to UI state.
 */
suspend fun LiveStreamViewModel.handlePrivateRoomGoal(response: NetworkResponse<PrivateRoomGoalResponse>) {
    // Error states carry only response.exception, and Loading passes through as the shared
    // BaseListUiState.Loading object.
    val state: BaseListUiState<PrivateRoomGoalResponse> = when (response) {
        is NetworkResponse.Success -> BaseListUiState.Success(response.result)
        is NetworkResponse.Error -> BaseListUiState.Error(response.exception)
        NetworkResponse.Loading -> BaseListUiState.Loading
    }

    withContext(Dispatchers.Main) {
        // Posted after mapping, so each call delivers exactly one state to observers.
        _privateRoomGoal.postValue(state)
    }
}
