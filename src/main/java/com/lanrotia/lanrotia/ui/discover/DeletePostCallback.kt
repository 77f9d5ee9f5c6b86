/*
 * Handles the reply to a post-deletion request for DiscoverViewModel. A successful reply with a
 * body only clears the forced loading flag. An unsuccessful or empty reply, or a transport
 * failure, clears the flag and posts the network error text.
 */
package com.lanrotia.lanrotia.ui.discover

import android.os.Handler
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository2
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DeletePostCallback(
    private val repository: AllRepository2,
    private val viewModel: DiscoverViewModel
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody?>?) {
        if (response == null) return
        if (response.isSuccessful) {
            response.body()?.let {
                // The body itself is never read. The flag is cleared 10 ms later through a Handler
                // on the looper of the thread running this callback.
                Handler().postDelayed({
                    viewModel.loadingStateUtil.loadingStateForce.postValue(false)
                }, 10)
                return
            }
        }
        viewModel.loadingStateUtil.loadingStateForce.postValue(false)
        viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) {
            viewModel.loadingStateUtil.loadingStateForce.postValue(false)
            viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
        }
    }
}
