/*
 * Turns the reply to a join-random-call request into values on the shared view model, with the
 * same 400/200 split as IsWomanInRandomCallCallback. A 400 posts the server's error text, or the
 * validation fallback text, to womanJoinErrorResponse. A 200 posts the WomanRandomCall body to
 * womanJoinRandomCall. A transport failure posts the network-error text to the same error value
 * through the block given to checkTokenExpire.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.WomanRandomCall
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WomanJoinRandomCallCallback(
    private val repository: AllRepository,
    private val model: SharedViewModel,
) :
    Callback<WomanRandomCall> {
    override fun onResponse(call: Call<WomanRandomCall>, response: Response<WomanRandomCall>) {
        val responseCode = response?.code()
        // Any status other than 400 or 200 falls through and posts nothing.
        if (responseCode != null && responseCode == 400) {
            try {
                // The server puts the error text under header.error.message
                val errorBody = response.errorBody()!!.string()
                val jsonObject = JSONObject(errorBody)
                    .getJSONObject("header")
                    .getJSONObject("error")
                model.womanJoinErrorResponse.postValue(
                    jsonObject.getString("message")
                )
            } catch (e: Exception) {
                model.womanJoinErrorResponse.postValue(repository.context.getString(R.string.text_error_buy_validation))
            }
            return
        }else if (responseCode != null && responseCode == 200) {
            // A 200 with a null body posts nothing.
            response.body()?.let {
                model.womanJoinRandomCall.postValue(it)
            }
            return
        }
    }

    override fun onFailure(call: Call<WomanRandomCall>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) {
            model.womanJoinErrorResponse.postValue(model.context.getString(R.string.text_error_network))
        }
    }

}
