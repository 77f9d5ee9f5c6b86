/*
 * Maps the result of joining the random call to one of three handlers. A 200 body goes to
 * successHandler. A 400 or any other outcome gives errorHandler a user-facing string. A transport
 * failure is sent through repository.checkTokenExpire. A null response makes code() null, so it
 * also falls to the network-error branch.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.WomanRandomCall
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WomanJoinTheRandomCallCallback(
    private val errorHandler: (errorMessage: String) -> Unit,
    private val repository: AllRepository,
    private val successHandler: (status: WomanRandomCall) -> Unit,
    private val failureHandler: (t: Throwable?) -> Unit
    ) : Callback<WomanRandomCall> {
    override fun onResponse(call: Call<WomanRandomCall>, response: Response<WomanRandomCall>?) {
        // Codes other than 200 and 400, and a 200 with no body, get the network error text.
        when(response?.code()) {
            200 -> response.body()?.let { successHandler(it) }
                ?: errorHandler(repository.context.getString(R.string.text_error_network))
            // A 400 body of {"header":{"error":{"message":"m"}}} passes "m" to errorHandler. A
            // missing error body or any other JSON shape falls to the catch and passes the
            // buy-validation text instead.
            400 -> {
                try {
                    val json = JSONObject(response?.errorBody()!!.string())
                    val errorMessage =
                        json.getJSONObject("header").getJSONObject("error").getString("message")
                    errorHandler(errorMessage)
                } catch (e: Exception) {
                    errorHandler(repository.context.getString(R.string.text_error_buy_validation))
                }
            }
            else -> errorHandler(repository.context.getString(R.string.text_error_network))
        }

    }
    override fun onFailure(call: Call<WomanRandomCall>, t: Throwable?) {
        // When t or its message is null, toString() passes the text "null".
        repository.checkTokenExpire(t?.message.toString(), WomanJoinTheRandomCallFailureHandler(failureHandler, t))
    }
}
