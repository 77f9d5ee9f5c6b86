/*
 * Hands a Retrofit cash-outs result to the caller. A successful response with a body reaches
 * successHandler, and a non-2xx status or a missing body reaches errorHandler. On a transport
 * failure, the error message goes to the repository's token check, with failureHandler(t) supplied
 * as the action.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.CashOutsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CashOutsCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (CashOutsResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable?) -> Unit
) :
    Callback<CashOutsResponse> {
    override fun onResponse(
        call: Call<CashOutsResponse>?,
        response: Response<CashOutsResponse>?
    ) {
        if (response != null) {
            // isSuccessful covers any 2xx code. A 2xx with no body, such as a 204, falls through
            // to errorHandler below.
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

    override fun onFailure(call: Call<CashOutsResponse>?, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) { failureHandler(t) }
    }
}
