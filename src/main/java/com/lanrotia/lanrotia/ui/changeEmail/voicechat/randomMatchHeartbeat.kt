/*
 * Converts a heartbeat network response into a list UI state and publishes it through
 * postCallHeartbeat on the main thread.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.call.CallResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AgoraVideoCallViewModel.randomMatchHeartbeat(response: NetworkResponse<CallResponse>) {
    // Each case maps one to one: Error keeps its exception, Loading stays Loading, and Success
    // wraps its result. There is no else branch, so any new NetworkResponse subtype needs a case
    // here.
    val uiState = when (response) {
        is NetworkResponse.Error -> BaseListUiState.Error(response.exception)
        NetworkResponse.Loading -> BaseListUiState.Loading
        is NetworkResponse.Success -> BaseListUiState.Success(response.result)
    }

    withContext(Dispatchers.Main) {
        postCallHeartbeat(uiState)
    }
}
