/*
 * Turns a subscriber-list network result into the list UI state, mapping error, loading and
 * success one to one. It then publishes that state to the view model's prsSubscribers LiveData
 * from the main dispatcher.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.userlist.StreamUserResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveStreamViewModel.handlePrsSubscribersResponse(response: NetworkResponse<StreamUserResponse>) {
    val result = when (response) {
        is NetworkResponse.Error -> BaseListUiState.Error(response.exception)
        NetworkResponse.Loading -> BaseListUiState.Loading
        is NetworkResponse.Success -> BaseListUiState.Success(response.result)
    }
    withContext(Dispatchers.Main) {
        _prsSubscribers.postValue(result)
    }
}
