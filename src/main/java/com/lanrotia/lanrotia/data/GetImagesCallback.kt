/*
 * Routes an images request the same way. Successful responses with a body go to successHandler,
 * unsuccessful or empty ones go to errorHandler, and failures reach failureHandler only through
 * the lambda given to repository.checkTokenExpire.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.ImagesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetImagesCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (ImagesResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (t: Throwable?) -> Unit,
) : Callback<ImagesResponse> {
    override fun onResponse(
        call: Call<ImagesResponse>?,
        response: Response<ImagesResponse>?
    ) {
        // A null response returns without calling any handler.
        if (response == null) return
        if (response.isSuccessful){
            response.body()?.let {
                successHandler(it)
            } ?: errorHandler()
        } else {
            errorHandler()
        }
    }

    override fun onFailure(
        call: Call<ImagesResponse>?,
        t: Throwable?
    ) {
        // If the throwable or its message is null, toString() turns it into the text "null".
        repository.checkTokenExpire(t?.message.toString()) {
            failureHandler(t)
        }
    }
}
