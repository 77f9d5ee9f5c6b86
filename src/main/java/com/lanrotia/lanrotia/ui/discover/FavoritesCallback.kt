/*
 * Turns the favorites request result into updates on DiscoverViewModel's LiveData. A body is
 * repackaged as a SearchResponse for favoriteResponse. A missing body or an unsuccessful status
 * posts emptyList, clears the forced loading flag and posts the network error text. A transport
 * failure hands those same steps to the repository's token-expiry check.
 */
package com.lanrotia.lanrotia.ui.discover

import android.os.Handler
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.FavoritesResponse
import com.lanrotia.lanrotia.data.response.SearchResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavoritesCallback(
    private val repository: AllRepository,
    private val viewModel: DiscoverViewModel
) : Callback<FavoritesResponse> {

    override fun onResponse(call: Call<FavoritesResponse>, response: Response<FavoritesResponse>?) {
        // A null response posts nothing, so the lists and the loading flag keep their earlier
        // values.
        response?.let {
            if (it.isSuccessful) {
                response.body()?.let {
                    // Wrap the favorite users in a SearchResponse so the list screens can share one type
                    val responseSearch = SearchResponse()
                    responseSearch.body = SearchResponse.SearchBody()
                    // Only users is copied, and a null favorites body leaves users null.
                    responseSearch.body?.users = it.body?.users
                    viewModel.favoriteResponse.postValue(responseSearch)
                    // The flag reset is posted 10 ms later, so it comes after the list value
                    // posted above.
                    Handler().postDelayed({ viewModel.loadingStateUtil.loadingStateForce.postValue(false) }, 10)
                } ?: run {
                    viewModel.favoriteResponse.postValue(viewModel.emptyList)
                    viewModel.loadingStateUtil.loadingStateForce.postValue(false)
                    viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
                }
            } else {
                viewModel.favoriteResponse.postValue(viewModel.emptyList)
                viewModel.loadingStateUtil.loadingStateForce.postValue(false)
                viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
            }
        }
    }

    override fun onFailure(call: Call<FavoritesResponse>, t: Throwable?) {
        // Calling toString on a null message, or when t is null, gives the text "null", so a
        // string is always passed.
        repository.checkTokenExpire(
            t?.message.toString(),
            {
                viewModel.favoriteResponse.postValue(viewModel.emptyList)
                viewModel.loadingStateUtil.loadingStateForce.postValue(false)
                viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
            }
        )
    }
}
