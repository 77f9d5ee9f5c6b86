/*
 * Retrofit callback for the received-gifts request that feeds the shared view model. A successful
 * response with a body is posted to giftPurchasedReceviredResponse. An empty body or a non-success
 * status posts the text_error_network string to errorResponse. Transport failures go to
 * checkTokenExpire with a GiftPurchasedReceivedErrorAction.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.GiftsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GiftPurchasedReceivedCallback(private val repository: AllRepository,private val viewModel: SharedViewModel,viewModel1: SharedViewModel,viewModel2: SharedViewModel):Callback<GiftsResponse> {
    override fun onResponse(call: Call<GiftsResponse>, response: Response<GiftsResponse>?) {
        if (response != null && response.isSuccessful) {
            response.body()?.let {
                viewModel.giftPurchasedReceviredResponse.postValue(it)
            } ?: kotlin.run {
                viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
            }
        } else if (response != null) {
            viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
        }
    }
    override fun onFailure(call: Call<GiftsResponse>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString(),GiftPurchasedReceivedErrorAction(t,viewModel))
    }

}
