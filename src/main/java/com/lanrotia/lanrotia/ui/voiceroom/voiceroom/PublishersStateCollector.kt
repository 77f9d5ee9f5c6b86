/*
 * Maps a publisher-list network response to a list UI state and hands it to postAllPublishers on
 * the main dispatcher. The caller stays suspended until that hand-off finishes.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.userlist.StreamUserResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VoiceRoomViewModel.publishersStateCollector(response: NetworkResponse<StreamUserResponse>) {
    val result = when (response) {
        is NetworkResponse.Error -> BaseListUiState.Error(response.exception)
        NetworkResponse.Loading -> BaseListUiState.Loading
        is NetworkResponse.Success -> BaseListUiState.Success(response.result)
    }

    withContext(Dispatchers.Main) {
        // The view model is passed in explicitly as this@publishersStateCollector, not taken as an
        // implied receiver.
        postAllPublishers(this@publishersStateCollector, result)
    }
}
