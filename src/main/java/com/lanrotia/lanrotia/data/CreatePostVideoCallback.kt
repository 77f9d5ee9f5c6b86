/*
 * Dispatches a Retrofit ResponseBody result to the supplied handlers. A 2xx reply with a body
 * calls successHandler, and every other reply calls errorHandler. A failed call is first passed to
 * repository.checkTokenExpire.
 */
package com.lanrotia.lanrotia.data

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreatePostVideoCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (res: ResponseBody) -> Unit,
    private val repository: AllRepository2,
    private val failureHandler: (t: Throwable?) -> Unit
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        // A null response skips both branches, so no handler fires.
        if (response != null) {
            if (response.isSuccessful) {
                val res = response.body()
                if (res != null) {
                    successHandler(res)
                } else {
                    errorHandler()
                }
            } else {
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        // The lambda given to checkTokenExpire is the only path from here to failureHandler.
        repository.checkTokenExpire(t?.message.toString()){
            failureHandler(t)
        }

    }
}
