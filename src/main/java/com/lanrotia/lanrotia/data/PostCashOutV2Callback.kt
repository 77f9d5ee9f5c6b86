/*
 * Retrofit callback for the cash-out request; unlike the no-argument variants, its error handler
 * receives the response's error body so the caller can read the server's error details.
 */
package com.lanrotia.lanrotia.data

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostCashOutV2Callback(
    private val errorHandler: (ResponseBody?) -> Unit,
    private val successHandler: (ResponseBody) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable?) -> Unit,
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        response?.apply {
            if (isSuccessful) {
                response.body()?.apply {
                    successHandler.invoke(this)
                } ?: errorHandler.invoke(response.errorBody())
            } else {
                errorHandler.invoke(response.errorBody())
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) {
            failureHandler.invoke(t)
        }
    }
}
