/*
 * Routes the result of a chat-history request to supplied handlers. A 2xx reply with a body
 * reaches successHandler. A non-2xx reply or an empty body calls errorHandler, which is given no
 * details. A network failure sends its message and a GetChatHistoryFailureAction to the
 * repository's checkTokenExpire.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.ChatHistoryResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetChatHistoryCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (messages: ChatHistoryResponse) -> Unit,
    private val repository: AllRepository2,
    private val failureHandler: (error: Throwable?) -> Unit
) : Callback<ChatHistoryResponse> {
    override fun onResponse(
        call: Call<ChatHistoryResponse>?,
        response: Response<ChatHistoryResponse>?
    ) {
        // If the response is null, no handler is called at all.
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

    override fun onFailure(call: Call<ChatHistoryResponse>?, t: Throwable?) {
        // When t or its message is null, the text passed here becomes "null".
        repository.checkTokenExpire(
            t?.message.toString(),
            GetChatHistoryFailureAction(
                failureHandler,
                t
            )
        )
    }
}
