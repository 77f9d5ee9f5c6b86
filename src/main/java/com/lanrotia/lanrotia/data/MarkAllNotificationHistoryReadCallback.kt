/*
 * Handles the reply to marking every notification history entry read. A 2xx status with a parsed
 * NotificationHistoryReadResponse goes to successHandler. Anything else from the server calls
 * errorHandler, which gets no detail. Transport failures pass their message to
 * repository.checkTokenExpire, which receives failureHandler as a lambda.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.NotificationHistoryReadResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MarkAllNotificationHistoryReadCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (NotificationHistoryReadResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable?) -> Unit
) : Callback<NotificationHistoryReadResponse> {

    override fun onResponse(
        call: Call<NotificationHistoryReadResponse>,
        response: Response<NotificationHistoryReadResponse>?
    ) {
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

    override fun onFailure(call: Call<NotificationHistoryReadResponse>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) {
            failureHandler(t)
        }
    }

}
