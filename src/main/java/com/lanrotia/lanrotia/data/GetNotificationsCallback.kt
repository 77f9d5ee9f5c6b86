/*
 * Delivers a notifications request's result to caller lambdas. A successful, non-empty body goes
 * to successHandler and anything else from the server goes to errorHandler. A network failure is
 * handed to repository.checkTokenExpire along with a lambda that calls failureHandler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.NotificationsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetNotificationsCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (NotificationsResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (t: Throwable?) -> Unit,
): Callback<NotificationsResponse> {
    override fun onResponse(
        call: Call<NotificationsResponse?>?,
        response: Response<NotificationsResponse?>?
    ) {
        // No handler runs when the response itself is null, so the caller hears nothing in that
        // case.
        if (response == null) return
        if (response.isSuccessful) {
            response.body()?.let{
                successHandler(it)
            } ?: errorHandler()
        } else {
            errorHandler()
        }
    }

    override fun onFailure(
        call: Call<NotificationsResponse?>?,
        t: Throwable?
    ) {
        repository.checkTokenExpire(t?.message.toString()){
            failureHandler(t)
        }
    }
}
