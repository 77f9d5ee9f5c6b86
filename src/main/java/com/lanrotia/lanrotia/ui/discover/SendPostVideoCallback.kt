/*
 * Receives the reply to a video post request and writes it to the same createdPost LiveData that
 * SendPostCallback fills. A non-null body is posted as is, while a failed status or a null body
 * posts null and the network error text. loadingState is cleared on every handled path. Transport
 * failures go to repository.checkTokenExpire with a SendPostVideoErrorAction.
 */
package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository2
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SendPostVideoCallback (private val repository: AllRepository2, private val viewModel: DiscoverViewModel) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
        // A null response posts nothing, so loadingState keeps its current value.
        if (response != null) {
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    viewModel.createdPost.postValue(responseBody)
                    viewModel.loadingStateUtil.loadingState.postValue(false)
                } else {
                    viewModel.createdPost.postValue(null)
                    viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
                    viewModel.loadingStateUtil.loadingState.postValue(false)
                }
            } else {
                viewModel.createdPost.postValue(null)
                viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
                viewModel.loadingStateUtil.loadingState.postValue(false)
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable?) {
        repository.checkTokenExpire(
            t?.message.toString(),
            SendPostVideoErrorAction(
                t,
                viewModel
            )
        )
    }
}
