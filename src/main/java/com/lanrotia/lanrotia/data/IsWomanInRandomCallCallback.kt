/*
 * Handles the reply to a request returning a WomanInCall. A 200 body goes to successHandler, and a
 * 400 error goes to errorHandler as a message string. A transport failure passes its message to
 * repository.checkTokenExpire, which is given failureHandler as a lambda. Statuses other than 200
 * and 400 reach no handler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.WomanInCall
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IsWomanInRandomCallCallback(
    private val errorHandler: (String) -> Unit,
    private val repository: AllRepository,
    private val successHandler: (WomanInCall) -> Unit,
    private val failureHandler: (Throwable?) -> Unit
) : Callback<WomanInCall> {

    override fun onResponse(call: Call<WomanInCall>, response: Response<WomanInCall>?) {
        val code = response?.code()
        when (code) {
            400 -> {
                try {
                    // Reads the message at header.error.message in the error body. A null body,
                    // bad JSON or a missing key throws here, and the catch then sends the generic
                    // validation string instead.
                    val obj = JSONObject(response?.errorBody()!!.string())
                    val header = obj.getJSONObject("header")
                    val error = header.getJSONObject("error")
                    val msg = error.getString("message")
                    errorHandler(msg)
                } catch (e: Exception) {
                    errorHandler(repository.context.getString(R.string.text_error_buy_validation))
                }
            }
            200 -> {
                response?.body()?.let { successHandler(it) }
            }
        }

    }

    override fun onFailure(call: Call<WomanInCall>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) {
            failureHandler(t)
        }
    }

}
