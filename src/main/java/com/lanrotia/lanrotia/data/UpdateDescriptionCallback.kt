/*
 * Handles a Retrofit call typed ResponseBody. A 2xx body goes to successHandler. On a failing
 * status, Gson parses the error body into ErrorResponse to get the message for errorHandler.
 * Transport failures go to repository.checkTokenExpire with a lambda that wraps failureHandler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.ErrorResponse
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateDescriptionCallback (
    private val errorHandler: (String?) -> Unit,
    private val successHandler: (ResponseBody) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable?) -> Unit,
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
        if (response != null) {
            if (response.isSuccessful) {
                // errorHandler(null) signals an error without a server message, here for a 2xx
                // response with no body.
                response.body()?.let { successHandler(it) } ?: errorHandler(null)
            } else {
                try {
                    // Gson returns null for a null error body, so .header then throws. That case,
                    // malformed JSON, or a null header or error all end in the catch, which
                    // reports null.
                    val errorBody = response.errorBody()?.string()
                    val message = Gson().fromJson(errorBody, ErrorResponse::class.java)
                            .header
                            .error
                            .message
                    errorHandler(message)
                } catch (e: Exception) {
                    errorHandler(null)
                }
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) { failureHandler(t) }
    }
}
