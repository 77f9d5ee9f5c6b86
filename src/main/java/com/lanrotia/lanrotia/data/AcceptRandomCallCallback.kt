/*
 * Maps the server's reply to accepting a random call onto three handlers: successHandler for a 200
 * with a body, errorHandler with a text for every other reply, and failureHandler after a
 * transport failure. A failure first goes through repository.checkTokenExpire, with an
 * AcceptRandomCallFailureLambda that later passes the same throwable on.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.AcceptRandomCallResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AcceptRandomCallCallback(
    private val errorHandler: (String) -> Unit,
    private val repository: AllRepository,
    private val successHandler: (AcceptRandomCallResponse) -> Unit,
    private val failureHandler: (Throwable?) -> Unit
) : Callback<AcceptRandomCallResponse> {
    override fun onResponse(
        call: Call<AcceptRandomCallResponse?>?,
        response: Response<AcceptRandomCallResponse?>?
    ) {
        // A null response leaves code null, so it skips both status branches and ends in the final
        // network error branch.
        val code = response?.code()
        if (null != code && code == 400) {
            try {
                // The !! turns a missing error body into an exception; the catch maps that,
                // unparsable JSON and missing keys to the buy validation text.
                val error = response?.errorBody()!!.string()
                val resObj = JSONObject(error)
                // A body of {"header":{"error":{"errorCode":"E1"}}} yields "E1", so the handler
                // gets the error code rather than a readable message.
                errorHandler(
                    resObj.getJSONObject("header")
                        .getJSONObject("error").getString("errorCode")
                )
            } catch (e: Exception) {
                errorHandler(
                    repository.context.getString(
                        R.string.text_error_buy_validation
                    )
                )
            }
        } else if (null != code && code == 200) {
            // Only 200 reaches the success handler; a null body or any other status code gets
            // the generic network error text.
            val wrapper = response?.body()
            if (wrapper != null) {
                successHandler(wrapper)
            } else {
                errorHandler(
                    repository.context.getString(
                        R.string.text_error_network
                    )
                )
            }
        } else {
            errorHandler(
                repository.context.getString(
                    R.string.text_error_network
                )
            )
        }
    }

    override fun onFailure(
        call: Call<AcceptRandomCallResponse?>?,
        t: Throwable?
    ) {
        repository.checkTokenExpire(
            t?.message.toString(),
            AcceptRandomCallFailureLambda(failureHandler, t)
        )
    }
}
