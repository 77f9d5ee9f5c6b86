/*
 * Routes a StatusResponse reply to successHandler only when the reply is 2xx and has a parsed
 * body. Every other reply calls the argument-free errorHandler. Call failures go through
 * AllRepository.checkTokenExpire.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.StatusResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AllRepositoryUpdateStatusCallback(
        private val errorHandler: () -> Unit,
        private val successHandler: (StatusResponse) -> Unit,
        private val repository: AllRepository,
        private val failureHandler: (Throwable?) -> Unit) :
        Callback<StatusResponse> {

    override fun onResponse(call: Call<StatusResponse>?, response: Response<StatusResponse>?) {
        response?.run {
            if (response.isSuccessful) {
                val body = response.body()
                // The body is null for a 2xx reply with no content or one the converter yields
                // nothing for, and that case counts as an error.
                if (body != null) successHandler(body) else errorHandler()
            } else {
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<StatusResponse>?, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) { failureHandler(t) }
    }
}
