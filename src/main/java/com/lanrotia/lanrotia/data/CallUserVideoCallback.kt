/*
 * Maps the HTTP result of a video-call request onto three callbacks: successHandler gets the
 * parsed IACallResponse, errorHandler gets a user-facing message, and failureHandler gets a
 * transport error. Codes 400, 401, 402 and 200 each have their own branch, and any other code
 * yields the generic call-failed string. Transport failures go through the repository's
 * token-expiry check, with a CallUserVideoOnFailure wrapping the throwable as the follow-up
 * action.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.IACallResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallUserVideoCallback(
    private val errorHandler: (String) -> Unit,
    private val repository: AllRepository,
    private val successHandler: (IACallResponse) -> Unit,
    private val failureHandler: (Throwable) -> Unit
) : Callback<IACallResponse> {
    override fun onResponse(call: Call<IACallResponse>, response: Response<IACallResponse>) {
        response.let {
            if (response.code() == 400) {
                try {
                    // Expects an error body shaped like {"header":{"error":{"message":...}}}. A
                    // null body, non-JSON text or a missing key throws, and the catch falls back
                    // to the generic string.
                    val error: JSONObject = JSONObject(response.errorBody()!!.string())
                        .getJSONObject("header")
                        .getJSONObject("error")
                    val errorMessage = error.getString("message")
                    errorHandler.invoke(errorMessage)
                } catch (e: Exception) {
                    val text = repository.context.getString(R.string.text_called_fail)
                    errorHandler.invoke(text)
                }
            } else if (response.code() == 402) {
                val text = repository.context.getString(R.string.text_credit_problem)
                errorHandler.invoke(text)
            } else if (response.code() == 401) {
                val text = repository.context.getString(R.string.text_you_blocked)
                errorHandler.invoke(text)
            } else if (response.code() == 200) {
                // A 200 response with a null body calls no handler at all.
                response.body()?.let { response ->
                    successHandler.invoke(response)
                }
            } else {
                val text = repository.context.getString(R.string.text_called_fail)
                errorHandler.invoke(text)
            }
        }
    }

    override fun onFailure(call: Call<IACallResponse>, t: Throwable) {
        repository.checkTokenExpire(t.message.toString(), CallUserVideoOnFailure(failureHandler,t))
    }


}
