/*
 * Routes a Retrofit result for a raw-body request: a 2xx status with a non-null body goes to
 * successHandler, and an error status or empty body goes to errorHandler. Transport failures go to
 * repository.checkTokenExpire with a ReportUserOnFailure that holds the throwable.
 */
package com.lanrotia.lanrotia.data

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReportUserCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (ResponseBody) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable?) -> Unit
) : Callback<ResponseBody> {
    override fun onResponse(
        call: Call<ResponseBody>?,
        response: Response<ResponseBody?>?
    ) {
        // A null response fires no handler at all.
        response?.let {
            if (it.isSuccessful) {
                it.body()?.let { responseBody ->
                    successHandler(responseBody)
                } ?: run { errorHandler() }
            } else {
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString(), ReportUserOnFailure(failureHandler, t))
    }
}
