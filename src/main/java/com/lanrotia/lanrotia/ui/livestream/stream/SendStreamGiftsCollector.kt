/*
 * Maps a stream gift send response onto the matching list UI state and hands it to the view
 * model's _sendStreamGifts holder, with the handoff done on the main dispatcher.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamGiftResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LiveStreamViewModel.sendStreamGiftsResult(resource: NetworkResponse<SendStreamGiftResponse>) {
    // Success carries the response body and Error carries its exception; Loading maps to the state
    // object with no payload.
    val uiModelList: BaseListUiState<SendStreamGiftResponse> = when (resource) {
        is NetworkResponse.Success -> BaseListUiState.Success(resource.result)
        is NetworkResponse.Error -> BaseListUiState.Error(resource.exception)
        NetworkResponse.Loading -> BaseListUiState.Loading
    }
    // The caller suspends until the main-dispatcher post finishes.
    withContext(Dispatchers.Main) {
        _sendStreamGifts.postValue(uiModelList)
    }
}
