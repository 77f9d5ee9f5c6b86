/*
 * Reports the outcome of a Retrofit call typed User without using its body. A 2xx status calls
 * successHandler, and any other status passes the raw error body text to errorHandler. Transport
 * failures go to repository.checkTokenExpire.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.User
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SmsVerificationCallback (
    private val errorHandler: (String) -> Unit,
    private val failureHandler: (Throwable) -> Unit,
    private val successHandler: () -> Unit,
    private val repository: AllRepository,
) : Callback<User> {
    override fun onResponse(
        call: Call<User>,
        response: Response<User>)
    {
        if (!response.isSuccessful) {
            try {
                val error = response.errorBody()!!.string()
                errorHandler(error)
            } catch (e: IOException) {
                failureHandler(e)
            }
        } else {
            successHandler()
        }
    }

    override fun onFailure(call: Call<User>, t: Throwable) {
        repository.checkTokenExpire(t.message.toString()) { failureHandler(t) }
    }
}
