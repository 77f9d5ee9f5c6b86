/*
 * Feeds the for-you list request result into DiscoverViewModel. A successful body goes straight to
 * forYouResponse, and the forced loading flag is cleared shortly after. A null body or an
 * unsuccessful status posts emptyList, clears the flag and posts the network error string.
 */
package com.lanrotia.lanrotia.ui.discover

import android.os.Handler
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.SearchResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForYouCallback(
    private val repository: AllRepository,
    private val viewModel: DiscoverViewModel
) : Callback<SearchResponse> {

    override fun onResponse(call: Call<SearchResponse>, response: Response<SearchResponse>?) {
        // When the response is null, none of the view model's values change.
        response?.let {
            if (it.isSuccessful) {
                response.body()?.let {
                    viewModel.forYouResponse.postValue(it)
                    // The 10 ms delay queues the flag reset behind the posted list value.
                    Handler().postDelayed({ viewModel.loadingStateUtil.loadingStateForce.postValue(false) }, 10)
                } ?: run {
                    viewModel.forYouResponse.postValue(viewModel.emptyList)
                    viewModel.loadingStateUtil.loadingStateForce.postValue(false)
                    viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
                }
            } else {
                viewModel.forYouResponse.postValue(viewModel.emptyList)
                viewModel.loadingStateUtil.loadingStateForce.postValue(false)
                viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
            }
        }
    }

    override fun onFailure(call: Call<SearchResponse>, t: Throwable?) {
        // The failure message, or "null" when it is absent, goes to the token-expiry check along
        // with the empty-list fallback.
        repository.checkTokenExpire(
            t?.message.toString(),
            {
                viewModel.forYouResponse.postValue(viewModel.emptyList)
                viewModel.loadingStateUtil.loadingStateForce.postValue(false)
                viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
            }
        )
    }
}
