/*
 * Maps the reply to a language update request onto handlers taking no text. A 2xx reply with a
 * body goes to successHandler, and any other reply goes to errorHandler. Call failures go through
 * AllRepository.checkTokenExpire.
 */
package com.lanrotia.lanrotia.data

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AllRepositoryUpdateLangCallback(
        private val errorHandler: () -> Unit,
        private val successHandler: (ResponseBody) -> Unit,
        private val repository: AllRepository,
        private val failureHandler: (Throwable?) -> Unit) :
        Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        response?.run {
            if (response.isSuccessful) {
                val body = response.body()
                // A 2xx reply with no body, such as a 204, is treated as an error rather than a
                // success.
                if (body != null) successHandler(body) else errorHandler()
            } else {
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) { failureHandler(t) }
    }
}
