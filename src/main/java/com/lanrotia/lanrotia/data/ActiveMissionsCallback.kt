/*
 * Sends the result of a Retrofit ActiveMissions request to handlers the caller supplies. A 2xx
 * reply with a body goes to successHandler. Any other reply goes to errorHandler, wrapped in an
 * HttpException. A transport failure goes to repository.checkTokenExpire, with a block that
 * forwards it to failureHandler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.task.ActiveMissions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ActiveMissionsCallback(
    private val errorHandler: (HttpException) -> Unit,
    private val successHandler: (activeMissions: ActiveMissions) -> Unit,
    private val repository: AllRepository2,
    private val failureHandler: (t: Throwable) -> Unit
): Callback<ActiveMissions> {
    override fun onResponse(call: Call<ActiveMissions>, response: Response<ActiveMissions>) {
        if (response.isSuccessful){

            response.body()?.let {
                successHandler(it)
            } ?: run {
                errorHandler(HttpException(response))
            }

        }
        else{
            errorHandler(HttpException(response))
        }
    }

    override fun onFailure(call: Call<ActiveMissions>, t: Throwable) {
        // The throwable's message text is what checkTokenExpire examines; the original throwable
        // stays captured for failureHandler.
        repository.checkTokenExpire(t.message.toString()){
            failureHandler(t)
        }
    }
}
