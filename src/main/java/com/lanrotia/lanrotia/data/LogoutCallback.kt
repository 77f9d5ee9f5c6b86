/*
 * Handles the logout reply by status alone. A successful response with a body goes to
 * successHandler. An unsuccessful response, or one with a null body, calls errorHandler with no
 * detail. Transport failures go through repository.checkTokenExpire.
 */
package com.lanrotia.lanrotia.data

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogoutCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (ResponseBody) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable?) -> Unit
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
        response?.also {
            if (it.isSuccessful) {
                it.body()?.also {
                    successHandler(it)
                } ?: run {
                    errorHandler()
                }
            } else {
                errorHandler()
            }

        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) {
            failureHandler(t)
        }
    }

}
