/*
 * Retrofit callback for the gift list that posts a successful response body to gifts. An empty
 * body or a non-success status only posts false to loadingStateForce and shows no error text.
 * Transport failures go to checkTokenExpire with a GiftsErrorAction. The success path does not
 * touch loadingStateForce, so whatever observes gifts must handle that state.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.GiftsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GiftsCallback(
    private val repository: AllRepository,
    private val viewModel: SharedViewModel,
    viewModel1: SharedViewModel,
    viewModel2: SharedViewModel
) : Callback<GiftsResponse> {
    override fun onResponse(call: Call<GiftsResponse>, response: Response<GiftsResponse>?) {
        if (response != null && response.isSuccessful) {
            response.body()?.let {
                viewModel.gifts.postValue(it)
            } ?: kotlin.run {
                viewModel.loadingStateUtil.loadingStateForce.postValue(false)
            }
        } else if (response != null) {
            viewModel.loadingStateUtil.loadingStateForce.postValue(false)
        }
    }

    override fun onFailure(call: Call<GiftsResponse>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString(), GiftsErrorAction(t, viewModel))
    }

}
