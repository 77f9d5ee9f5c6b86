/*
 * Handles the Retrofit result of a User request: a 2xx reply with a body goes to successHandler,
 * any other reply goes to errorHandler, and call failures go to checkTokenExpire with
 * failureHandler wrapped in a lambda.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetUserInfoCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (response: User) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (t: Throwable?) -> Unit
) : Callback<User> {
    override fun onResponse(
        call: Call<User>?,
        response: Response<User>
    ) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                successHandler(body)
            } else {
                errorHandler()
            }
        } else {
            errorHandler()
        }
    }

    override fun onFailure(call: Call<User>?, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) {
            failureHandler(t)
        }
    }
}
