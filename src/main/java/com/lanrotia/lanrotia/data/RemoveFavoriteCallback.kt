/*
 * Retrofit callback for removing a favorite that treats a 2xx reply with a body as success and
 * passes that raw ResponseBody on, while a non-2xx status or empty body calls the error handler.
 */
package com.lanrotia.lanrotia.data

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoveFavoriteCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (ResponseBody) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable?) -> Unit
) : Callback<ResponseBody>{

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        response?.apply {
            if (isSuccessful) {
                response.body()?.apply {
                    successHandler.invoke(this)
                } ?: errorHandler.invoke()
            } else {
                errorHandler.invoke()
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        // A null throwable or message turns into the text "null" before the token-expiry check
        // sees it.
        repository.checkTokenExpire(t?.message.toString()) {
            failureHandler.invoke(t)
        }
    }
}
