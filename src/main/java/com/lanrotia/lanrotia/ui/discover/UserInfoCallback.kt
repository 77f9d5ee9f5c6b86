/*
 * Stores the fetched user profile and refreshes the login state. An unsuccessful, empty or null
 * response changes nothing.
 */
package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.User
import kotlin.concurrent.thread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserInfoCallback(
    private val repository: AllRepository,
    private val viewModel: DiscoverViewModel
) : Callback<User> {

    override fun onResponse(call: Call<User>, response: Response<User>?) {
        response?.let {
            if (it.isSuccessful) {
                response.body()?.let { user ->
                    thread {
                        viewModel.userManager.saveUserToPref(user)
                        // The login state is refreshed only when the saved user reads back as
                        // non-null.
                        if (viewModel.userManager.getUserFromPref() != null) {
                            viewModel.userManager.refreshLoginState(user)
                        }
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<User>, t: Throwable?) {
        // On failure, only the token-expiry check runs, and its fallback does nothing.
        repository.checkTokenExpire(
            t?.message.toString(),
            {}
        )
    }
}
