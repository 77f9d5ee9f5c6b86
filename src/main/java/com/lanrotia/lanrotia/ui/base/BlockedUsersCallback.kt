/*
 * Retrofit callback for the blocked-users request that feeds the shared view model. A successful
 * response with a body is posted to blockedUserResponse. An empty body or a non-success status
 * posts the text_error_network string to errorResponse. Transport failures are handed to the
 * repository's checkTokenExpire together with a BlockedUsersErrorAction.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.BlockedResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BlockedUsersCallback(private val repository: AllRepository,private val viewModel: SharedViewModel,viewModel1: SharedViewModel,viewModel2: SharedViewModel):Callback<BlockedResponse> {
    override fun onResponse(call: Call<BlockedResponse>, response: Response<BlockedResponse>?) {
            if (response != null && response.isSuccessful) {
                response.body()?.let {
                    viewModel.blockedUserResponse.postValue(it)
                } ?: kotlin.run {
                    viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
                }
            } else if (response != null) {
                viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
            }
    }

    override fun onFailure(call: Call<BlockedResponse>, t: Throwable?) {

        repository.checkTokenExpire(t?.message.toString(),BlockedUsersErrorAction(t,viewModel))


    }

}
