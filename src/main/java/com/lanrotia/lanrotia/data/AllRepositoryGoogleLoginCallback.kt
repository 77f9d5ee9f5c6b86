/*
 * Feeds a User Retrofit result into caller handlers. A successful status with a body calls
 * successHandler, and any other reply calls errorHandler. A failure is passed to
 * repository.checkTokenExpire with a wrapper that can later deliver the throwable to
 * failureHandler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AllRepositoryGoogleLoginCallback (
    val errorHandler: () -> Unit,
    val successHandler: (User) -> Unit,
    val repository: AllRepository,
    val failureHandler: (Throwable) -> Unit
) : Callback<User> {
    /**
     * The response parameter is non-nullable here, so there is no null check before isSuccessful.
     */
    override fun onResponse(
        call: Call<User>,
        myResponse: Response<User>
    ) {
        if (myResponse.isSuccessful) {
            val response = myResponse.body()
            if (response != null) {
                successHandler(response)
            } else {
                errorHandler()
            }
        } else {
            errorHandler()
        }
    }

    override fun onFailure(call: Call<User>, t: Throwable) {
        repository.checkTokenExpire(
            t.message.toString(),
            AllRepositoryGoogleLoginOnFailure(
                failureHandler = failureHandler,
                t,
            )
        )
    }
}
