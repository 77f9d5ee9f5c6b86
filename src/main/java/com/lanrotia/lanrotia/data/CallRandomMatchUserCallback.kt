/*
 * Unwraps a random match reply: a 2xx wrapper with no error message and a non-null body hands that
 * body to successHandler. Every other outcome reaches errorHandler as plain text, and transport
 * failures pass through repository.checkTokenExpire to failureHandler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.randommatch.RandomMatchResponse
import com.lanrotia.lanrotia.data.response.randommatch.RandomMatchWrapperResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class CallRandomMatchUserCallback(
    private val errorHandler: (String) -> Unit,
    private val successHandler: (RandomMatchResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable) -> Unit
) : Callback<RandomMatchWrapperResponse> {
    override fun onResponse(
        call: Call<RandomMatchWrapperResponse?>,
        response: Response<RandomMatchWrapperResponse?>
    ) {
        if (response.isSuccessful) {
            val wrapper = response.body()
            if (wrapper != null) {
                // An error message in the header wins even when a body is present; a null or empty
                // message counts as no error.
                if (wrapper.header?.error?.message?.isNotEmpty() == true) {
                    errorHandler(wrapper.header.error.message)
                } else wrapper.body?.let {
                    successHandler(it)
                } ?: errorHandler("Response body is null")
            } else {
                errorHandler("Response body is null")
            }

        } else {
            try {
                // A non-2xx reply passes the raw error body text, not parsed JSON; reading it can
                // throw, hence the catch.
                val error = response.errorBody()?.string()
                errorHandler(error ?: "Unknown error")
            } catch (e: Exception) {
                errorHandler("Network error")
            }
        }
    }

    override fun onFailure(
        call: Call<RandomMatchWrapperResponse?>,
        t: Throwable
    ) {
        repository.checkTokenExpire(
            t.message.toString(),
            CallRandomMatchUserFailureLambda(failureHandler, t)
        )
    }
}
