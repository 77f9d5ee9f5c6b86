/*
 * Dispatches a Retrofit SubCommentsResponse result to one of three handlers supplied by the
 * caller, so the caller never inspects the Response object itself.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.SubCommentsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetSubCommentsCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (response: SubCommentsResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (t: Throwable?) -> Unit
) : Callback<SubCommentsResponse> {
    override fun onResponse(
        call: Call<SubCommentsResponse>?,
        response: Response<SubCommentsResponse>?
    ) {
        if (response != null) {
            // isSuccessful means an HTTP status from 200 to 299; any other status, such as 404 or
            // 500, goes to errorHandler and the body is never read.
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    successHandler(body)
                } else {
                    errorHandler()
                }
            } else {
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<SubCommentsResponse>?, t: Throwable?) {
        // The throwable's message, or "null", is handed to checkTokenExpire, which decides whether
        // this lambda runs and so whether failureHandler is reached.
        repository.checkTokenExpire(t?.message.toString()) {
            failureHandler(t)
        }
    }
}
