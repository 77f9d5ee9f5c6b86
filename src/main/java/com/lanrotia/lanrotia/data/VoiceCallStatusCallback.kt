/*
 * Handles the voice call status request. A 2xx response with a body reaches successHandler, and a
 * 2xx without a body or any other status calls errorHandler. A null response calls nothing. A
 * transport failure goes to repository.checkTokenExpire with a wrapper that calls failureHandler.
 */
package com.lanrotia.lanrotia.data

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoiceCallStatusCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (body: ResponseBody) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (t: Throwable?) -> Unit
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
        response?.let {
            if(it.isSuccessful) {
                it.body()?.also {
                    successHandler(it)
                } ?: errorHandler()
            } else {
                errorHandler()
            }
        }
    }
    override fun onFailure(call: Call<ResponseBody>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString(), VoiceCallStatusFailureHandler(failureHandler, t))
    }
}
