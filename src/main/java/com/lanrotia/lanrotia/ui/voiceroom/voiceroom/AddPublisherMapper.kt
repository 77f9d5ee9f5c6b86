/*
 * Turns a network result for adding a publisher into a list UI state and hands it to
 * postAddPublisher on the main dispatcher.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Converts [NetworkResponse] to [BaseListUiState] and pushes LiveData update on the **main** thread.
 */
internal suspend fun mapAddPublisher(
    model: VoiceRoomViewModel,
    response: NetworkResponse<StreamResponse>
) {
    // Each NetworkResponse case maps one to one: Error keeps its exception, Loading stays Loading,
    // and Success wraps the StreamResponse.
    val state = when (response) {
        is NetworkResponse.Error -> BaseListUiState.Error(response.exception)
        NetworkResponse.Loading -> BaseListUiState.Loading
        is NetworkResponse.Success -> BaseListUiState.Success(response.result)
    }
    withContext(Dispatchers.Main) { postAddPublisher(model, state) }
}
