/*
 * Maps a heartbeat network response to a list UI state and publishes it to _hearthBeatStream on
 * the main dispatcher, after passing the raw response to processHeartbeatUpdate.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.hearthbeat.HearthBeatResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VoiceRoomViewModel.handleHearthBeatResponse(
    response: NetworkResponse<HearthBeatResponse?>
) {
    processHeartbeatUpdate(response)

    val uiState = when (response) {
        is NetworkResponse.Error -> BaseListUiState.Error(response.exception)
        NetworkResponse.Loading -> BaseListUiState.Loading
        is NetworkResponse.Success<HearthBeatResponse?> -> response.result?.let {
            BaseListUiState.Success(it)
        }
    }

    withContext(Dispatchers.Main) {
        _hearthBeatStream.value = uiState
    }
}
