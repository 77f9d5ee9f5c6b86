/*
 * Extends the live stream view model with a handler that turns a goals result into list UI state
 * and posts it to _myGoals on the main dispatcher.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamGoalsResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Maps a goals response to UI state.
 */
suspend fun LiveStreamViewModel.handleMyGoals(response: NetworkResponse<StreamGoalsResponse>) {
    // Success wraps the result as it is, with no null check, unlike the heartbeat handler.
    val state: BaseListUiState<StreamGoalsResponse> = when (response) {
        is NetworkResponse.Success -> BaseListUiState.Success(response.result)
        is NetworkResponse.Error -> BaseListUiState.Error(response.exception)
        NetworkResponse.Loading -> BaseListUiState.Loading
    }

    withContext(Dispatchers.Main) {
        _myGoals.postValue(state)
    }
}
