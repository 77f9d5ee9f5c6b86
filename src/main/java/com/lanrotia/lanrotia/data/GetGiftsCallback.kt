/*
 * Routes the result of a Retrofit gifts request to caller-supplied lambdas. A successful response
 * with a body reaches successHandler, other responses reach errorHandler, and transport failures
 * pass through repository.checkTokenExpire.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.GiftsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetGiftsCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (GiftsResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (t: Throwable?) -> Unit,
): Callback<GiftsResponse> {
    override fun onResponse(
        call: Call<GiftsResponse>?,
        response: Response<GiftsResponse>?
    ) {
        if (response == null) return
        if (response.isSuccessful){
            // A 2xx response with a null body is treated the same as an error response.
            response.body()?.let{
                successHandler(it)
            }?: errorHandler()
        } else {
            errorHandler()
        }
    }

    override fun onFailure(
        call: Call<GiftsResponse>?,
        t: Throwable?
    ) {
        repository.checkTokenExpire(t?.message.toString()) { failureHandler(t) }
    }
}
