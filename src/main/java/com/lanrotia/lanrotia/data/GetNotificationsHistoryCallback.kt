/*
 * Handles the callback for a notification-history request by choosing one of three caller lambdas.
 * onResponse sends a successful response with a body to successHandler and everything else to
 * errorHandler. onFailure passes the throwable's message to repository.checkTokenExpire, with a
 * lambda that reports t to failureHandler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.NotificationHistoryResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetNotificationsHistoryCallback (
    private val errorHandler: () -> Unit,
    private val successHandler: (NotificationHistoryResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (t: Throwable?) -> Unit,
): Callback<NotificationHistoryResponse> {

    override fun onResponse(
        call: Call<NotificationHistoryResponse>?,
        response: Response<NotificationHistoryResponse>?
    ) {
        if (response == null) return
        if (response.isSuccessful) {
            response.body()?.let{
                successHandler(it)
            } ?: errorHandler()
        } else {
            // Non-2xx statuses call errorHandler without passing on the status or the error body.
            errorHandler()
        }
    }

    override fun onFailure(
        call: Call<NotificationHistoryResponse>?,
        t: Throwable?
    ) {
        repository.checkTokenExpire(t?.message.toString()){
            failureHandler(t)
        }
    }
}
