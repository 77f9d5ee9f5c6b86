/*
 * Registers this device's push token with the server and checks whether a username is available,
 * reporting the check through LiveData. registerToken sends the token, device id and OneSignal
 * player id once per ViewModel instance and ignores the reply. checkUsername posts "x" to
 * usernameYes when a successful reply carries a body. It posts a message to usernameNo when either
 * the error JSON's errorCode or the HTTP status is 302. Every other outcome is only printed.
 */
package com.lanrotia.lanrotia.ui.registerupdateinfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.requests.CheckUserNameRequest
import com.lanrotia.lanrotia.data.requests.DeviceTokenRequest
import com.lanrotia.lanrotia.data.response.DeviceTokenResponse
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager
import com.onesignal.OneSignal
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class RegisterUpdateInfoViewModel constructor(
    val repo: AllRepository,
    val loadingStateUtil: LoadingStateUtil,
    val userManager: UserManager,
) : ViewModel() {

    /**
     * Set before the request is sent, so later calls on the same instance do not retry a request
     * that failed.
     */
    var tokenUpdated = false

    val errorResponse = MutableLiveData<String>()

    val usernameNo = MutableLiveData<String>()
    val usernameYes = MutableLiveData<String>()

    fun registerToken(token: String?) {
        if (tokenUpdated) return
        // A null or empty token returns without setting tokenUpdated, so a later call with a real
        // token still goes through.
        if (token != null && token != "") {
            tokenUpdated = true
            val deviceToken = DeviceTokenRequest()
            deviceToken.deviceToken = token
            try {
                // If reading the device id throws, the request is still sent, with deviceId left
                // at whatever DeviceTokenRequest starts with.
                deviceToken.deviceId = App.getDeviceId()
            } catch (e: Exception) {

            }
            // The ?. gives a null playerId when OneSignal returns no device state.
            deviceToken.playerId = OneSignal.getDeviceState()?.userId
            repo.restInterface.setDeviceToken(deviceToken)?.enqueue(object : Callback<DeviceTokenResponse> {
                override fun onResponse(call: Call<DeviceTokenResponse>, response: Response<DeviceTokenResponse>) {

                }

                override fun onFailure(call: Call<DeviceTokenResponse>, t: Throwable) {
                    repo.checkTokenExpire(t.message.toString()) {

                    }
                }
            })

        }

    }

    fun checkUsername(username: String?){
        if (username == null || username == "") return
        val request = CheckUserNameRequest()
        request.username = username
        // Sends the language code of the device's default locale, such as "en", along with the
        // username.
        request.lang = Locale.getDefault().language
        repo.restInterface.checkUserName(request)?.enqueue(object:Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                response?.let {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            // Only the presence of a body matters; its content is not read.
                            usernameYes.postValue("x")
                        } ?: run {
                            when (response.code()) {
                                302 -> {
                                    val m = "Response body is null"
                                    usernameNo.postValue(m)
                                }
                                else -> {
                                    println("Unknown Error (${response.code()}): Response body is null")
                                }
                            }
                        }
                    } else {
                        // The error body is a one-shot stream, so it is read once here and the
                        // same text is reused further down.
                        val errorBody = response.errorBody()?.string()
                        var messagePosted = false
                        try {
                            // A missing error body becomes the string "null" here, which
                            // JSONObject rejects, so control goes to the catch.
                            val jObjError = JSONObject(errorBody.toString())
                            val message = jObjError.getJSONObject("header").getJSONObject("error")
                                .getString("message")
                            val errorCode =
                                jObjError.getJSONObject("header").getJSONObject("error")
                                    .getString("errorCode")
                            // toInt throws on a non-numeric errorCode, which also lands in the
                            // catch. For example,
                            // {"header":{"error":{"message":"taken","errorCode":"302"}}} posts
                            // "taken" to usernameNo.
                            when (val code = errorCode.toInt()) {
                                302 -> {
                                    usernameNo.postValue(message)
                                    messagePosted = true
                                }
                                else -> {
                                    println("Unknown Error ($code): $message")

                                }
                            }

                        } catch (e: Exception) {
                            println("Unknown Error (-1): Response is null")

                        }

                        // This check runs whether or not the JSON parse above succeeded; a 302
                        // posts the raw body only when no message was posted above.
                        when (response.code()) {
                            302 -> {
                                val m = errorBody.toString()
                                // Example: an HTTP 302 whose body is plain text fails the parse
                                // above, so the raw text is posted here. With the JSON example
                                // above, "taken" was already posted, so nothing is posted again.
                                if (!messagePosted) usernameNo.postValue(m)
                            }
                            else -> {
                                println("Unknown Error (${response.code()}): $errorBody")

                            }
                        }

                    }
                } ?: run {
                    println("Unknown Error (-1): Response is null")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A failure posts nothing to any LiveData; only the message text is handed to
                // checkTokenExpire, together with an empty lambda.
                repo.checkTokenExpire(t.message.toString()) {

                }
            }
        })
    }

}
