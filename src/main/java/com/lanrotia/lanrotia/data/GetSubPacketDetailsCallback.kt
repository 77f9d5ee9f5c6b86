/*
 * Adapts Retrofit's callback for SubsPacketDetailsResponse into the caller's handlers; the
 * repository is used only on transport failure, where checkTokenExpire sits between the error and
 * failureHandler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.SubsPacketDetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetSubPacketDetailsCallback(
    private val errorHandler: () -> Unit,
    private val successHandler: (response: SubsPacketDetailsResponse) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (t: Throwable?) -> Unit
) : Callback<SubsPacketDetailsResponse> {
    override fun onResponse(
        call: Call<SubsPacketDetailsResponse>?,
        response: Response<SubsPacketDetailsResponse>?
    ) {
        if (response != null) {
            if (response.isSuccessful) {
                val body = response.body()
                // A 2xx reply can still carry no body, for example a 204, so a null body is
                // reported through errorHandler rather than successHandler.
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

    override fun onFailure(call: Call<SubsPacketDetailsResponse>?, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) {
            failureHandler(t)
        }
    }
}
