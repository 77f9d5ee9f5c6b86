/*
 * Reports the outcome of a cancel-random-match request. Any 2xx status calls successHandler with
 * null, and any other status passes the raw error body text to errorHandler. Transport failures go
 * through the repository's token-expiry check.
 */
package com.lanrotia.lanrotia.data

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CancelRandomMatchCallback(
    private val successHandler: (Any?) -> Unit,
    private val errorHandler: (String) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable) -> Unit
) : Callback<ResponseBody> {

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        if (response.isSuccessful) {
            successHandler.invoke(null)
        } else {
            try {
                // Reading the body with string() can throw, and in that case the catch sends a
                // fixed message instead.
                errorHandler.invoke(response.errorBody()?.string() ?: "Unknown error")
            } catch (e: Exception) {
                errorHandler.invoke("Network error")
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        repository.checkTokenExpire(t.message.toString(), CancelRandomMatchOnFailure(failureHandler,t))
    }


}
