/*
 * Maps the network result of a be-publisher request onto a list UI state and delivers it through
 * _bePublisher on the main dispatcher.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.BePublisher
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveStreamViewModel.postBePublisher(response: NetworkResponse<BePublisher>) {
    val newState: BaseListUiState<BePublisher>
    // Each of the three branches assigns newState once, so the state is fixed before the
    // dispatcher switch.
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
    // Switches to Dispatchers.Main only to publish the state, so callers on background dispatchers
    // can invoke this directly.
    withContext(Dispatchers.Main) {
        _bePublisher.postValue(newState)
    }
}
