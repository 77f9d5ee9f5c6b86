/*
 * Routes the new-users request result into DiscoverViewModel.newResponse. A present body is
 * posted, and the forced loading flag is cleared about 10 ms later. The empty paths post
 * emptyList, so the old list is replaced rather than kept. They also clear the flag at once and
 * post the network error string.
 */
package com.lanrotia.lanrotia.ui.discover

import android.os.Handler
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.SearchResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewCallback(
    private val repository: AllRepository,
    private val viewModel: DiscoverViewModel
) : Callback<SearchResponse> {

    override fun onResponse(call: Call<SearchResponse>, response: Response<SearchResponse>?) {
        response?.let {
            if (it.isSuccessful) {
                // A successful response with no body falls through to the run block below.
                response.body()?.let {
                    viewModel.newResponse.postValue(it)
                    Handler().postDelayed({ viewModel.loadingStateUtil.loadingStateForce.postValue(false) }, 10)
                } ?: run {
                    viewModel.newResponse.postValue(viewModel.emptyList)
                    viewModel.loadingStateUtil.loadingStateForce.postValue(false)
                    viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
                }
            } else {
                viewModel.newResponse.postValue(viewModel.emptyList)
                viewModel.loadingStateUtil.loadingStateForce.postValue(false)
                viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
            }
        }
    }

    override fun onFailure(call: Call<SearchResponse>, t: Throwable?) {
        // Passes the throwable's message as text, or "null" if it is missing, together with the
        // same three-step fallback.
        repository.checkTokenExpire(
            t?.message.toString(),
            {
                viewModel.newResponse.postValue(viewModel.emptyList)
                viewModel.loadingStateUtil.loadingStateForce.postValue(false)
                viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
            }
        )
    }
}
