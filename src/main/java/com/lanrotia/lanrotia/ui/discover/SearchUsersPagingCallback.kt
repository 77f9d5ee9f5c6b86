/*
 * Handles the reply to a paged user search. A non-null body goes to searchPagingResponse, while a
 * failed status or a null body posts the network error text instead. Each of these paths clears
 * loadingState at once, the plain flag rather than the forced one. Transport failures go to
 * repository.checkTokenExpire together with a SearchUsersPagingErrorAction that does the same
 * error reset.
 */
package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.SearchResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchUsersPagingCallback(private val repository: AllRepository, private val viewModel: DiscoverViewModel) : Callback<SearchResponse> {

    override fun onResponse(call: Call<SearchResponse>, response: Response<SearchResponse>?) {
        // A null response posts nothing, so loadingState keeps its current value.
        if (response != null) {
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    viewModel.searchPagingResponse.postValue(responseBody)
                    viewModel.loadingStateUtil.loadingState.postValue(false)
                } else {
                    viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
                    viewModel.loadingStateUtil.loadingState.postValue(false)
                }
            } else {
                viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
                viewModel.loadingStateUtil.loadingState.postValue(false)
            }
        }
    }

    override fun onFailure(call: Call<SearchResponse>, t: Throwable?) {
        repository.checkTokenExpire(
            t?.message.toString(),
            SearchUsersPagingErrorAction(
                t,
                viewModel
            )
        )
    }
}
