/*
 * Routes a page of posts to the view model. Offset 0 replaces the list through postsResponse, and
 * any other offset, such as 20, appends through addedPostResponse. Every outcome clears the plain
 * loading state. Unsuccessful or bodiless replies also post the network error text.
 */
package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository2
import com.lanrotia.lanrotia.data.response.PostsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostsCallback(private val repository: AllRepository2, private val viewModel: DiscoverViewModel,
                    private val offset: Int,
                    viewModel1: DiscoverViewModel, viewModel2: DiscoverViewModel) : Callback<PostsResponse> {
    override fun onResponse(call: Call<PostsResponse>, response: Response<PostsResponse>?) {
        response?.apply {
            if (isSuccessful) {
                body()?.also {
                    if (offset == 0)
                        viewModel.postsResponse.postValue(it)
                    else
                        viewModel.addedPostResponse.postValue(it)

                    viewModel.loadingStateUtil.loadingState.postValue(false)
                    // Returning here keeps a good reply from also reaching the error path below.
                    return
                }
            }
            // unsuccessful response or empty body
            viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
            viewModel.loadingStateUtil.loadingState.postValue(false)
        }
    }

    override fun onFailure(call: Call<PostsResponse>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString(), PostsFailure(t, viewModel))
        // The plain loading state is cleared right after the check call, while PostsFailure clears
        // only loadingStateForce.
        viewModel.loadingStateUtil.loadingState.postValue(false)
    }
}
