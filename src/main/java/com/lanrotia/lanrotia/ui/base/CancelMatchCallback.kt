/*
 * Forwards the inner body of a successful game-cancel reply to onCancel as a string. Unsuccessful
 * replies do nothing, and transport failures only print the error message.
 */
package com.lanrotia.lanrotia.ui.base

import android.util.Log
import com.lanrotia.lanrotia.data.response.v2.GameCancelResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CancelMatchCallback( private val onCancel: (String) -> Unit) : Callback<GameCancelResponse> {
    override fun onResponse(call: Call<GameCancelResponse>, response: Response<GameCancelResponse>) {
        if (response.isSuccessful){
            Log.e("TAG", "onResponse cancelMatch: "+response.body()?.body.toString()+" " )
            // If the reply has no body, calling toString on null hands onCancel the text "null".
            onCancel(response.body()?.body.toString())
        }
    }

    override fun onFailure(call: Call<GameCancelResponse>, t: Throwable) {
        println("İstek başarısız: ${t.message}")

    }
}
