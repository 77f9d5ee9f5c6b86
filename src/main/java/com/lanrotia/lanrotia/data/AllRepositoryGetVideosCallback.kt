/*
 * Adapts a Retrofit callback for an ImagesResponse request into three handlers: a non-null body
 * goes to successHandler, an unsuccessful status or empty body goes to errorHandler, and a
 * transport failure goes to repository.checkTokenExpire with a wrapper that can later pass the
 * throwable to failureHandler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.ImagesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AllRepositoryGetVideosCallback (
    val errorHandler: () -> Unit,
    val successHandler: (ImagesResponse) -> Unit,
    val repository: AllRepository,
    val failureHandler: (Throwable) -> Unit
) : Callback<ImagesResponse> {
    override fun onResponse(
        call: Call<ImagesResponse>,
        myResponse: Response<ImagesResponse>?
    ) {
        // A null response returns here, so none of the handlers runs.
        if (myResponse == null){
            return
        }
        if (myResponse.isSuccessful) {
            val response = myResponse.body()
            if (response != null) {
                successHandler(response)
            } else {
                errorHandler()
            }
        } else {
            errorHandler()
        }
    }

    override fun onFailure(call: Call<ImagesResponse>, t: Throwable) {
        repository.checkTokenExpire(
            t.message.toString(),
            AllRepositoryGetVideosOnFailure(
                failureHandler = failureHandler,
                t,
            )
        )
    }
}
