/*
 * Turns an unread-message-count request's result into handler calls. A 2xx reply with a body goes
 * to successHandler. A non-2xx reply or a missing body calls errorHandler without arguments. A
 * thrown network error passes its message and a GetUnreadMsgCountFailureAction to
 * checkTokenExpire, which receives failureHandler and the throwable.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.ChatUnreadMsgCountResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetUnreadMsgCountCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (messages: ChatUnreadMsgCountResponse) -> Unit,
    private val repository: AllRepository2,
    private val failureHandler: (error: Throwable?) -> Unit
) : Callback<ChatUnreadMsgCountResponse> {
    override fun onResponse(
        call: Call<ChatUnreadMsgCountResponse>?,
        response: Response<ChatUnreadMsgCountResponse>?
    ) {
        // When the response is null, this callback returns without calling any handler.
        if (response != null) {
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    successHandler(responseBody)
                } else {
                    errorHandler()
                }
            } else {
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<ChatUnreadMsgCountResponse>?, t: Throwable?) {
        // A null throwable or null message yields the string "null" here.
        repository.checkTokenExpire(
            t?.message.toString(),
            GetUnreadMsgCountFailureAction(
                failureHandler,
                t
            )
        )
    }
}
