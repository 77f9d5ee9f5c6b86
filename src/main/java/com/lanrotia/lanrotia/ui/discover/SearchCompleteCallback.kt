/*
 * Delivers full search results to DiscoverViewModel. A successful body is posted to
 * searchCompleteResponse, and the forced loading flag is cleared 10 ms later. An unsuccessful or
 * empty reply, or a transport failure, posts viewModel.emptyList in place of results, clears the
 * flag and posts the network error text.
 */
package com.lanrotia.lanrotia.ui.discover

import android.os.Handler
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.SearchResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SearchCompleteCallback(
    private val repository: AllRepository,
    private val viewModel: DiscoverViewModel
) : Callback<SearchResponse> {
    override fun onResponse(call: Call<SearchResponse>, response: Response<SearchResponse?>?) {
        if (response == null) return
        if (response.isSuccessful) {
            response.body()?.let {
                viewModel.searchCompleteResponse.postValue(it)
                Handler().postDelayed({
                    viewModel.loadingStateUtil.loadingStateForce.postValue(false)
                }, 10)
                return
            }
        }
        // This is reached when the reply failed or had a null body. Posting emptyList first makes
        // observers see empty results along with the error.
        viewModel.searchCompleteResponse.postValue(viewModel.emptyList)
        viewModel.loadingStateUtil.loadingStateForce.postValue(false)
        viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
    }

    override fun onFailure(call: Call<SearchResponse>, t: Throwable?) {
        // This error lambda repeats the fallback above and is handed to checkTokenExpire together
        // with the failure message.
        repository.checkTokenExpire(t?.message.toString()) {
            viewModel.searchCompleteResponse.postValue(viewModel.emptyList)
            viewModel.loadingStateUtil.loadingStateForce.postValue(false)
            viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
        }
    }
}
