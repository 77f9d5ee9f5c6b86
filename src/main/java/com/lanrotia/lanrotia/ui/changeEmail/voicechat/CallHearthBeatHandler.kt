/*
 * Turns a call network result into a list UI state and hands it to the view model's heartbeat
 * LiveData, switching to the main dispatcher before posting.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.call.CallResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CallHearthBeatHandler(
    private val viewModel: AgoraVideoCallViewModel
) {
    suspend fun handle(
        networkResponse: NetworkResponse<CallResponse>
    ) {
        // Each case maps directly: Error keeps its exception, Success carries its result, and
        // Loading stays Loading.
        val state = when (networkResponse) {
            is NetworkResponse.Error -> BaseListUiState.Error(networkResponse.exception)
            NetworkResponse.Loading -> BaseListUiState.Loading
            is NetworkResponse.Success -> BaseListUiState.Success(networkResponse.result)
        }
        withContext(Dispatchers.Main) {
            viewModel._callHearthBeat.postValue(state)
        }
    }
}
