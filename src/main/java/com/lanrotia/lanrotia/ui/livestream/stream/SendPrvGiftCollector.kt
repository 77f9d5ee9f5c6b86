/*
 * Converts a network result from a private gift send into the list UI state, then publishes it to
 * the view model's _prvGiftSend holder from the main dispatcher.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LiveStreamViewModel.sendPrvGiftResult(resource: NetworkResponse<StreamDataResponse>) {
    // The when is exhaustive over Success, Error and the Loading object, so each response yields
    // exactly one state.
    val uiModelList: BaseListUiState<StreamDataResponse> = when (resource) {
        is NetworkResponse.Success -> BaseListUiState.Success(resource.result)
        is NetworkResponse.Error -> BaseListUiState.Error(resource.exception)
        NetworkResponse.Loading -> BaseListUiState.Loading
    }
    // The suspending caller resumes only after the state is handed to _prvGiftSend.
    withContext(Dispatchers.Main) {
        _prvGiftSend.postValue(uiModelList)
    }
}
