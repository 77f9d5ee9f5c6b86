/*
 * Converts the outcome of an event-list request into handler calls. A 2xx reply with a body goes
 * to successHandler. Any other reply goes to errorHandler wrapped in an HttpException. A transport
 * failure goes to the repository's checkTokenExpire, together with a GetAllEventFailureAction that
 * can later pass the throwable to failureHandler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.event.EventResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class GetAllEventCallback(
    private val errorHandler: (httpException: HttpException) -> Unit,
    private val successHandler: (messages: EventResponse) -> Unit,
    private val repository: AllRepository2,
    private val failureHandler: (error: Throwable) -> Unit
) : Callback<EventResponse> {
    override fun onResponse(
        call: Call<EventResponse>,
        response: Response<EventResponse>
    ) {
        if (response.isSuccessful) {
            val responseBody = response.body()
            if (responseBody != null) {
                successHandler(responseBody)
            } else {
                // A 2xx status without a body, such as 204, is reported like an HTTP error, so
                // errorHandler can read the status code from the exception.
                errorHandler(HttpException(response))
            }
        } else {
            errorHandler(HttpException(response))
        }
    }

    override fun onFailure(call: Call<EventResponse>, t: Throwable) {
        repository.checkTokenExpire(
            t?.message.toString(),
            GetAllEventFailureAction(
                failureHandler,
                t
            )
        )
    }
}
