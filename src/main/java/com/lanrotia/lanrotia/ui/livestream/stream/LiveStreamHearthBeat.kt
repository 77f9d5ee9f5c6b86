/*
 * Maps a heartbeat network result to UI state, logging failures along with the current stream
 * info, then publishes the state on the main thread.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.hearthbeat.HearthBeatResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun LiveStreamViewModel.handleHearthBeat(response: NetworkResponse<HearthBeatResponse?>) {
    // A Success carrying a null result yields a null state rather than a Success state.
    val state: BaseListUiState<HearthBeatResponse>? = when (response) {
        is NetworkResponse.Success -> response.result?.let { BaseListUiState.Success(it) }
        is NetworkResponse.Error -> {
            val eventProperties = JSONObject()
            eventProperties.put("StreamInfo", LiveStreamActivity.streamInfo)
            eventProperties.put("HeartBeatError", response)
            // The safe call skips logging when MainActivity.mp is null, but the Error state is
            // still produced.
            MainActivity.mp?.track("StreamImportantInfo", eventProperties)
            BaseListUiState.Error(response.exception)
        }

        NetworkResponse.Loading -> BaseListUiState.Loading
    }

    withContext(Dispatchers.Main) {
        // Set through value rather than postValue, so this write relies on running inside the Main
        // context.
        _hearthBeatStream.value = state
    }
}
