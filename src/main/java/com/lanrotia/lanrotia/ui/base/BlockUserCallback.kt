/*
 * Turns the server's reply to a block request into LiveData updates. A successful reply with a
 * body posts true to blockUserResponse, and any other reply posts a localized network-error string
 * to errorResponse.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BlockUserCallback(private val repository: AllRepository,private val viewModel: SharedViewModel,val context: SharedViewModel,val viewModel1: SharedViewModel): Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if(response!=null) {
            if (response.isSuccessful) {
                response.body()?.run {
                    viewModel.blockUserResponse.postValue(true)
                    return
                }
            }
            viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable?) {
        // A null throwable or a null message reaches checkTokenExpire as the text "null". Whether
        // the error block runs is decided inside that method.
        repository.checkTokenExpire(t?.message.toString()) {
            viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
        }
    }
}
