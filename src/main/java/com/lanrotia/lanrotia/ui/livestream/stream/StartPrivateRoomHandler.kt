package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.StartPrivateRoomResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handler untuk proses memulai private room (livestream) dan memposting [BaseListUiState].
 *
 * Fungsi ini ditampilkan sebagai extension pada [LiveStreamViewModel].
 *
 * @param privateRoomState State respons jaringan dari proses memulai private room.
 */
internal suspend fun LiveStreamViewModel.handleStartPrivateRoom(
    privateRoomState: NetworkResponse<StartPrivateRoomResponse>
) {
    // The when is exhaustive over NetworkResponse, so a new response subtype fails to compile here
    // until it is mapped to a UI state.
    val postValue = when (privateRoomState) {
        is NetworkResponse.Error -> BaseListUiState.Error(privateRoomState.exception)
        NetworkResponse.Loading -> BaseListUiState.Loading
        is NetworkResponse.Success -> BaseListUiState.Success(privateRoomState.result)
    }

    // The state is handed over on the main dispatcher, and this suspend call resumes only after
    // postStartPrivateRoomResult returns.
    withContext(Dispatchers.Main) {
        postStartPrivateRoomResult(postValue)
    }
}
