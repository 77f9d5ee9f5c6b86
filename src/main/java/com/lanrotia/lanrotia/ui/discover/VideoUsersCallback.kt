/*
 * Delivers the video users search result. A good reply with a body goes to videoResponse, and
 * VideoUsersDelayed clears the forced loading state 10 ms later. Any other reply posts the view
 * model's emptyList, clears loading at once and posts the network error text. Transport failures
 * go to the token check with VideoUsersFailure.
 */
package com.lanrotia.lanrotia.ui.discover

import android.os.Handler
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.SearchResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class VideoUsersCallback(
    private val repository: AllRepository, private val viewModel: DiscoverViewModel,
    viewModel1: DiscoverViewModel, viewModel2: DiscoverViewModel
) : Callback<SearchResponse> {
    override fun onResponse(call: Call<SearchResponse>, response: Response<SearchResponse>?) {
        response?.apply {
            if (isSuccessful) {
                body()?.also {
                    viewModel.videoResponse.postValue(it)
                    // hide the loading shortly after the data is posted
                    Handler().postDelayed(VideoUsersDelayed(viewModel), 10L)
                    return
                }
            }
            viewModel.videoResponse.postValue(viewModel.emptyList)
            viewModel.loadingStateUtil.loadingStateForce.postValue(false)
            viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
        }
    }

    override fun onFailure(call: Call<SearchResponse>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString(), VideoUsersFailure(t, viewModel))
    }
}
