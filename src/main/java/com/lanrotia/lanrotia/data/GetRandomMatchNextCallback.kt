/*
 * Turns a random-match response into either a success wrapper or an error message string. A
 * successful response counts as success only if its header has no error message and its inner body
 * is non-null. Transport failures go through repository.checkTokenExpire.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.randommatch.RandomMatchWrapperResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetRandomMatchNextCallback(
    private val errorHandler: (message: String) -> Unit,
    private val successHandler: (RandomMatchWrapperResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (t: Throwable) -> Unit,
) : Callback<RandomMatchWrapperResponse> {

    override fun onResponse(
        call: Call<RandomMatchWrapperResponse>,
        response: Response<RandomMatchWrapperResponse>
    ) {
        if (response.isSuccessful) {
            val wrapper = response.body()

            if (wrapper != null) {
                val errorMessage = wrapper.header?.error?.message

                // The header error is checked before the inner body, so a wrapper carrying both an
                // error message and a body still goes to errorHandler.
                if (!errorMessage.isNullOrEmpty()) {
                    errorHandler(errorMessage)
                } else if (wrapper.body != null) {
                    successHandler(wrapper)
                } else {
                    errorHandler("Response body is null")
                }
            } else {
                errorHandler("Response body is null")
            }
        } else {
            // Reading the error body with string() can throw, so any exception becomes the fixed
            // message "Network error". An absent error body gives "Unknown error" instead.
            try {
                val errorBody = response.errorBody()?.string()
                errorHandler(errorBody ?: "Unknown error")
            } catch (e: Exception) {
                errorHandler("Network error")
            }
        }
    }

    override fun onFailure(
        call: Call<RandomMatchWrapperResponse>,
        t: Throwable
    ) {
        repository.checkTokenExpire(t.message.toString()) {
            failureHandler(t)
        }
    }
}
