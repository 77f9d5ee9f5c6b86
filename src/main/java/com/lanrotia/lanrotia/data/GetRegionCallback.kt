/*
 * Routes the outcome of a Retrofit RegionResponse call to handlers supplied by the caller:
 * successHandler gets a non-null body from a 2xx reply, errorHandler covers 2xx replies without a
 * body and all non-2xx replies, and transport failures pass through repository.checkTokenExpire
 * before failureHandler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.RegionResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetRegionCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (response: RegionResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (t: Throwable?) -> Unit
) : Callback<RegionResponse> {
    override fun onResponse(
        call: Call<RegionResponse>?,
        response: Response<RegionResponse>?
    ) {
        if (response != null) {
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    successHandler(body)
                } else {
                    errorHandler()
                }
            } else {
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<RegionResponse>?, t: Throwable?) {
        // A null t or a null message becomes the text "null" here; failureHandler runs only if
        // checkTokenExpire invokes this lambda.
        repository.checkTokenExpire(t?.message.toString()) {
            failureHandler(t)
        }
    }
}
