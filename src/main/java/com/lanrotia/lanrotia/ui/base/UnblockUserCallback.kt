/*
 * Handles an unblock reply. A successful reply with a body clears the forced loading flag, posts
 * the localized unblocked text through errorResponse and returns early. An unsuccessful reply or a
 * null body only clears the flag at the end.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnblockUserCallback(
    private val repository: AllRepository,
    private val model: SharedViewModel,
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response != null) {
            if (response.isSuccessful) {
                response.body()?.let {
                    model.loadingStateUtil.loadingStateForce.postValue(false)
                    model.errorResponse.postValue(model.context.getString(R.string.text_unblocked))
                    return
                }
            }
            model.loadingStateUtil.loadingStateForce.postValue(false)
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable?) {
        // A transport failure clears the flag only through the block given to checkTokenExpire.
        repository.checkTokenExpire(t?.message.toString()) {
            model.loadingStateUtil.loadingStateForce.postValue(false)
        }
    }
}
