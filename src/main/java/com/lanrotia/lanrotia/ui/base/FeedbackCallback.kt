/*
 * Sends no result anywhere. A successful reply simply returns, and a failure only passes the
 * throwable's message to AllRepository2.checkTokenExpire with an empty block.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.data.AllRepository2
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedbackCallback(private val repository: AllRepository2): Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if(response!=null) {
            if (response.isSuccessful) {
                response.body()?.run {
                    return
                }
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable?) {
        // An absent throwable or message reaches checkTokenExpire as the text "null".
        repository.checkTokenExpire(t?.message.toString()) {
        }
    }
}
