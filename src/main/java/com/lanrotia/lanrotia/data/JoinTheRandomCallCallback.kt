/*
 * Handles the reply to joining a random call. A 200 body goes to successHandler as a RandomCall,
 * and a 400 goes to errorHandler. A transport failure is passed with its message to
 * repository.checkTokenExpire, which is handed failureHandler as a lambda. Any other status code
 * reaches no handler at all.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.RandomCall
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JoinTheRandomCallCallback(
    private val errorHandler: (String) -> Unit,
    private val repository: AllRepository,
    private val successHandler: (RandomCall) -> Unit,
    private val failureHandler: (Throwable?) -> Unit
) : Callback<RandomCall> {

    override fun onResponse(call: Call<RandomCall>, response: Response<RandomCall>?) {
        val code = response?.code()
        when (code) {
            400 -> {
                try {
                    val obj = JSONObject(response?.errorBody()!!.string())
                    val header = obj.getJSONObject("header")
                    val error = header.getJSONObject("error")
                    // Unlike the other callbacks here, this one reads header.error.errorCode
                    // rather than the message text. errorHandler therefore receives a code string.
                    val msg = error.getString("errorCode")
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

    override fun onFailure(call: Call<RandomCall>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) {
            failureHandler(t)
        }
    }

}
