/*
 * Handles the reply to an email verification request. Code 200 yields a fixed success text. Any
 * other code yields the header.error.message text from the error body, or a localized network
 * error when that cannot be read. Transport failures are passed to AllRepository.checkTokenExpire,
 * together with a lambda that forwards the throwable to failureHandler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.R
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AllRepositoryUpdateEmailVerificationCallback(private val successHandler: (String) -> Unit,
                                                            private val errorHandler: (String) -> Unit,
                                                            private val repository: AllRepository,
                                                            private val failureHandler: (Throwable?) -> Unit) :
        Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        // When Retrofit hands over a null response, none of the handlers is called.
        response?.run {
            if (code() == 200) {
                successHandler("Onaylama işlemi başarılı")
            } else {
                try {
                    val errorBody = response.errorBody()!!.string()
                    errorHandler(JSONObject(errorBody).getJSONObject("header").getJSONObject("error")
                            .getString("message"))
                } catch (e: Exception) {
                    errorHandler(repository.context.getString(R.string.text_error_network))
                }
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        // t?.message.toString() gives the text "null" when t or its message is null.
        repository.checkTokenExpire(t?.message.toString()) { failureHandler(t) }
    }
}
