/*
 * Turns a private room network result into a list UI state and posts it to _setPrivateRoom on the
 * main dispatcher, following the same mapping as the gift result handlers.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.StartPrivateRoomResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LiveStreamViewModel.setPrivateRoomResult(resource: NetworkResponse<StartPrivateRoomResponse>) {
    // Each of the three NetworkResponse cases maps one-to-one, with Success keeping the result and
    // Error keeping the exception.
    val uiModelList: BaseListUiState<StartPrivateRoomResponse> = when (resource) {
        is NetworkResponse.Success -> BaseListUiState.Success(resource.result)
        is NetworkResponse.Error -> BaseListUiState.Error(resource.exception)
        NetworkResponse.Loading -> BaseListUiState.Loading
    }
    // The caller suspends until this main-dispatcher block has run.
    withContext(Dispatchers.Main) {
        _setPrivateRoom.postValue(uiModelList)
    }
}
