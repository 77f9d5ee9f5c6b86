/*
 * Sends the app version and ignores the outcome. A successful body is read and dropped, and a
 * failure only passes its message to checkTokenExpire with an empty action.
 */
package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.data.AllRepository
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PostAppVersionCallback(private val repository: AllRepository) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody?>?) {
        response?.takeIf { it.isSuccessful }?.body()?.let { }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) {}
    }
}
