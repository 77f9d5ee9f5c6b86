/*
 * Delivers autocomplete search results to DiscoverViewModel. A successful body is posted to
 * searchAutoResponse, and the forced loading flag is cleared shortly after. An unsuccessful or
 * empty reply, or a transport failure, clears the flag and posts the network error text.
 */
package com.lanrotia.lanrotia.ui.discover

import android.os.Handler
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.SearchAutoResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SearchAutoCompleteCallback(
    private val repository: AllRepository,
    private val viewModel: DiscoverViewModel
) : Callback<SearchAutoResponse> {
    override fun onResponse(call: Call<SearchAutoResponse>, response: Response<SearchAutoResponse?>?) {
        if (response == null) return
        if (response.isSuccessful) {
            response.body()?.let {
                viewModel.searchAutoResponse.postValue(it)
                // The flag is cleared 10 ms later via a Handler on the callback thread's looper,
                // so the clear is queued after the result has been posted.
                Handler().postDelayed({
                    viewModel.loadingStateUtil.loadingStateForce.postValue(false)
                }, 10)
                return
            }
        }
        viewModel.loadingStateUtil.loadingStateForce.postValue(false)
        viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
    }

    override fun onFailure(call: Call<SearchAutoResponse>, t: Throwable?) {
        // A null Throwable or a null message becomes the string "null" through toString().
        repository.checkTokenExpire(t?.message.toString()) {
            viewModel.loadingStateUtil.loadingStateForce.postValue(false)
            viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
        }
    }
}
