/*
 * Handles the reply to an unlike request without reading the body's content. A non-null body only
 * schedules UnLikePostRunnable to clear loadingStateForce 10 ms later. A failed status or a null
 * body clears the flag at once and posts the network error text. Transport failures go to
 * repository.checkTokenExpire with an UnLikePostErrorAction doing the same reset.
 */
package com.lanrotia.lanrotia.ui.discover

import android.os.Handler
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository2
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnLikePostCallback(private val repository: AllRepository2, private val viewModel: DiscoverViewModel) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
        if (response != null) {
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    // Handler() uses the calling thread's Looper, so the runnable runs on that
                    // thread after 10 ms.
                    Handler().postDelayed(
                        UnLikePostRunnable(viewModel),
                        10
                    )
                } else {
                    viewModel.loadingStateUtil.loadingStateForce.postValue(false)
                    viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
                }
            } else {
                viewModel.loadingStateUtil.loadingStateForce.postValue(false)
                viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable?) {
        repository.checkTokenExpire(
            t?.message.toString(),
            UnLikePostErrorAction(
                t,
                viewModel
            )
        )
    }
}
