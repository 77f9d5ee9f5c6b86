package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.GiftsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Only the first view model is used.
 */
class GiftSentCallback(private val repository: AllRepository,private val viewModel: SharedViewModel,viewModel1: SharedViewModel,viewModel2: SharedViewModel):Callback<GiftsResponse> {
    override fun onResponse(call: Call<GiftsResponse>, response: Response<GiftsResponse>?) {
        if (response != null && response.isSuccessful) {
            response.body()?.let {
                viewModel.giftSentResponse.postValue(it)
            } ?: kotlin.run {
                viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
            }
        } else if (response != null) {
            viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
        }
    }
    override fun onFailure(call: Call<GiftsResponse>, t: Throwable?) {
        // Passes "null" when no message is present.
        repository.checkTokenExpire(t?.message.toString(),GiftSentErrorAction(t,viewModel))
    }

}
