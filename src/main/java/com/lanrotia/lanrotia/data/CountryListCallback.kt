/*
 * Delivers a parsed CountryListResponse to successHandler when the request succeeds with a body. A
 * successful response without a body and any non-2xx status both call the argument-less
 * errorHandler. Transport failures are passed to the repository's token-expiry check, wrapped in a
 * CountryListOnFailure.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.CountryListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CountryListCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (CountryListResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable) -> Unit
) : Callback<CountryListResponse> {

    override fun onResponse(
        call: Call<CountryListResponse>,
        response: Response<CountryListResponse>
    ) {
        response?.let {
            if (response.isSuccessful) {
                response.body()?.let {
                    successHandler.invoke(it)
                } ?: errorHandler.invoke()
            } else {

                errorHandler.invoke()
            }
        }
    }

    override fun onFailure(call: Call<CountryListResponse>, t: Throwable) {
        repository.checkTokenExpire(t.message.toString(), CountryListOnFailure(failureHandler,t))
    }


}
