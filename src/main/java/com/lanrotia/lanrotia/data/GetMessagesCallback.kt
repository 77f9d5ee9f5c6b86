/*
 * Maps the result of a chat-list request onto the given handlers. A 2xx reply with a body is
 * passed to successHandler. A failed status or a missing body triggers errorHandler with no
 * arguments. A thrown network error goes to checkTokenExpire as message text plus a
 * GetMessagesFailureAction that wraps failureHandler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.ChatListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetMessagesCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (messages: ChatListResponse) -> Unit,
    private val repository: AllRepository2,
    private val failureHandler: (error: Throwable?) -> Unit
) : Callback<ChatListResponse> {
    override fun onResponse(
        call: Call<ChatListResponse>?,
        response: Response<ChatListResponse>?
    ) {
        // A null response is silently ignored, with none of the handlers called.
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

    override fun onFailure(call: Call<ChatListResponse>?, t: Throwable?) {
        // Kotlin's toString on a null message gives "null", so checkTokenExpire always receives a
        // string.
        repository.checkTokenExpire(
            t?.message.toString(),
            GetMessagesFailureAction(
                failureHandler,
                t
            )
        )
    }
}
