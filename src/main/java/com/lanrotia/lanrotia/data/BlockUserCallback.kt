/*
 * Reports the result of blocking a user: successHandler gets the body of a 2xx reply, errorHandler
 * runs for a non-2xx reply or a missing body, and transport failures pass through
 * repository.checkTokenExpire before reaching failureHandler.
 */
package com.lanrotia.lanrotia.data

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class BlockUserCallback (
    private val errorHandler: () -> Unit,
    private val successHandler: (ResponseBody) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable?) -> Unit
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody?>?, response: Response<ResponseBody?>?) {
        // With a null response neither handler is called.
        response?.let { responseResult ->
            if (responseResult.isSuccessful) {
                responseResult.body()?.let { wrapper ->
                    successHandler(wrapper)
                } ?: errorHandler()
            } else {
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody?>?, t: Throwable?) {
        repository.checkTokenExpire(
            t?.message.toString(),
            BlockUserFailureLambda(failureHandler, t)
        )
    }
}
