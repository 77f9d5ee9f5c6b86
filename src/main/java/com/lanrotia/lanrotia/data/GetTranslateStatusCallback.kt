/*
 * Routes a translate-status request's outcome. A 2xx reply with a body reaches successHandler.
 * Other replies, and empty 2xx ones, call errorHandler with no detail. A network failure goes to
 * the repository's checkTokenExpire together with a GetTranslateStatusFailureAction that forwards
 * the non-null throwable.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.translate.TranslateResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetTranslateStatusCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (messages: TranslateResponse) -> Unit,
    private val repository: AllRepository2,
    private val failureHandler: (error: Throwable) -> Unit
) : Callback<TranslateResponse> {
    override fun onResponse(
        call: Call<TranslateResponse>,
        response: Response<TranslateResponse>
    ) {
        if (response.isSuccessful) {
            val responseBody = response.body()
            // An empty body on a 2xx status, such as 204, ends in errorHandler.
            if (responseBody != null) {
                successHandler(responseBody)
            } else {
                errorHandler()
            }
        } else {
            errorHandler()
        }
    }

    override fun onFailure(call: Call<TranslateResponse>, t: Throwable) {
        // If the throwable has no message, the passed string is "null".
        repository.checkTokenExpire(
            t?.message.toString(),
            GetTranslateStatusFailureAction(
                failureHandler,
                t
            )
        )
    }
}
