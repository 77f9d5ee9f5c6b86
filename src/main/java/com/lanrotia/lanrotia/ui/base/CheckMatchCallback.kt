/*
 * Reports the backgammon flag of a successful game-check reply through onUserCanMatch, passing
 * null when the body or its inner body is missing. Other statuses and transport failures never
 * call it.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.data.response.v2.GameCheckResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckMatchCallback(private val onUserCanMatch: (Boolean?) -> Unit) : Callback<GameCheckResponse> {
    override fun onResponse(call: Call<GameCheckResponse>, response: Response<GameCheckResponse>) {
        if (response.isSuccessful){
            onUserCanMatch(response.body()?.body?.backgammon)
        }
    }

    override fun onFailure(call: Call<GameCheckResponse>, t: Throwable) {
        println("İstek başarısız: ${t.message}")

    }
}
