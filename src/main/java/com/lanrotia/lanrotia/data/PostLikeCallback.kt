/*
 * Handles the raw reply to a like request. A 2xx response with a body goes to successHandler.
 * Other statuses and empty bodies call errorHandler with no detail. Network failures go to
 * checkTokenExpire with a PostLikeFailureAction wrapping failureHandler.
 */
package com.lanrotia.lanrotia.data

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostLikeCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (messages: ResponseBody) -> Unit,
    private val repository: AllRepository2,
    private val failureHandler: (error: Throwable?) -> Unit
) : Callback<ResponseBody> {
    override fun onResponse(
        call: Call<ResponseBody>?,
        response: Response<ResponseBody>?
    ) {
        if (response != null) {
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    // The handler gets the unconverted OkHttp ResponseBody, so reading and closing
                    // it is left to that handler.
                    successHandler(responseBody)
                } else {
                    errorHandler()
                }
            } else {
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        // A null t or message is turned into the string "null".
        repository.checkTokenExpire(
            t?.message.toString(),
            PostLikeFailureAction(
                failureHandler,
                t
            )
        )
    }
}
