/*
 * Passes a SearchResponse to successHandler when the status is 2xx and a body is present. A
 * non-2xx status or a null body calls errorHandler. Transport failures go to
 * repository.checkTokenExpire with the message text and a SearchCompleteFailure that holds the
 * throwable.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.SearchResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchCompleteCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (SearchResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable?) -> Unit
) : Callback<SearchResponse> {
    override fun onResponse(
        call: Call<SearchResponse>?,
        response: Response<SearchResponse?>?
    ) {
        // A null response triggers no handler.
        response?.let {
            if (it.isSuccessful) {
                it.body()?.let { searchResponse ->
                    successHandler(searchResponse)
                }?: run { errorHandler() }
            } else {
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<SearchResponse>?, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString(), SearchCompleteFailure(failureHandler, t))
    }
}
