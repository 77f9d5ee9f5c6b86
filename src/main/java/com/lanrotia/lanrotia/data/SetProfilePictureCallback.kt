/*
 * Delivers the result of a Retrofit call typed StatusResponse to caller lambdas. A non-null body
 * from a 2xx response goes to successHandler, and errorHandler covers other codes and empty
 * bodies. Failures pass through repository.checkTokenExpire.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.StatusResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SetProfilePictureCallback (
    private val errorHandler: () -> Unit,
    private val successHandler: (StatusResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable?) -> Unit,
) : Callback<StatusResponse> {

    override fun onResponse(call: Call<StatusResponse>, response: Response<StatusResponse>?) {
        if (response != null) {
            if (response.isSuccessful) {
                // let yields Unit once successHandler has run, so the elvis branch fires only when
                // the body is null.
                response.body()?.let { successHandler(it) } ?: errorHandler()
            } else {
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<StatusResponse>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) { failureHandler(t) }
    }
}
