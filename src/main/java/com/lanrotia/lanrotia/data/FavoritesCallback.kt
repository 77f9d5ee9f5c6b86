/*
 * Routes a Retrofit favorites result to the caller. A successful response with a body goes to
 * successHandler, an unsuccessful status or a null body goes to errorHandler, and a network
 * failure's message is given to the repository's token check, with failureHandler(t) passed along
 * as the action.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.FavoritesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavoritesCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (FavoritesResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable?) -> Unit
) :
    Callback<FavoritesResponse> {
    override fun onResponse(
        call: Call<FavoritesResponse>?,
        response: Response<FavoritesResponse>?
    ) {
        // When the response itself is null, neither handler fires and the caller hears nothing.
        if (response != null) {
            if (response.isSuccessful) {
                val response1 = response.body()
                if (response1 != null) {
                    successHandler(response1)
                } else {
                    errorHandler()
                }

            } else {
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<FavoritesResponse>?, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) { failureHandler(t) }
    }
}
