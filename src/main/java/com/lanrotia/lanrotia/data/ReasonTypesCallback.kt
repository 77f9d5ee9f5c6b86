/*
 * Retrofit callback for fetching reason types: a 2xx reply with a body goes to the success handler
 * and any other reply to the error handler, while a failure's message and the failure handler are
 * passed to the repository's token-expiry check.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.ReasonTypesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReasonTypesCallback(
    private val errorHandler:  () -> Unit,
    private val successHandler: (reasonTypesResponse: ReasonTypesResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable?) -> Unit
) : Callback<ReasonTypesResponse> {
    
    override fun onResponse(call: Call<ReasonTypesResponse>?, response: Response<ReasonTypesResponse>?) {
        // Nothing is reported when Retrofit passes a null response.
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

    override fun onFailure(call: Call<ReasonTypesResponse>?, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) {
            failureHandler.invoke(t)
        }
    }
}
