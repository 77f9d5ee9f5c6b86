/*
 * Processes the User reply of a user update request. A 200 with a body goes to successHandler. Any
 * other status sends the server's own error message to specialError. When the reply cannot be
 * parsed, errorHandler gets the localized network error text. Transport failures are handed to
 * AllRepository.checkTokenExpire.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.User
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AllRepositoryUpdateUserCallback(private val specialError: (String) -> Unit,
                                               private val errorHandler: (String) -> Unit,
                                               private val repository: AllRepository,
                                               private val successHandler: (User) -> Unit,
                                               private val failureHandler: (Throwable?) -> Unit) :
        Callback<User> {

    override fun onResponse(call: Call<User>?, response: Response<User>?) {
        response?.run {
            if (code() == 200) {
                val user = response.body()
                if (user != null) {
                    successHandler(user)
                } else {
                    // A 200 without a parsed User still counts as a failure, reported with the
                    // generic network text.
                    errorHandler(repository.context.getString(R.string.text_error_network))
                }
            } else {
                try {
                    val errorBody = response.errorBody()!!.string()
                    // A parsed server message goes to specialError, not errorHandler, so callers
                    // can show it separately from generic failures.
                    specialError(JSONObject(errorBody).getJSONObject("header").getJSONObject("error")
                            .getString("message"))
                } catch (e: Exception) {
                    errorHandler(repository.context.getString(R.string.text_error_network))
                }
            }
        }
    }

    /**
     * The lambda passed to checkTokenExpire is the only route from here to failureHandler.
     */
    override fun onFailure(call: Call<User>?, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) { failureHandler(t) }
    }
}
