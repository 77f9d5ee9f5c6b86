/*
 * Turns the result of a Retrofit call that returns a User into a call on one of three handlers. A
 * 200 response sends its body to successHandler. Any other status sends errorHandler a message
 * read from the error JSON, or the network-error text if that fails. A transport failure goes to
 * repository.checkTokenExpire with a wrapper that later calls failureHandler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.User
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class V2RequestPasswordCallback(
    private val errorHandler: (errorMessage: String) -> Unit,
    private val repository: AllRepository,
    private val successHandler: (user: User) -> Unit,
    private val failureHandler: (t: Throwable?) -> Unit
    ) : Callback<User> {
    override fun onResponse(call: Call<User>, response: Response<User>?) {
        // A null response calls no handler, and so does a 200 response with a null body.
        response?.let {
            val error = it.errorBody()
            if (it.code() == 200) {
                it.body()?.also {
                    successHandler(it)
                }
            } else {
                try {
                    // A null error body throws at !!, which lands in the catch just as malformed
                    // JSON does.
                    val json = JSONObject(error?.string()!!)
                    val errorMessage = json.getJSONObject("header").getJSONObject("error").getString("message")
                    errorHandler(errorMessage)
                } catch (e: Exception) {
                    val errorMessage = repository.context.getString(R.string.text_error_network)
                    errorHandler(errorMessage)
                }
            }
        }
    }
    override fun onFailure(call: Call<User>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString(), V2RequestPasswordFailureHandler(failureHandler, t))
    }
}
