/*
 * Hands the popular-users request result to DiscoverViewModel. A success with a body posts it to
 * popularResponse and schedules the forced loading flag to clear. A null body or an unsuccessful
 * status posts emptyList, clears the flag and posts the network error message. A transport failure
 * passes those steps as a fallback to repository.checkTokenExpire.
 */
package com.lanrotia.lanrotia.ui.discover

import android.os.Handler
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.SearchResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PopularCallback(
    private val repository: AllRepository,
    private val viewModel: DiscoverViewModel
) : Callback<SearchResponse> {

    override fun onResponse(call: Call<SearchResponse>, response: Response<SearchResponse>?) {
        // No branch runs for a null response.
        response?.let {
            if (it.isSuccessful) {
                response.body()?.let {
                    viewModel.popularResponse.postValue(it)
                    // Handler() binds to the calling thread's looper, and the reset runs 10 ms
                    // later, after the list post.
                    Handler().postDelayed({ viewModel.loadingStateUtil.loadingStateForce.postValue(false) }, 10)
                } ?: run {
                    viewModel.popularResponse.postValue(viewModel.emptyList)
                    viewModel.loadingStateUtil.loadingStateForce.postValue(false)
                    viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
                }
            } else {
                viewModel.popularResponse.postValue(viewModel.emptyList)
                viewModel.loadingStateUtil.loadingStateForce.postValue(false)
                viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
            }
        }
    }

    override fun onFailure(call: Call<SearchResponse>, t: Throwable?) {
        // A null t or a null message reaches the check as the string "null".
        repository.checkTokenExpire(
            t?.message.toString(),
            {
                viewModel.popularResponse.postValue(viewModel.emptyList)
                viewModel.loadingStateUtil.loadingStateForce.postValue(false)
                viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
            }
        )
    }
}
