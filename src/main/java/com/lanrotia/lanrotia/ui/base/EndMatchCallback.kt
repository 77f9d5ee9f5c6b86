/*
 * Ignores every reply to the end-match request; only a transport failure has an effect, which is
 * to print its message to standard output.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.data.response.v2.EndMatchResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EndMatchCallback( ) : Callback<EndMatchResponse> {
    override fun onResponse(call: Call<EndMatchResponse>, response: Response<EndMatchResponse>) {

    }

    override fun onFailure(call: Call<EndMatchResponse>, t: Throwable) {
        println("İstek başarısız: ${t.message}")

    }
}
