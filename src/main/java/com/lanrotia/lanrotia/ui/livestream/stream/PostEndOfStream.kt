/*
 * Maps the network result of an end-of-stream request onto a list UI state and delivers it through
 * _endOfStream on the main dispatcher.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.EndOfStream
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveStreamViewModel.postEndOfStream(response: NetworkResponse<EndOfStream>) {
    val newState: BaseListUiState<EndOfStream>
    // Loading becomes the shared BaseListUiState.Loading, while Success and Error wrap the result
    // or the exception.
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
    // The result reaches _endOfStream only after this switch to the main dispatcher; until then
    // the coroutine stays suspended.
    withContext(Dispatchers.Main) {
        _endOfStream.postValue(newState)
    }
}
