/*
 * Routes a Retrofit call typed NotificationsResponse to caller lambdas. A 2xx response with a body
 * goes to successHandler, and a failing status or an empty body goes to errorHandler. A transport
 * failure goes to repository.checkTokenExpire with a lambda that wraps failureHandler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.NotificationsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SetNotificationsCallback (
    private val errorHandler: () -> Unit,
    private val successHandler: (NotificationsResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable?) -> Unit,
) : Callback<NotificationsResponse> {

    override fun onResponse(call: Call<NotificationsResponse>, response: Response<NotificationsResponse>?) {
        // A null response calls no handler.
        if (response != null) {
            if (response.isSuccessful) {
                response.body()?.let { successHandler(it) } ?: errorHandler()
            } else {
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<NotificationsResponse>, t: Throwable?) {
        // If t or its message is null, the string passed is "null".
        repository.checkTokenExpire(t?.message.toString()) { failureHandler(t) }
    }
}
