/*
 * Handles the reply to a phone login in the same way as the email flow. A 200 User body goes to
 * successHandler, and a non-200 reply sends its parsed error message to errorHandler. A transport
 * failure reaches failureHandler only through repository.checkTokenExpire. A null response or a
 * null 200 body triggers no handler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.User
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginWithPhoneCallback(
    private val errorHandler: (String) -> Unit,
    private val repository: AllRepository,
    private val successHandler: (User) -> Unit,
    private val failureHandler: (Throwable?) -> Unit
) : Callback<User> {

    override fun onResponse(call: Call<User>, response: Response<User>?) {
        response?.also {
            if (it.code() == 200) {
                it.body()?.also {
                    successHandler(it)
                }
            } else {
                try {
                    // If the error body cannot be parsed, or lacks header.error.message, the catch
                    // supplies the generic network error text.
                    val obj = JSONObject(it.errorBody()!!.string())
                    val header = obj.getJSONObject("header")
                    val error = header.getJSONObject("error")
                    val msg = error.getString("message")
                    errorHandler(msg)
                } catch (e: Exception) {
                    errorHandler(repository.context.getString(R.string.text_error_network))
                }

            }
        }
    }

    override fun onFailure(call: Call<User>, t: Throwable?) {
        // When t or its message is null, toString() here yields the text "null".
        repository.checkTokenExpire(t?.message.toString()) {
            failureHandler(t)
        }
    }

}
