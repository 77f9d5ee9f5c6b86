/*
 * Converts a viewer-list network response into the matching list UI state. Error keeps the
 * exception, Loading passes through unchanged and Success wraps the result.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.userlist.StreamUserResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VoiceRoomViewModel.viewersStateCollector(response: NetworkResponse<StreamUserResponse>) {
    val result = when (response) {
        is NetworkResponse.Error -> BaseListUiState.Error(response.exception)
        NetworkResponse.Loading -> BaseListUiState.Loading
        is NetworkResponse.Success -> BaseListUiState.Success(response.result)
    }

    // The call suspends until postViewers has run on the main dispatcher.
    withContext(Dispatchers.Main) {
        postViewers(result)
    }
}
