/*
 * Passes the body of a successful delete-account response to successHandler. A missing body or any
 * non-2xx status calls the argument-less errorHandler, which carries no detail. Transport failures
 * are handed to the repository's token-expiry check inside a DeleteAccountOnFailure.
 */
package com.lanrotia.lanrotia.data

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteAccountCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (ResponseBody) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable) -> Unit
) : Callback<ResponseBody> {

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
        repository.checkTokenExpire(t.message.toString(), DeleteAccountOnFailure(failureHandler,t))
    }


}
