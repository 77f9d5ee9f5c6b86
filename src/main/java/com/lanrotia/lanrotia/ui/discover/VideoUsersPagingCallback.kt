/*
 * Handles a further page of video users. A good reply with a body goes to videoPagingResponse, and
 * the forced loading state is cleared 10 ms later. Unlike VideoUsersCallback, a bad or bodiless
 * reply leaves the paged data untouched: it only clears loading and posts the network error text.
 * Transport failures go through the token check.
 */
package com.lanrotia.lanrotia.ui.discover

import android.os.Handler
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.SearchResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class VideoUsersPagingCallback(
    private val repository: AllRepository, private val viewModel: DiscoverViewModel,
    viewModel1: DiscoverViewModel, viewModel2: DiscoverViewModel
) : Callback<SearchResponse> {
    override fun onResponse(call: Call<SearchResponse>, response: Response<SearchResponse>?) {
        response?.apply {
            if (isSuccessful) {
                body()?.also {
                    viewModel.videoPagingResponse.postValue(it)
                    // hide the loading shortly after the data is posted
                    Handler().postDelayed(VideoUsersPagingDelayed(viewModel), 10L)
                    // Returning here skips the error path.
                    return
                }
            }
            viewModel.loadingStateUtil.loadingStateForce.postValue(false)
            viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
        }
    }

    override fun onFailure(call: Call<SearchResponse>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString(), VideoUsersPagingFailure(t, viewModel))
    }
}
