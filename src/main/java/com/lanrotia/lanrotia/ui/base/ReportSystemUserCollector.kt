/*
 * Collects a flow of NetworkResponse values for a system-user report and mirrors each state onto
 * the shared view model: the loading flag, the _reportUser UI state and, for Error and Success,
 * the matching callback. Within each branch the flag is posted before the state is set, and the
 * callback runs last, once the state already shows the outcome.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.requests.SystemUserReportResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ReportSystemUserCollector(
    private val model: SharedViewModel,
    private val onReportError: (String) -> Unit,
    private val onReportSuccess: () -> Unit
) : FlowCollector<NetworkResponse<SystemUserReportResponse>> {
    override suspend fun emit(value: NetworkResponse<SystemUserReportResponse>) {
        when (value) {
            is NetworkResponse.Error -> {
                model.loadingStateUtil.loadingState.postValue(false)
                model._reportUser.value = BaseListUiState.Error(value.exception)
                // If message is null, the callback receives the text "null".
                onReportError(value.message.toString())
            }

            NetworkResponse.Loading -> {
                model.loadingStateUtil.loadingState.postValue(true)
                model._reportUser.value = BaseListUiState.Loading
            }

            is NetworkResponse.Success<SystemUserReportResponse> -> {
                model.loadingStateUtil.loadingState.postValue(false)
                model._reportUser.value = BaseListUiState.Success(value.result)
                onReportSuccess()
            }
        }
    }
}
