/*
 * Retrofit callback for a search call that routes each outcome to one of three caller-supplied
 * handlers, using the repository only when the call fails.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.SearchResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoneRegisteredCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (SearchResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable?) -> Unit
) : Callback<SearchResponse> {

    override fun onResponse(call: Call<SearchResponse>?, response: Response<SearchResponse>?) {
        // A null response is ignored and no handler runs; a 2xx reply whose body is null is
        // treated as an error.
        response?.run {
            if (isSuccessful) {
                response.body()?.apply {
                    successHandler.invoke(this)
                } ?: errorHandler.invoke()
            } else {
                errorHandler.invoke()
            }
        }
    }
    override fun onFailure(call: Call<SearchResponse>?, t: Throwable?) {
        // When the throwable or its message is null, toString() yields the text "null"; the
        // failure handler goes to checkTokenExpire as the block it is given.
        repository.checkTokenExpire(t?.message.toString()) {
            failureHandler.invoke(t)
        }
    }
}
