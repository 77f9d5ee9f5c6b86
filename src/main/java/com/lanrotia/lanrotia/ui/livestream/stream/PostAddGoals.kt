/*
 * Maps the network result of an add-goals request onto a list UI state and hands it to the view
 * model's _addGoals holder on the main dispatcher.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.AddGoalsResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveStreamViewModel.postAddGoals(response: NetworkResponse<AddGoalsResponse>) {
    val newState: BaseListUiState<AddGoalsResponse>
    // Kotlin only compiles a read of the val newState if every branch assigns it, so this when
    // covers every NetworkResponse case.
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
    // Only the write is moved to Dispatchers.Main; the mapping above runs on whatever dispatcher
    // the caller suspends on.
    withContext(Dispatchers.Main) {
        _addGoals.postValue(newState)
    }
}
