/*
 * Handles a delete-chat response like the other ResponseBody callbacks: a successful response with
 * a body goes to successHandler, and everything else goes to errorHandler. Unlike those callbacks,
 * it stores the token-expiry check as a function, so it can be built from either AllRepository or
 * AllRepository2.
 */
package com.lanrotia.lanrotia.data

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteChatCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (ResponseBody) -> Unit,
    private val checkTokenExpire: (String, () -> Unit) -> Unit,
    private val failureHandler: (Throwable) -> Unit
) : Callback<ResponseBody> {
    /**
     * Both secondary constructors bind the given repository's checkTokenExpire as a method
     * reference, so onFailure calls it without knowing which repository supplied it.
     */
    constructor(errorHandler: () -> Unit, successHandler: (ResponseBody) -> Unit, repository: AllRepository, failureHandler: (Throwable) -> Unit) : this(errorHandler, successHandler, repository::checkTokenExpire, failureHandler)
    constructor(errorHandler: () -> Unit, successHandler: (ResponseBody) -> Unit, repository: AllRepository2, failureHandler: (Throwable) -> Unit) : this(errorHandler, successHandler, repository::checkTokenExpire, failureHandler)

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        response?.let {
            if (response.isSuccessful) {
                response.body()?.let {
                    successHandler.invoke(it)
                } ?: errorHandler.invoke()
            } else {

                errorHandler.invoke()
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        checkTokenExpire(t.message.toString(), DeleteChatOnFailure(failureHandler,t))
    }


}
