/*
 * Routes the Retrofit result of a SearchResponse request to the caller's handlers. Success needs
 * both a 2xx status and a non-null body, while any other reply goes to errorHandler. Failed calls
 * are checked by repository.checkTokenExpire, which may then run failureHandler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.SearchResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetVideoUsersCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (response: SearchResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (t: Throwable?) -> Unit
) : Callback<SearchResponse> {
    override fun onResponse(
        call: Call<SearchResponse>?,
        response: Response<SearchResponse>?
    ) {
        if (response != null) {
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    successHandler(body)
                } else {
                    errorHandler()
                }
            } else {
                // A non-2xx reply, for example a 401, is treated here as an HTTP error and goes to
                // errorHandler, not to failureHandler.
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<SearchResponse>?, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) {
            failureHandler(t)
        }
    }
}
