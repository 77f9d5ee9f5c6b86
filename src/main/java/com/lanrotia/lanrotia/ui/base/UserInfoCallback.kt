/*
 * Passes the User from a successful reply with a non-null body to onResult. Unsuccessful replies
 * and null bodies are dropped, and failures go to checkTokenExpire with an empty block.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserInfoCallback(private val repository: AllRepository, private val onResult: (User) -> Unit) : Callback<User> {
    override fun onResponse(call: Call<User>, response: Response<User>) {
        if (response.isSuccessful) {
            response.body()?.let {
                onResult(it)
            }
        }
    }

    override fun onFailure(call: Call<User>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) {

        }
    }
}
