/*
 * Joins a random call through one of two endpoints and passes the result to observers through
 * LiveData. Each request is queued on Retrofit, and its callback posts a successful body to the
 * matching LiveData. Both endpoints share errorResponse, so an observer of errorResponse cannot
 * tell which request failed. A 400 reply is parsed as JSON, and any failure to parse it falls back
 * to a localized string. Status codes other than 200 and 400, and a 200 with an empty body, post
 * nothing.
 */
package com.lanrotia.lanrotia.ui.randomcallwait

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.RandomCall
import com.lanrotia.lanrotia.data.response.WomanRandomCall
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RandomCallWaitViewModel constructor(
    val repo: AllRepository,
    val context: Context,
) : ViewModel() {
    val joinRandomCall = MutableLiveData<RandomCall>()
    val womanJoinRandomCall = MutableLiveData<WomanRandomCall>()
    val errorResponse = MutableLiveData<String>()

    fun joinRandomCall() {
        repo.restInterface.joinTheRandomCall()?.enqueue(object : Callback<RandomCall> {
            override fun onResponse(call: Call<RandomCall>, response: Response<RandomCall>) {
                when (response?.code()) {
                    200 -> {
                        response.body()?.let {
                            // postValue hands the value to the main thread; if two posts arrive
                            // before delivery, observers see only the latest one.
                            joinRandomCall.postValue(it)
                        }
                    }
                    400 -> {
                        try {
                            // A missing error body makes the !! throw, and the catch below turns
                            // that into the fallback message, as it does for a body without
                            // header.error.errorCode.
                            val jObjError = JSONObject(response.errorBody()?.string()!!)
                            val error =
                                jObjError.getJSONObject("header").getJSONObject("error")
                                    .getString("errorCode")
                            errorResponse.postValue(error)
                        } catch (e: Exception) {
                            val error = repo.context.getString(R.string.text_error_buy_validation)
                            errorResponse.postValue(error)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<RandomCall>, t: Throwable) {
                // The failure text is passed as a string, so a throwable with no message arrives
                // as "null"; the lambda posts the network-error text.
                repo.checkTokenExpire(t.message.toString()) {
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }
            }

        })
    }

    fun womanJoinRandomCall() {
        repo.restInterface.womanJoinTheRandomCall()?.enqueue(object : Callback<WomanRandomCall> {
            override fun onResponse(call: Call<WomanRandomCall>, response: Response<WomanRandomCall>) {
                when (response?.code()) {
                    200 -> {
                        response.body()?.let {
                            womanJoinRandomCall.postValue(it)
                        }
                    }
                    400 -> {
                        try {
                            val jObjError = JSONObject(response.errorBody()?.string()!!)
                            val error =
                                jObjError.getJSONObject("header").getJSONObject("error")
                                    .getString("message")
                            errorResponse.postValue(error)
                        } catch (e: Exception) {
                            val error = repo.context.getString(R.string.text_error_buy_validation)
                            errorResponse.postValue(error)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<WomanRandomCall>, t: Throwable) {
                repo.checkTokenExpire(t.message.toString()) {
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }
            }

        })
    }

}
