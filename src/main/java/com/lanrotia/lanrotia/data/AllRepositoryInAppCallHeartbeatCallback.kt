/*
 * Turns a heartbeat reply into one of three outcomes. Only status 200 with a body reaches
 * successHandler. Other statuses reach errorHandler with a code, which is taken from the JSON
 * error body when it names 517, 532, 533 or 3014. Transport failures go through
 * repository.checkTokenExpire with a deferred failureHandler wrapper.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.HeartBeatResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AllRepositoryInAppCallHeartbeatCallback(
    val errorHandler: (Int) -> Unit,
    val successHandler: (HeartBeatResponse) -> Unit,
    val repository: AllRepository,
    val failureHandler: (Throwable) -> Unit
) : Callback<HeartBeatResponse> {
    override fun onResponse(
        call: Call<HeartBeatResponse>,
        myResponse: Response<HeartBeatResponse>?
    ) {
        // A null response fails this check and falls to the else branch. So does a successful
        // status other than 200, such as 204.
        if (myResponse?.code() == 200) {
            if (myResponse.isSuccessful) {
                val response = myResponse.body()
                if (response != null) {
                    successHandler(response)
                } else {
                    errorHandler(myResponse.code())
                }
            } else {
                errorHandler(myResponse.code())
            }
        } else {
            // Map known server error codes from the error body; otherwise report the HTTP code
            try {
                // Any exception in this block, including the !! on an absent error body, reports
                // the HTTP code instead, or 300 if the response is null. For example, a 204 reply
                // reaches errorHandler(204).
                val error = myResponse?.errorBody()!!.string()

                val jsonObj = JSONObject(error).getJSONObject("header").getJSONObject("error")
                val errorCode: String = jsonObj.getString("errorCode")
                // Codes are matched by substring in this order, so an errorCode of "E533" gives
                // 533, and one containing both "517" and "3014" gives 517.
                if (errorCode.contains("517")) {
                    errorHandler(517)
                } else if (errorCode.contains("532")) {
                    errorHandler(532)
                } else if (errorCode.contains("533")) {
                    errorHandler(533)
                } else if (errorCode.contains("3014")) {
                    errorHandler(3014)
                } else {
                    errorHandler(myResponse.code())
                }
            } catch (e: Exception) {
                errorHandler(myResponse?.code() ?: 300)
            }
        }

    }

    override fun onFailure(call: Call<HeartBeatResponse>, t: Throwable) {
        repository.checkTokenExpire(
            t.message.toString(),
            AllRepositoryInAppCallHeartbeatOnFailure(
                failureHandler = failureHandler,
                t
            )
        )
    }
}
