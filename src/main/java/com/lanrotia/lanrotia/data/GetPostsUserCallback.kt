/*
 * Handles a user-posts request, sending a 2xx reply with a body to successHandler. A failing
 * status or an empty body triggers the detail-free errorHandler. A network failure gives
 * checkTokenExpire the error message and a GetPostsUserFailureAction wrapping failureHandler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.PostsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetPostsUserCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (messages: PostsResponse) -> Unit,
    private val repository: AllRepository2,
    private val failureHandler: (error: Throwable?) -> Unit
) : Callback<PostsResponse> {
    override fun onResponse(
        call: Call<PostsResponse>?,
        response: Response<PostsResponse>?
    ) {
        // A null response leaves every handler uncalled.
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
        // A null t or message becomes the literal text "null" through toString.
        repository.checkTokenExpire(
            t?.message.toString(),
            GetPostsUserFailureAction(
                failureHandler,
                t
            )
        )
    }
}
