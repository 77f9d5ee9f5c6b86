/*
 * Converts a favorites reply into a SearchResponse and posts it to favoriteResponse, then
 * WhoFavoritesDelayed clears the forced loading state 10 ms later. A bad or bodiless reply posts
 * the view model's emptyList, clears loading at once and posts the network error text. Transport
 * failures go to the repository's token check with WhoFavoritesFailure.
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

internal class WhoFavoritesCallback(
    private val repository: AllRepository, private val viewModel: DiscoverViewModel,
    viewModel1: DiscoverViewModel, viewModel2: DiscoverViewModel
) : Callback<FavoritesResponse> {
    override fun onResponse(
        call: Call<FavoritesResponse>,
        response: Response<FavoritesResponse>?
    ) {
        response?.apply {
            if (isSuccessful) {
                body()?.also { favorites ->
                    // wrap the favorite users into a search response
                    val searchResponse = SearchResponse()
                    searchResponse.also {
                        // A fresh SearchBody is set first, so the wrapper's body is never null
                        // here even when the favorites body is.
                        it.body = SearchResponse.SearchBody()
                        // The users field stays null if favorites.body or its users is null, and
                        // the wrapper is still posted.
                        it.body?.also { searchBody ->
                            searchBody.users = favorites.body?.users
                        }
                    }

                    viewModel.favoriteResponse.postValue(searchResponse)
                    // hide the loading shortly after the data is posted
                    Handler().postDelayed(WhoFavoritesDelayed(viewModel), 10L)
                    return
                }
            }
            viewModel.favoriteResponse.postValue(viewModel.emptyList)
            viewModel.loadingStateUtil.loadingStateForce.postValue(false)
            viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
        }
    }

    override fun onFailure(call: Call<FavoritesResponse>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString(), WhoFavoritesFailure(t, viewModel))
    }
}
