/*
 * Flow collector that mirrors a free-message request's NetworkResponse states onto the shared view
 * model. Loading raises the loading flag. Error lowers the flag and posts the message to
 * errorResponse. Success lowers the flag and posts the id given at construction to
 * triggerFreeMessageResponse, not the response body.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.FreeMessageResponse
import kotlinx.coroutines.flow.FlowCollector

class FreeMessageCollector(private val viewModel:SharedViewModel,private val id:String) : FlowCollector<NetworkResponse<FreeMessageResponse>> {
    override suspend fun emit(response: NetworkResponse<FreeMessageResponse>) {
        when (response) {

            is NetworkResponse.Error -> {
                viewModel.errorResponse.postValue(response.message.toString());
                viewModel.loadingStateUtil.loadingState.postValue(false)
            }

            NetworkResponse.Loading -> {
                viewModel.loadingStateUtil.loadingState.postValue(true)
            }

            is NetworkResponse.Success -> {
                viewModel.loadingStateUtil.loadingState.postValue(false)

                // Observers receive only the id, so anything they need from the response must come
                // from elsewhere.
                viewModel.triggerFreeMessageResponse.postValue(id)
            }
        }
    }
}
