/*
 * Splits a packages request result across caller lambdas. successHandler gets a successful
 * response with a body, errorHandler gets a non-successful status or a missing body, and
 * failureHandler is reached through repository.checkTokenExpire when the call itself fails.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.PackagesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetPackagesCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (PackagesResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (t: Throwable?) -> Unit,
): Callback<PackagesResponse?> {
    override fun onResponse(
        call: Call<PackagesResponse?>?,
        response: Response<PackagesResponse?>?
    ) {
        if (response == null) return
        if (response.isSuccessful) {
            // The type argument is PackagesResponse?, so body() can be null even on success, and
            // the elvis operator sends that case to errorHandler.
            response.body()?.let{
                successHandler(it)
            } ?: errorHandler()
        } else {
            errorHandler()
        }
    }

    override fun onFailure(
        call: Call<PackagesResponse?>?,
        t: Throwable?
    ) {
        repository.checkTokenExpire(t?.message.toString()){
            failureHandler(t)
        }
    }
}
