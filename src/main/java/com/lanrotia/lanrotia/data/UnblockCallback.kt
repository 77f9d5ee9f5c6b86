/*
 * Passes the ResponseBody of a successful Retrofit call to successHandler and calls errorHandler
 * on a failing status or an absent body. Transport failures go to repository.checkTokenExpire with
 * a lambda that wraps failureHandler.
 */
package com.lanrotia.lanrotia.data

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnblockCallback (
        private val errorHandler: () -> Unit,
        private val successHandler: (ResponseBody) -> Unit,
        private val repository: AllRepository,
        private val failureHandler: (Throwable?) -> Unit,
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
        if (response != null) {
            if (response.isSuccessful) {
                // The body is neither read nor closed here, so consuming it is left to
                // successHandler.
                response.body()?.let { successHandler(it) } ?: errorHandler()
            } else {
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) { failureHandler(t) }
    }
}
