/*
 * Publishes a successful FeedbacksControlResponse to the view model's feedbacksControlResponse
 * LiveData. Replies that fail or carry no body publish nothing, and transport failures only pass
 * their message to checkTokenExpire with an empty block.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.data.AllRepository2
import com.lanrotia.lanrotia.data.response.FeedbacksControlResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedbacksControlCallback(private val repository: AllRepository2,private val viewModel: SharedViewModel): Callback<FeedbacksControlResponse> {
    override fun onResponse(call: Call<FeedbacksControlResponse>, response: Response<FeedbacksControlResponse>) {
        if(response!=null) {
            if (response.isSuccessful) {
                response.body()?.run {
                    // postValue delivers the body to observers on the main thread, whatever thread
                    // this callback runs on.
                    viewModel.feedbacksControlResponse.postValue(this)
                    return
                }
            }
        }
    }

    override fun onFailure(call: Call<FeedbacksControlResponse>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) {
        }
    }
}
