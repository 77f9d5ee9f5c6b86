/*
 * Reports the result of adding a favorite: a 2xx reply with a body goes to successHandler, any
 * other reply to the argument-less errorHandler, and a transport failure to failureHandler by way
 * of repository.checkTokenExpire.
 */
package com.lanrotia.lanrotia.data

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AddFavoriteCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (ResponseBody) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable?) -> Unit
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody?>?, response: Response<ResponseBody?>?) {
        // A null response triggers no handler at all.
        response?.let { responseResult ->
            if (responseResult.isSuccessful) {
                responseResult.body()?.let { wrapper ->
                    successHandler(wrapper)
                } ?: errorHandler()
            } else {
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody?>?, t: Throwable?) {
        // The message passed becomes the text "null" when t or its message is null.
        repository.checkTokenExpire(
            t?.message.toString(),
            AddFavoriteFailureLambda(failureHandler, t)
        )
    }
}
