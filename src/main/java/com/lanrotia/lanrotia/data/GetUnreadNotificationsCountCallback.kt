/*
 * Converts the Retrofit result of an UnreadNotificationCountResponse request into calls to the
 * caller's handlers, keeping HTTP status and body checks out of the caller. A call that fails
 * before any reply is passed to repository.checkTokenExpire, which controls whether failureHandler
 * then runs.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.UnreadNotificationCountResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetUnreadNotificationsCountCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (response: UnreadNotificationCountResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (t: Throwable?) -> Unit
) : Callback<UnreadNotificationCountResponse> {
    override fun onResponse(
        call: Call<UnreadNotificationCountResponse>?,
        response: Response<UnreadNotificationCountResponse>?
    ) {
        if (response != null) {
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // The non-null check above means successHandler never receives a null count
                    // response.
                    successHandler(body)
                } else {
                    errorHandler()
                }
            } else {
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<UnreadNotificationCountResponse>?, t: Throwable?) {
        // If the throwable has no message, the string "null" is passed on.
        repository.checkTokenExpire(t?.message.toString()) {
            failureHandler(t)
        }
    }
}
