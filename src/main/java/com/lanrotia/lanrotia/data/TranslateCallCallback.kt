/*
 * Routes a translation call's Retrofit result to handlers: a successful response with a non-null
 * body goes to successHandler, and an empty body or a non-2xx status goes to errorHandler. A
 * failure goes through checkTokenExpire, which gets failureHandler as its trailing lambda.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.translate.TranslateResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TranslateCallCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (myResponse: TranslateResponse) -> Unit,
    private val repository: AllRepository2,
    private val failureHandler: (t: Throwable) -> Unit
) : Callback<TranslateResponse> {

    override fun onResponse(
        call: Call<TranslateResponse>,
        response: Response<TranslateResponse>
    ) {
        if (response.isSuccessful) {
            response.body()?.also {
                successHandler(it)
            } ?: errorHandler()
        } else {
            errorHandler()
        }
    }

    override fun onFailure(call: Call<TranslateResponse>, t: Throwable) {
        // A throwable without a message passes the text "null".
        this.repository.checkTokenExpire(t.message.toString()) {
            failureHandler(t)
        }
    }
}
