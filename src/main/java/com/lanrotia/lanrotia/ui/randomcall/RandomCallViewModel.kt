/*
 * Wraps three asynchronous Retrofit calls from AllRepository.restInterface and exposes their
 * results as LiveData for UI observers. Successful bodies go to acceptRandomCall, joinRandomCall
 * or getUserInfo. Failures on the accept and join calls go to errorAcceptResponse or
 * errorResponse. These hold either the errorCode parsed from a 400 body or a localized message.
 * Transport failures pass through repo.checkTokenExpire with a callback that posts the network
 * error text. Join requests are sent only while lock is true.
 */
package com.lanrotia.lanrotia.ui.randomcall

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.AcceptRandomCallResponse
import com.lanrotia.lanrotia.data.response.RandomCall
import com.lanrotia.lanrotia.data.response.User
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class RandomCallViewModel(val repo: AllRepository, val context: Context): ViewModel() {
    val acceptRandomCall = MutableLiveData<AcceptRandomCallResponse>()
    val joinRandomCall = MutableLiveData<RandomCall>()
    val getUserInfo = MutableLiveData<User>()
    val errorResponse = MutableLiveData<String>()
    val errorAcceptResponse = MutableLiveData<String>()
    /**
     * Gates joinRandomCall; nothing in this class changes it.
     */
    var lock = true
    /**
     * Results arrive on a background thread, hence postValue; a 200 with an empty body and any
     * code other than 200 or 400 post the network error text.
     */
    fun acceptRandomCall(id :String) {
        repo.restInterface.acceptRandomCall(id)
            .enqueue(object : Callback<AcceptRandomCallResponse> {
                override fun onResponse(
                    call: Call<AcceptRandomCallResponse>,
                    response: Response<AcceptRandomCallResponse>
                ) {
                    val code = response?.code()
                    when (code) {
                        HttpURLConnection.HTTP_BAD_REQUEST-> {
                            try {
                                // Expects a body shaped {"header":{"error":{"errorCode":...}}}. A
                                // null error body, malformed JSON or any missing key throws and
                                // falls into the catch.
                                val errorBody = response.errorBody()!!.string()
                                val jsonObject = JSONObject(errorBody)
                                val headerObject = jsonObject.getJSONObject("header")
                                val errorObject = headerObject.getJSONObject("error")
                                val errorCode = errorObject.getString("errorCode")
                                errorAcceptResponse.postValue(errorCode)
                            } catch (e: Exception) {
                                // This reads from repo.context, while the other messages use the
                                // ViewModel's own context.
                                val error_validation = repo.context.getString(R.string.text_error_buy_validation)
                                errorAcceptResponse.postValue(error_validation)
                            }


                        }
                        HttpURLConnection.HTTP_OK->{
                            val req: AcceptRandomCallResponse? = response.body()
                            if (req != null) {
                                acceptRandomCall.postValue(req)
                            } else {
                                errorAcceptResponse.postValue(context.getString(R.string.text_error_network))
                            }
                        }
                        else -> errorAcceptResponse.postValue(context.getString(R.string.text_error_network))
                    }
                }

                override fun onFailure(call: Call<AcceptRandomCallResponse>, t: Throwable) {
                    // A Throwable with no message yields the string "null" here. checkTokenExpire
                    // decides whether the lambda runs.
                    repo.checkTokenExpire(t.message.toString()) {
                        errorAcceptResponse.postValue(context.getString(R.string.text_error_network))
                    }
                }
            })
    }
    /**
     * Unlike acceptRandomCall, a 200 with an empty body or any code other than 200 or 400 posts
     * nothing, so observers get no update.
     */
    fun joinRandomCall() {
        if (lock) {
            // If the interface returns null, no request is made and nothing is posted.
            repo.restInterface.joinTheRandomCall()?.enqueue(object : Callback<RandomCall> {
                override fun onResponse(call: Call<RandomCall>, response: Response<RandomCall>) {
                    val code = response?.code()
                    when (code) {
                        HttpURLConnection.HTTP_BAD_REQUEST -> {
                            try {
                                val errorBody = response.errorBody()!!.string()
                                val jsonObject = JSONObject(errorBody)
                                val headerObject = jsonObject.getJSONObject("header")
                                val errorObject = headerObject.getJSONObject("error")
                                val errorCode = errorObject.getString("errorCode")
                                errorResponse.postValue(errorCode)
                            } catch (e: Exception) {
                                val error_validation = repo.context.getString(R.string.text_error_buy_validation)
                                errorResponse.postValue(error_validation)
                            }
                        }

                        HttpURLConnection.HTTP_OK -> {
                            val req: RandomCall? = response.body()
                            if (req != null) {
                                joinRandomCall.postValue(req)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<RandomCall>, t: Throwable) {
                    repo.checkTokenExpire(t.message.toString()) {
                        errorResponse.postValue(context.getString(R.string.text_error_network))
                    }
                }
            })

        }
        }

    fun userInfo(token: String) {
        // replaceAfter keeps the text up to the first space, so "Bearer abc" becomes "Bearer ". A
        // token without a space is kept whole, so only an empty token skips the request.
        if (token.replaceAfter(" ", "") != "") {
            repo.restInterface.getUserInfo(token)?.enqueue(object : Callback<User> {
                override fun onResponse(call: Call<User>?, response: Response<User>) {
                    // Non-2xx responses and empty bodies are dropped silently; there is no error
                    // LiveData for user info.
                    if (response.isSuccessful) {
                        response.body()?.let {
                            getUserInfo.postValue(it)
                        }
                    }

                }

                override fun onFailure(call: Call<User>?, t: Throwable) {
                    // The empty callback means a failed user-info request posts nothing, whatever
                    // checkTokenExpire does with the message.
                    repo.checkTokenExpire(t.message.toString()) {
                    }
                }

            })
        }

    }

    }
