/*
 * Handles a send-gift reply. A 200 hands the localized gift-sent text to onResult. Any other code
 * posts to errorResponse either the server's error message or, if that body can't be parsed, a
 * generic network-error text. The forced loading flag is cleared only on the error and failure
 * paths; the 200 path does not touch it.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.Gifts
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SendGiftCallback(
    private val repository: AllRepository,
    private val onResult: (String) -> Unit,
    private val model: SharedViewModel,
) : Callback<Gifts> {
    override fun onResponse(call: Call<Gifts>, response: Response<Gifts>) {
        response?.let {
            if (response.code() == 200) {
                onResult(repository.context.getString(R.string.text_gift_sent))
            } else {
                try {
                    // The server puts the error text under header.error.message
                    val errorBody = response.errorBody()!!.string()
                    val jsonObject = JSONObject(errorBody)
                        .getJSONObject("header")
                        .getJSONObject("error")
                    model.errorResponse.postValue(
                        jsonObject.getString("message")
                    )
                    // Cleared in both try and catch, so the forced loading state ends however the
                    // error body turns out.
                    model.loadingStateUtil.loadingStateForce.postValue(false)
                } catch (e: Exception) {
                    model.errorResponse.postValue(repository.context.getString(R.string.text_error_network))
                    model.loadingStateUtil.loadingStateForce.postValue(false)
                }
                return
            }
        }
    }

    override fun onFailure(call: Call<Gifts>, t: Throwable?) {
        // The block handed to checkTokenExpire posts the same network-error text and resets the
        // flag, as a failed parse does.
        repository.checkTokenExpire(t?.message.toString()) {
            model.errorResponse.postValue(model.context.getString(R.string.text_error_network))
            model.loadingStateUtil.loadingStateForce.postValue(false)
        }
    }
}
