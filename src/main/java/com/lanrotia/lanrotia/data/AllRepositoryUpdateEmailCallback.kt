/*
 * Turns the reply to an email update request into one of three outcomes: a fixed success text on
 * HTTP 200, the server's error message or a localized network error otherwise, or failureHandler
 * when the call itself fails. The last path first goes through AllRepository.checkTokenExpire.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.R
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AllRepositoryUpdateEmailCallback(private val successHandler: (String) -> Unit,
                                                private val errorHandler: (String) -> Unit,
                                                private val repository: AllRepository,
                                                private val failureHandler: (Throwable?) -> Unit) :
        Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        response?.run {
            // Only exactly 200 counts as success, so a 201 or 204 goes through error parsing
            // instead.
            if (code() == 200) {
                successHandler("Onaylama işlemi başarılı")
            } else {
                try {
                    // A null errorBody, non-JSON text or a missing header, error or message key
                    // all throw, and the catch below reports the network error string.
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
        repository.checkTokenExpire(t?.message.toString()) { failureHandler(t) }
    }
}
