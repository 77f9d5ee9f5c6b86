/*
 * Hands the User returned by the Facebook login call to successHandler. A non-2xx status or an
 * empty body calls errorHandler, and transport failures go through the repository's token check.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FacebookLoginCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (User) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable?) -> Unit
) : Callback<User> {
    /**
     * response is declared non-null here, so unlike the sibling callbacks there is no null guard
     * before isSuccessful.
     */
    override fun onResponse(call: Call<User>?, response: Response<User>) {
        if (response.isSuccessful) {
            val user = response.body()
            if (user != null) {
                successHandler(user)
            } else {
                errorHandler()
            }
        } else {
            errorHandler()
        }
    }

    override fun onFailure(call: Call<User>?, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) { failureHandler(t) }
    }
}
