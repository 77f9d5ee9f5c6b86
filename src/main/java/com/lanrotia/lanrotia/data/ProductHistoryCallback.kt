/*
 * Retrofit callback for a product history request that delivers a parsed ProductHistoryResponse to
 * the success handler and signals any non-2xx status or empty body through the argument-less error
 * handler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.ProductHistoryResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductHistoryCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (ProductHistoryResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable?) -> Unit
) : Callback<ProductHistoryResponse> {

    override fun onResponse(call: Call<ProductHistoryResponse>?, response: Response<ProductHistoryResponse>?) {
        response?.run {
            if (isSuccessful) {
                // body() holds the converted payload; a null here means the 2xx reply had no
                // content, and the elvis branch sends that case to the error handler.
                response.body()?.apply {
                    successHandler.invoke(this)
                } ?: errorHandler.invoke()
            } else {
                errorHandler.invoke()
            }
        }
    }

    override fun onFailure(call: Call<ProductHistoryResponse>?, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) {
            failureHandler.invoke(t)
        }
    }
}
