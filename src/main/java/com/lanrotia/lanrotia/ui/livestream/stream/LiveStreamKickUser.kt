/*
 * Extends the live stream view model with a handler that publishes each kick-user outcome to
 * _kickUser from the main dispatcher.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.KickUserResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Maps a kick-user response to UI state.
 */
suspend fun LiveStreamViewModel.handleKickUser(response: NetworkResponse<KickUserResponse>) {
    // Each response case maps to the state case with the same name, and Loading is matched as an
    // object rather than with is.
    val state: BaseListUiState<KickUserResponse> = when (response) {
        is NetworkResponse.Success -> BaseListUiState.Success(response.result)
        is NetworkResponse.Error -> BaseListUiState.Error(response.exception)
        NetworkResponse.Loading -> BaseListUiState.Loading
    }

    withContext(Dispatchers.Main) {
        _kickUser.postValue(state)
    }
}
