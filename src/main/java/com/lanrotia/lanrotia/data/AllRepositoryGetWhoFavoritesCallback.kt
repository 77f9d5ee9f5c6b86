/*
 * Splits the outcome of a Retrofit call returning FavoritesResponse into three handlers. A
 * successful status with a body reaches successHandler, and any other reply reaches errorHandler.
 * A network or conversion failure is handed to repository.checkTokenExpire along with a deferred
 * wrapper around failureHandler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.FavoritesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AllRepositoryGetWhoFavoritesCallback (
    val errorHandler: () -> Unit,
    val successHandler: (FavoritesResponse) -> Unit,
    val repository: AllRepository,
    val failureHandler: (Throwable) -> Unit
) : Callback<FavoritesResponse> {
    override fun onResponse(
        call: Call<FavoritesResponse>,
        myResponse: Response<FavoritesResponse>?
    ) {
        if (myResponse == null){
            return
        }
        if (myResponse.isSuccessful) {
            val response = myResponse.body()
            if (response != null) {
                successHandler(response)
            } else {
                errorHandler()
            }
        } else {
            errorHandler()
        }
    }

    override fun onFailure(call: Call<FavoritesResponse>, t: Throwable) {
        // A throwable with no message gives the text "null" here, because toString is called on a
        // nullable String.
        repository.checkTokenExpire(
            t.message.toString(),
            AllRepositoryGetWhoFavoritesOnFailure(
                failureHandler = failureHandler,
                t,
            )
        )
    }
}
