/*
 * Reports a Retrofit call typed ResponseBody to callers. A 2xx status calls successHandler without
 * reading the body. A failing status sends the error body text to errorHandler, and a transport
 * failure goes to repository.checkTokenExpire with a lambda that wraps failureHandler.
 */
package com.lanrotia.lanrotia.data

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnansweredRandomMatchCallback (
        private val successHandler: () -> Unit,
        private val errorHandler: (String) -> Unit,
        private val repository: AllRepository,
        private val failureHandler: (Throwable) -> Unit,
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            successHandler()
        } else {
            try {
                // A null error body yields "Unknown error", and an exception while it is read
                // yields "Network error".
                val errorBody = response.errorBody()?.string()
                errorHandler(errorBody ?: "Unknown error")
            } catch (e: Exception) {
                errorHandler("Network error")
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        repository.checkTokenExpire(t.message.toString()) { failureHandler(t) }
    }
}
