/*
 * Handles the reply to a hot-users search and feeds it into DiscoverViewModel. A non-null body
 * goes to searchResponse, and SearchHotUsersRunnable clears the forced loading flag 10 ms later. A
 * failed status or a null body posts viewModel.emptyList instead, clears the flag at once and
 * posts the network error text. Transport failures go to repository.checkTokenExpire with a
 * SearchHotUsersErrorAction.
 */
package com.lanrotia.lanrotia.ui.discover

import android.os.Handler
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.SearchResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchHotUsersCallback(private val repository: AllRepository, private val viewModel: DiscoverViewModel) : Callback<SearchResponse> {

    override fun onResponse(call: Call<SearchResponse>, response: Response<SearchResponse>?) {
        // A null response leaves every LiveData untouched.
        if (response != null) {
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    viewModel.searchResponse.postValue(responseBody)
                    // Handler() binds to the calling thread's Looper, and the 10 ms delay queues
                    // the flag reset behind the result post just made.
                    Handler().postDelayed(
                        SearchHotUsersRunnable(viewModel),
                        10
                    )
                } else {
                    viewModel.searchResponse.postValue(viewModel.emptyList)
                    viewModel.loadingStateUtil.loadingStateForce.postValue(false)
                    viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
                }
            } else {
                viewModel.searchResponse.postValue(viewModel.emptyList)
                viewModel.loadingStateUtil.loadingStateForce.postValue(false)
                viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
            }
        }
    }

    override fun onFailure(call: Call<SearchResponse>, t: Throwable?) {
        // t?.message.toString() gives the string "null" when t or its message is null.
        repository.checkTokenExpire(
            t?.message.toString(),
            SearchHotUsersErrorAction(
                t,
                viewModel
            )
        )
    }
}
