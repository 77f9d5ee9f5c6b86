/*
 * Passes a SearchAutoResponse to successHandler only when the status is 2xx and the body is
 * non-null. An error status or an empty body calls errorHandler instead. Transport failures go to
 * repository.checkTokenExpire, together with the failure message and a SearchAutoCompleteFailure
 * holding the throwable.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.SearchAutoResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchAutoCompleteCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (SearchAutoResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable?) -> Unit
) : Callback<SearchAutoResponse> {
    override fun onResponse(
        call: Call<SearchAutoResponse>?,
        response: Response<SearchAutoResponse?>?
    ) {
        // With a null response, neither handler runs.
        response?.let {
            if (it.isSuccessful) {
                it.body()?.let { searchAutoResponse ->
                    successHandler(searchAutoResponse)
                }?: run { errorHandler() }
            } else {
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<SearchAutoResponse>?, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString(), SearchAutoCompleteFailure(failureHandler, t))
    }
}
