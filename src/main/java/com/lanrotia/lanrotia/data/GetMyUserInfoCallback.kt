/*
 * Sends the outcome of a call returning a User to one of three lambdas. onResponse picks
 * successHandler or errorHandler, while onFailure hands control to repository.checkTokenExpire
 * with failureHandler wrapped in a lambda.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetMyUserInfoCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (User) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (t: Throwable?) -> Unit,
) : Callback<User> {

    override fun onResponse(
        call: Call<User>?,
        response: Response<User>?,
    ) {
        if (response == null) return
        if (response.isSuccessful) {
            response.body()?.let {
                successHandler(it)
            } ?: errorHandler()
        } else {
            errorHandler()
        }
    }

    override fun onFailure(
        call: Call<User>?,
        t: Throwable?,
    ) {
        // Whether failureHandler runs is decided inside checkTokenExpire, which receives the
        // failure message as text.
        repository.checkTokenExpire(t?.message.toString()) {
            failureHandler(t)
        }
    }
}
