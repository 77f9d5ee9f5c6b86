/*
 * Reacts to the server's reply to a raw-body request: a successful reply with a body sends a
 * OneSignal tag. Any other reply posts a localized network-error string to the view model's
 * errorResponse.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.onesignal.OneSignal
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddFavoriteCallback(private val repository: AllRepository,private val viewModel: SharedViewModel,val context: SharedViewModel): Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if(response!=null) {
            if (response.isSuccessful) {
                // Because run is inline, this return exits onResponse itself, so the error post
                // below is skipped only when a body is present.
                response.body()?.run {
                    // The tag value is whole epoch seconds as text; for example, 12,345,678 ms
                    // becomes "12345".
                    OneSignal.sendTag("last_like_sent_time", TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString())
                    return
                }
            }
            viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) {
            viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
        }
    }
}
