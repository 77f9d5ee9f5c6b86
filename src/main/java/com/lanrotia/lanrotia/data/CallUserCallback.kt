/*
 * Turns the reply to calling a user into either an IACallResponse for successHandler or a readable
 * text for errorHandler. The status code chooses the text: 400 uses the server's
 * header.error.message, 402 and 401 use fixed string resources, and other codes use the
 * call-failed string. Transport failures pass through repository.checkTokenExpire, and its
 * CallUserFailureLambda then hands the throwable to failureHandler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.IACallResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class CallUserCallback(
    private val errorHandler: (String) -> Unit,
    private val repository: AllRepository,
    private val successHandler: (IACallResponse) -> Unit,
    private val failureHandler: (Throwable?) -> Unit
) : Callback<IACallResponse> {
    override fun onResponse(
        call: Call<IACallResponse?>?,
        response: Response<IACallResponse?>?
    ) {
        // A null response is ignored.
        response?.let { responseResult ->
            if (responseResult.code() == 400) {
                try {
                    // A missing error body or malformed JSON throws here and falls back to the
                    // call-failed text.
                    val error = responseResult.errorBody()!!.string()
                    val resObj =
                        JSONObject(error).getJSONObject("header").getJSONObject("error")
                    errorHandler(resObj.getString("message"))
                } catch (e: Exception) {
                    errorHandler(
                        repository.context.getString(
                            R.string.text_called_fail
                        )
                    )
                }
            } else if (responseResult.code() == 402) {
                errorHandler(repository.context.getString(R.string.text_credit_problem))
            } else if (responseResult.code() == 401) {
                errorHandler(repository.context.getString(R.string.text_you_blocked))
            } else if (responseResult.code() == 200) {
                // A 200 with a null body calls neither handler.
                responseResult.body()?.let {
                    successHandler(it)
                }
            } else {
                errorHandler(
                    repository.context.getString(R.string.text_called_fail)
                )
            }
        }
    }

    override fun onFailure(call: Call<IACallResponse?>?, t: Throwable?) {
        repository.checkTokenExpire(
            t?.message.toString(),
            CallUserFailureLambda(failureHandler, t)
        )
    }
}
