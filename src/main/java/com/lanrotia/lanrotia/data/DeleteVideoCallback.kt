/*
 * Handles the reply to a video deletion request. A non-null body goes to successHandler, while a
 * failed status or an empty body calls errorHandler. Network failures are passed to the repository
 * wrapped in DeleteVideoFailure.
 */
package com.lanrotia.lanrotia.data

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteVideoCallback(
    val errorHandler: () -> Unit,
    private val successHandler: (ResponseBody) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable) -> Unit
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (!response.isSuccessful) {
            errorHandler()
        } else {
            response.body()?.let {
                successHandler(it)
            }?:kotlin.run {
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // A null exception message is sent as the string "null"; the handler runs only through the
        // wrapper.
        repository.checkTokenExpire(t.message.toString(), DeleteVideoFailure(failureHandler, t))
    }
}
