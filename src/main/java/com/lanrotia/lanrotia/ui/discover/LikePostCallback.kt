/*
 * Handles the reply to a like request. A successful reply with a body clears the forced loading
 * state 10 ms later through LikePostDelayed. A failed or bodiless reply clears it at once and
 * posts the network error text. Transport failures go to the repository's token check with the
 * error message and a LikePostFailure.
 */
package com.lanrotia.lanrotia.ui.discover

import android.os.Handler
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository2
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class LikePostCallback(
    private val repository: AllRepository2, private val viewModel: DiscoverViewModel,
    viewModel1: DiscoverViewModel, viewModel2: DiscoverViewModel
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
        response?.apply {
            if (isSuccessful) {
                body()?.also {
                    // hide the loading shortly after the like succeeded
                    Handler().postDelayed(LikePostDelayed(viewModel), 10L)
                    // Returning here keeps a good reply from also reaching the error path below.
                    return
                }
            }
            viewModel.loadingStateUtil.loadingStateForce.postValue(false)
            viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString(), LikePostFailure(t, viewModel))
    }
}
