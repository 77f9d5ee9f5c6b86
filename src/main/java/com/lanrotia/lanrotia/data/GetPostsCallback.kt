/*
 * Dispatches a posts request's result to the caller's handlers. A 2xx reply carrying a body goes
 * to successHandler. Non-2xx codes and empty bodies call errorHandler without detail. Transport
 * failures pass their message text and a GetPostsFailureAction to the repository's
 * checkTokenExpire.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.PostsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetPostsCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (messages: PostsResponse) -> Unit,
    private val repository: AllRepository2,
    private val failureHandler: (error: Throwable?) -> Unit
) : Callback<PostsResponse> {
    override fun onResponse(
        call: Call<PostsResponse>?,
        response: Response<PostsResponse>?
    ) {
        // Nothing is called when the response itself is null.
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

    override fun onFailure(call: Call<PostsResponse>?, t: Throwable?) {
        // A null throwable or null message turns into the string "null" before being passed.
        repository.checkTokenExpire(
            t?.message.toString(),
            GetPostsFailureAction(
                failureHandler,
                t
            )
        )
    }
}
