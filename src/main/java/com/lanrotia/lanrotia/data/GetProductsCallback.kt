/*
 * Maps a products request's outcome onto three caller lambdas. A successful response with a body
 * goes to successHandler and other responses go to errorHandler. Failures go to
 * repository.checkTokenExpire with a lambda that calls failureHandler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.ProductsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetProductsCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (ProductsResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (t: Throwable?) -> Unit,
): Callback<ProductsResponse?> {
    override fun onResponse(
        call: Call<ProductsResponse?>?,
        response: Response<ProductsResponse?>?
    ) {
        // A null response ends here without calling errorHandler or successHandler.
        if (response == null) return
        if (response.isSuccessful) {
            response.body()?.let{
                successHandler(it)
            } ?: errorHandler()
        } else {
            errorHandler()
        }
    }

    override fun onFailure(
        call: Call<ProductsResponse?>?,
        t: Throwable?
    ) {
        repository.checkTokenExpire(t?.message.toString()){
            failureHandler(t)
        }
    }
}
