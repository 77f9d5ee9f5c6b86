/*
 * Turns the reply to a WomanInCall request into values on the shared view model. A 400 posts the
 * server's error text to womanStateErrorResponse. A 200 posts the body to isWomanInRandomCall_2. A
 * transport failure goes to the repository's token-expiry check, together with the caller's
 * onFailure block.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.WomanInCall
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IsWomanInRandomCallCallback(
    private val repository: AllRepository,
    private val model: SharedViewModel,
    private val onFailure: () -> Unit,
) :
    Callback<WomanInCall> {
    override fun onResponse(call: Call<WomanInCall>, response: Response<WomanInCall>) {
        val responseCode = response?.code()
        // Only 400 and 200 are handled; any other status code returns with nothing posted.
        if (responseCode != null && responseCode == 400) {
            try {
                // The server puts the error text under header.error.message
                val errorBody = response.errorBody()!!.string()
                val jsonObject = JSONObject(errorBody)
                    .getJSONObject("header")
                    .getJSONObject("error")
                model.womanStateErrorResponse.postValue(
                    jsonObject.getString("message")
                )
            } catch (e: Exception) {
                // Reached when the error body is missing or any of the JSON keys is absent, so a
                // 400 always posts some text.
                model.womanStateErrorResponse.postValue(repository.context.getString(R.string.text_error_buy_validation))
            }
            return
        } else if (responseCode != null && responseCode == 200) {
            response.body()?.let {
                model.isWomanInRandomCall_2.postValue(it)
            }
            return
        }
    }

    override fun onFailure(call: Call<WomanInCall>, t: Throwable?) {
        // A null throwable or a null message reaches checkTokenExpire as the text "null", because
        // toString is called on a nullable value.
        repository.checkTokenExpire(t?.message.toString()) {
            onFailure()
        }
    }

}
