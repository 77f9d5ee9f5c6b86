/*
 * Interprets the reply to an email verification request. Only status 200 with a non-null inner
 * body string counts as success. Any other status is read from the JSON error body. Code "370" is
 * passed to specialError as that literal, and other codes pass the server's message. An unreadable
 * error falls back to the localized network-error text, and transport failures go to the
 * repository wrapped in EmailVerificationFailure.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.VerificationResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmailVerificationCallback(
    private val specialError: (String) -> Unit,
    private val errorHandler: (String) -> Unit,
    private val repository: AllRepository,
    private val successHandler: (String) -> Unit,
    private val failureHandler: (Throwable) -> Unit
) : Callback<VerificationResponse> {

    override fun onResponse(
        call: Call<VerificationResponse>,
        response: Response<VerificationResponse>
    ) {
        // This is an exact match, so other 2xx codes such as 201 take the error-body path.
        if (response.code() == 200) {
            response.body()?.body?.let {
                successHandler(it)
            } ?: kotlin.run {
                // Either a null response body or a null body field inside it ends up here.
                errorHandler(repository.context.getString(R.string.text_error_network))
            }
        } else {
            //Failed
            try {
                // A null errorBody makes the !! throw, and the catch turns that into the generic
                // network message, as it does for missing "header", "error" or "errorCode" keys.
                val jsonObj = JSONObject(response.errorBody()!!.string())
                val errorCode =
                    jsonObj.getJSONObject("header").getJSONObject("error").getString("errorCode")
                // The code is compared as a string, so a numeric 370 in the JSON still matches
                // after getString.
                if (errorCode == "370") {
                    specialError("370")
                } else {
                    val errorMessage =
                        jsonObj.getJSONObject("header").getJSONObject("error").getString("message")
                    specialError(errorMessage)
                }
            } catch (e: Exception) {
                // Any parsing failure reports the same text as a missing success body.
                errorHandler(repository.context.getString(R.string.text_error_network))
            }
        }
    }

    override fun onFailure(call: Call<VerificationResponse>, t: Throwable) {
        // A null exception message is passed on as "null".
        repository.checkTokenExpire(t.message.toString(),
            EmailVerificationFailure(
                failureHandler,
                t
            )
        )
    }
}
