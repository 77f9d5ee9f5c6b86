/*
 * Wraps three REST calls for an in-app call: two heartbeat variants that report results through
 * lambdas supplied by the caller, and a deny-call request that publishes its outcome through
 * LiveData. Both heartbeats use one error scheme: 300 for a null response or a transport failure,
 * a recognised server error code taken from the JSON error body, and otherwise the HTTP status.
 * The video variant also rewrites the request status when the video screen is inactive. Transport
 * failures first go to the repository's token-expiry check, with the error path passed as its
 * callback.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.requests.DenyCallRequest
import com.lanrotia.lanrotia.data.requests.InAppCallHeartbeatRequest
import com.lanrotia.lanrotia.data.response.HeartBeatResponse
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoiceChatViewModel(
    val repo: AllRepository,
    val loadingStateUtil: LoadingStateUtil,
    val userManager: UserManager,
    val context: Context
) : ViewModel() {

    /**
     * Only ever posted true, after a successful deny-call response with a body, so observers never
     * see false from this class.
     */
    val dennyCallRandom = MutableLiveData<Boolean>()
    /**
     * Carries the localized network-error string for deny-call failures; the heartbeats report
     * errors through their lambdas instead.
     */
    val errorResponse = MutableLiveData<String>()

    fun inAppCallHeartbeatVideo(
        inAppCallHeartbeatRequest: InAppCallHeartbeatRequest,
        response: (HeartBeatResponse) -> Unit,
        error: (Int) -> Unit,
    ) {

        // Report status 3 while the video call screen is not active
        if (!VideoChatActivity.activityState) {
            // Mutates the caller's request object, so the changed status stays on it after this
            // call returns.
            inAppCallHeartbeatRequest.status = 3
        }

        // If restInterface returns a null call, nothing is enqueued and neither lambda is ever
        // invoked.
        repo.restInterface.inAppCallHeartbeat(inAppCallHeartbeatRequest)?.enqueue(object :
            Callback<HeartBeatResponse> {
            override fun onResponse(
                call: Call<HeartBeatResponse>,
                response1: Response<HeartBeatResponse>?
            ) {
                if (response1 == null) {
                    error(300)
                } else {
                    // Only an exact 200 takes the body path, and a 200 with a null body reports
                    // error(200).
                    if (response1.code() == 200) {
                        if (response1.isSuccessful && response1.body() != null) {
                            response(response1.body()!!)
                        } else {
                            error(response1.code())
                        }
                    } else {
                        // Any other status, including 2xx codes other than 200, is parsed as an
                        // error body; Retrofit gives no error body for successful responses, so
                        // those throw at the non-null assertion and end in the catch.
                        try {
                            val errorBody = response1.errorBody()!!.string()
                            val jObjError = JSONObject(errorBody)
                            val jHead = jObjError.getJSONObject("header")
                            val jErr = jHead.getJSONObject("error")
                            val errorCode = jErr.getString("errorCode")
                            // The substring checks run in this order and the first match wins:
                            // errorCode "E533" gives error(533), "5173014" gives 517, and an
                            // unrecognised code such as "E400" falls back to the HTTP status.
                            when {
                                errorCode.contains("517") -> {
                                    error(517)
                                }
                                errorCode.contains("532") -> {
                                    error(532)
                                }
                                errorCode.contains("533") -> {
                                    error(533)
                                }
                                errorCode.contains("3014") -> {
                                    error(3014)
                                }
                                else -> {
                                    error(response1.code())
                                }
                            }
                        } catch (e: Exception) {
                            // A missing body, malformed JSON, or a missing header, error or
                            // errorCode key all report the HTTP status instead.
                            error(response1.code())
                        }

                    }
                }

            }

            override fun onFailure(call: Call<HeartBeatResponse>, t: Throwable?) {
                // A null throwable or message becomes the text "null"; error(300) is handed to
                // checkTokenExpire as its callback instead of being called directly.
                repo.checkTokenExpire(t?.message.toString()) {
                    error(300)
                }
            }
        })
    }
    fun denyCall(denyCallRequest: DenyCallRequest) {
        repo.restInterface.denyInAppCall(denyCallRequest)?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>?
            ) {
                // A null response posts nothing, so neither LiveData field gets an update.
                if (response != null) {
                    if (response.isSuccessful && response.body() != null) {
                        // postValue hands the value to the main thread, so it works on whatever
                        // thread the callback runs.
                        dennyCallRandom.postValue(true)
                    } else {
                        errorResponse.postValue(context.getString(R.string.text_error_network))
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable?) {
                repo.checkTokenExpire(t?.message.toString()) {
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }
            }
        })
    }
    /**
     * Handles results the same way as inAppCallHeartbeatVideo, but sends the request unchanged
     * whatever the state of the video screen.
     */
    fun inAppCallHeartbeat(
        inAppCallHeartbeatRequest: InAppCallHeartbeatRequest,
        response: (HeartBeatResponse) -> Unit,
        error: (Int) -> Unit,
    ) {
        repo.restInterface.inAppCallHeartbeat(inAppCallHeartbeatRequest)?.enqueue(object :
            Callback<HeartBeatResponse> {
            override fun onResponse(
                call: Call<HeartBeatResponse>,
                response1: Response<HeartBeatResponse>?
            ) {
                if (response1 == null) {
                    error(300)
                } else {
                    if (response1.code() == 200) {
                        if (response1.isSuccessful && response1.body() != null) {
                            response(response1.body()!!)
                        } else {
                            error(response1.code())
                        }
                    } else {
                        try {
                            val errorBody = response1.errorBody()!!.string()
                            val jObjError = JSONObject(errorBody)
                            val jHead = jObjError.getJSONObject("header")
                            val jErr = jHead.getJSONObject("error")
                            val errorCode = jErr.getString("errorCode")
                            when {
                                errorCode.contains("517") -> {
                                    error(517)
                                }
                                errorCode.contains("532") -> {
                                    error(532)
                                }
                                errorCode.contains("533") -> {
                                    error(533)
                                }
                                errorCode.contains("3014") -> {
                                    error(3014)
                                }
                                else -> {
                                    error(response1.code())
                                }
                            }
                        } catch (e: Exception) {
                            error(response1.code())
                        }

                    }
                }

            }

            override fun onFailure(call: Call<HeartBeatResponse>, t: Throwable?) {
                repo.checkTokenExpire(t?.message.toString()) {
                    error(300)
                }
            }
        })
    }


}
