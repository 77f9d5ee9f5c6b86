/*
 * Handles a VerificationResponse call. Status 200 signals success with no data. Any other status
 * reports the server's error message, or a localized network-error string if that message cannot
 * be read. Transport failures go to repository.checkTokenExpire with a RequestEmailFailure that
 * wraps the throwable.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.VerificationResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestEmailCallback(
    private val successHandler: () -> Unit,
    private val errorHandler: (String) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable?) -> Unit
) : Callback<VerificationResponse> {
    override fun onResponse(
        call: Call<VerificationResponse>?,
        response: Response<VerificationResponse?>?
    ) {
        response?.let {
            // Only exactly 200 counts as success, so other 2xx codes such as 204 take the error
            // branch.
            if (it.code() == 200) {
                successHandler()
            } else {
                // Any of these makes the block throw and fall to the fallback string: a null error
                // body hitting the !!, malformed JSON, or a missing header.error.message key.
                try {
                    val jsonObj =
                        JSONObject(it.errorBody()?.string()!!).getJSONObject("header")
                            .getJSONObject("error")
                    errorHandler(jsonObj.getString("message"))
                } catch (e: Exception) {
                    errorHandler(repository.context.getString(R.string.text_error_network))
                }
            }
        }
    }

    override fun onFailure(call: Call<VerificationResponse>?, t: Throwable?) {
        // If t or its message is null, toString() passes the text "null".
        repository.checkTokenExpire(t?.message.toString(), RequestEmailFailure(failureHandler, t))
    }
}
