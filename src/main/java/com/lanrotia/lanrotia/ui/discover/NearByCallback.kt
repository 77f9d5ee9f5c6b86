/*
 * Delivers the nearby users request result to DiscoverViewModel's nearByResponse. A parsed body is
 * posted as it is, and the forced loading flag is cleared after a short delay. A null body, an
 * unsuccessful status or a transport failure leads to emptyList, an immediate flag reset and the
 * network error text. For a transport failure, these steps are handed as a fallback to
 * repository.checkTokenExpire.
 */
package com.lanrotia.lanrotia.ui.discover

import android.os.Handler
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.SearchResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NearByCallback(
    private val repository: AllRepository,
    private val viewModel: DiscoverViewModel
) : Callback<SearchResponse> {

    override fun onResponse(call: Call<SearchResponse>, response: Response<SearchResponse>?) {
        response?.let {
            // isSuccessful covers 2xx codes, and any other code, for example 401, takes the else
            // branch below.
            if (it.isSuccessful) {
                response.body()?.let {
                    viewModel.nearByResponse.postValue(it)
                    // The 10 ms delay makes the flag clear after the list post.
                    Handler().postDelayed({ viewModel.loadingStateUtil.loadingStateForce.postValue(false) }, 10)
                } ?: run {
                    viewModel.nearByResponse.postValue(viewModel.emptyList)
                    viewModel.loadingStateUtil.loadingStateForce.postValue(false)
                    viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
                }
            } else {
                viewModel.nearByResponse.postValue(viewModel.emptyList)
                viewModel.loadingStateUtil.loadingStateForce.postValue(false)
                viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
            }
        }
    }

    override fun onFailure(call: Call<SearchResponse>, t: Throwable?) {
        repository.checkTokenExpire(
            t?.message.toString(),
            {
                viewModel.nearByResponse.postValue(viewModel.emptyList)
                viewModel.loadingStateUtil.loadingStateForce.postValue(false)
                viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
            }
        )
    }
}
