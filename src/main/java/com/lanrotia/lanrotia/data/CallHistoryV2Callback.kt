/*
 * Turns a Retrofit result for the call history into a CallsV2Response for successHandler, or into
 * an errorHandler call when the status is not 2xx or the body is missing. Transport failures go to
 * the repository's token check.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.CallsV2Response
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallHistoryV2Callback(
    private val errorHandler: () -> Unit,
    private val successHandler: (CallsV2Response) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable?) -> Unit
) :
    Callback<CallsV2Response> {
    override fun onResponse(
        call: Call<CallsV2Response>?,
        response: Response<CallsV2Response>?
    ) {
        if (response != null) {
            if (response.isSuccessful) {
                val response1 = response.body()
                if (response1 != null) {
                    successHandler(response1)
                } else {
                    errorHandler()
                }

            } else {
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<CallsV2Response>?, t: Throwable?) {
        // t?.message.toString() gives the text "null" when t or its message is null, so
        // checkTokenExpire always receives a non-null string. The lambda calling failureHandler(t)
        // runs only if that check invokes it.
        repository.checkTokenExpire(t?.message.toString()) { failureHandler(t) }
    }
}
