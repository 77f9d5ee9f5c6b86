/*
 * Handles the reply to the "new" discovery search. A SearchResponse body is passed to
 * successHandler, and a failed status or a null body goes to errorHandler. Transport failures go
 * to the repository wrapped in DiscoveryNewFailure.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.SearchResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DiscoveryNewCallback(
    val errorHandler: () -> Unit,
    private val successHandler: (SearchResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable) -> Unit
) : Callback<SearchResponse> {
    override fun onResponse(call: Call<SearchResponse>, response: Response<SearchResponse>) {
        if (!response.isSuccessful) {
            errorHandler()
        } else {
            response.body()?.let {
                successHandler(it)
            }?:kotlin.run {
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<SearchResponse>, t: Throwable) {
        // A missing exception message is passed as the literal "null".
        repository.checkTokenExpire(t.message.toString(), DiscoveryNewFailure(failureHandler, t))
    }
}
