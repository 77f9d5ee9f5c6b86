/*
 * Interprets the server's answer to a phone-number existence check. A 200 whose parsed response
 * has a non-null inner body calls successHandler with false. A 200 without either body becomes the
 * network-error message. Non-200 responses are parsed as JSON: error code 305 is passed to
 * errorHandler as the literal string "305" rather than a message, and other codes send the
 * server's message. Transport failures go through the repository's token-expiry check.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.CheckPhoneNumberResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckPhoneNumberIsExistCallback(
    private val errorHandler: (String) -> Unit,
    private val repository: AllRepository,
    private val successHandler: (Boolean) -> Unit,
    private val failureHandler: (Throwable) -> Unit
) : Callback<CheckPhoneNumberResponse> {

    override fun onResponse(
        call: Call<CheckPhoneNumberResponse>,
        response: Response<CheckPhoneNumberResponse>
    ) {
        response.let {
            if (response.code() == 200) {
                response.body()?.let {
                    // Only the presence of the nested body is checked and its contents are never
                    // read, so in this branch the handler always receives false.
                    if (it.body != null) {
                        successHandler.invoke(false)
                    } else {
                        val text = repository.context.getString(R.string.text_error_network)
                        errorHandler.invoke(text)
                    }
                } ?: run {
                    val text = repository.context.getString(R.string.text_error_network)
                    errorHandler.invoke(text)
                }
            } else {
                try {
                    val jsonObject = JSONObject(response.errorBody()!!.string())

                    val errorCode =
                        jsonObject.getJSONObject("header").getJSONObject("error")
                            .getString("errorCode")

                    // errorCode is compared as a string, so only an exact "305" matches, and any
                    // other code falls through to the message lookup.
                    if (errorCode == "305") {
                        errorHandler.invoke("305")
                    } else {
                        val errorMessage =
                            jsonObject.getJSONObject("header").getJSONObject("error")
                                .getString("message")

                        errorHandler.invoke(errorMessage)
                    }
                } catch (e: Exception) {
                    val text = repository.context.getString(R.string.text_error_network)
                    errorHandler.invoke(text)
                }
            }
        }
    }

    override fun onFailure(call: Call<CheckPhoneNumberResponse>, t: Throwable) {
        repository.checkTokenExpire(t.message.toString(), CheckPhoneNumberIsExistOnFailure(failureHandler,t))
    }


}
