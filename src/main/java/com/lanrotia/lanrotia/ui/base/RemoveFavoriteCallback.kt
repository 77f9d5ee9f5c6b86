/*
 * Callback for a ResponseBody request whose reply changes no state. A successful response returns
 * at once. A failure's message goes to checkTokenExpire with an empty block, and a null message
 * arrives as "null".
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.data.AllRepository
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoveFavoriteCallback(private val repository: AllRepository) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response != null && response.isSuccessful) {
            response.body()?.let {
            }
            return
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) {

        }
    }
}
