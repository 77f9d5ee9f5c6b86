/*
 * Routes a Retrofit call typed SystemInfoResponse? to caller lambdas. A 2xx response with a body
 * goes to successHandler, and a non-2xx status or an empty body goes to errorHandler. A transport
 * failure goes to repository.checkTokenExpire with a lambda that wraps failureHandler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.SystemInfoResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SystemInfoCallback (
    private val errorHandler: () -> Unit,
    private val successHandler: (SystemInfoResponse?) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable?) -> Unit,
) : Callback<SystemInfoResponse?> {

    override fun onResponse(call: Call<SystemInfoResponse?>, response: Response<SystemInfoResponse?>?) {
        if (response != null) {
            if (response.isSuccessful) {
                // successHandler accepts null, but the safe call means it only ever receives a
                // non-null body.
                response.body()?.let { successHandler(it) } ?: errorHandler()
            } else {
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<SystemInfoResponse?>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) { failureHandler(t) }
    }
}
