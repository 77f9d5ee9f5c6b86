/*
 * Callback for registering a device token. Any response is ignored, and a failure passes its
 * message to checkTokenExpire with an empty action, or the text "null" when there is no message.
 */
package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.DeviceTokenResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RegisterTokenCallback(private val repository: AllRepository) : Callback<DeviceTokenResponse> {
    override fun onResponse(call: Call<DeviceTokenResponse>, response: Response<DeviceTokenResponse?>?) {
    }

    override fun onFailure(call: Call<DeviceTokenResponse>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) {}
    }
}
