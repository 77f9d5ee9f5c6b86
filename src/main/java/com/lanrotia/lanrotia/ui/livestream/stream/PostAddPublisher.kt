/*
 * Maps the network result of an add-publisher request onto a list UI state and delivers it through
 * _addPublisher on the main dispatcher.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveStreamViewModel.postAddPublisher(response: NetworkResponse<StreamResponse>) {
    val newState: BaseListUiState<StreamResponse>
    // Success carries its StreamResponse into the state, Error keeps the exception, and Loading
    // has no payload.
    when (response) {
        is NetworkResponse.Success -> {
            newState = BaseListUiState.Success(response.result)
        }
        is NetworkResponse.Error -> {
            newState = BaseListUiState.Error(response.exception)
        }
        is NetworkResponse.Loading -> {
            newState = BaseListUiState.Loading
        }
    }
    // The coroutine suspends here until the main dispatcher has run postValue on _addPublisher.
    withContext(Dispatchers.Main) {
        _addPublisher.postValue(newState)
    }
}
