/*
 * Turns a Retrofit callback for a raw ResponseBody call into plain handlers: a successful response
 * with a body goes to successHandler, any other response goes to errorHandler, and a failure goes
 * through the repository's token-expiry check.
 */
package com.lanrotia.lanrotia.data

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostUnlikeCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (res: ResponseBody) -> Unit,
    private val repository: AllRepository2,
    private val failureHandler: (t: Throwable?) -> Unit
) : Callback<ResponseBody?> {
    override fun onResponse(
        call: Call<ResponseBody?>,
        response: Response<ResponseBody?>?
    ) {
        // A null response calls no handler at all.
        response?.let {
            if (it.isSuccessful) {
                it.body()?.also { data ->
                    successHandler(data)
                } ?: errorHandler()
            } else {
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody?>, t: Throwable?) {
        // A null throwable passes the text "null" here, and failureHandler runs only if
        // checkTokenExpire invokes the lambda.
        this.repository.checkTokenExpire(t?.message.toString()) {
            failureHandler(t)
        }
    }
}
