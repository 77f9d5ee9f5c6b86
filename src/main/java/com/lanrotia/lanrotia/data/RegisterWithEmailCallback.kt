/*
 * Retrofit callback for email registration that gives the created User to the success handler on
 * HTTP 200 and otherwise pulls a readable message out of the server's JSON error body, falling
 * back to a localized network-error string.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.User
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterWithEmailCallback (
  private val errorHandler: (message: String) -> Unit,
  private val repository: AllRepository,
  private val successHandler: (user: User) -> Unit,
  private val failureHandler: (err: Throwable?) -> Unit
) : Callback<User> {

  override fun onResponse(call: Call<User>?, response: Response<User>?) {
    response?.run {
      // Only exactly 200 counts as success, so a 201 goes to the error branch; a 200 with no body
      // calls no handler.
      if (response.code() == 200) {
        val user = response.body()
        user?.run {
          successHandler.invoke(user)
        }
      } else {
        try {
          // Expects {"header":{"error":{"message":...}}}; a null error body, malformed JSON or a
          // missing key throws and lands in the catch.
          val jsonObj = JSONObject(response.errorBody()!!.string())
          val header = jsonObj.getJSONObject("header")
          val error = header.getJSONObject("error")
          val message = error.getString("message")
          errorHandler.invoke(message)
        } catch (err: Exception) {
          errorHandler.invoke(repository.context.getString(R.string.text_error_network))
        }
      }
    }
  }

  override fun onFailure(call: Call<User>?, t: Throwable?) {
    repository.checkTokenExpire(t?.message.toString()) {
      failureHandler.invoke(t)
    }
  }
}
