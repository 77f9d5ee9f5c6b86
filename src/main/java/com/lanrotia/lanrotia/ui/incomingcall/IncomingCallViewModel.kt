/*
 * Wraps three Retrofit calls made through repo.restInterface: loading the signed-in user's profile
 * into UserManager, fetching a user for a given token and handing it to a caller's callback, and
 * denying an in-app call. All three are enqueued asynchronously, so their results arrive later on
 * the callback thread. Every failure path passes the throwable's message to repo.checkTokenExpire
 * with an empty follow-up lambda.
 */
package com.lanrotia.lanrotia.ui.incomingcall

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.requests.DenyCallRequest
import com.lanrotia.lanrotia.data.response.User
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager
import kotlin.concurrent.thread
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IncomingCallViewModel(
    val repo: AllRepository,
    val loadingStateUtil: LoadingStateUtil,
    val userManager: UserManager,
    val context: Context
) : ViewModel() {

    val errorResponse = MutableLiveData<String>()
    val socketConnectRequest = MutableLiveData<Boolean>()

    fun getMyInfo() {
        repo.restInterface.getMyUserInfo().enqueue(object : Callback<User> {
            override fun onResponse(call: Call<User>, user: Response<User>?) {
                user?.let {
                    if (user.isSuccessful) {
                        user.body()?.let { it1 ->
                            thread {
                                userManager.saveUserToPref(it1)
                                val userInfo = userManager.getUserFromPref()
                                if (userInfo != null) {
                                    userManager.refreshLoginState(it1)
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<User>, t: Throwable?) {
                // If t or its message is null, toString() yields the text "null", and that is what
                // checkTokenExpire receives.
                repo.checkTokenExpire(t?.message.toString()) { }
            }
        })
    }

    fun userInfo(token: String, response: (user: User) -> Unit) {
        // replaceAfter keeps the text up to and including the first space, or the whole token when
        // there is no space. For example, "Bearer abc" becomes "Bearer ". Only an empty token
        // skips the request.
        val pref = token.replaceAfter(" ", "")
        if (pref != "") {
            repo.restInterface.getUserInfo(token)?.enqueue(object : Callback<User> {
                override fun onResponse(call: Call<User>, resp: Response<User>) {
                    if (resp.isSuccessful) {
                        // The callback runs only for a successful reply with a non-null body; on
                        // an error code or a failure the caller is never called back.
                        resp.body()?.let { response(it) }
                    }
                }

                override fun onFailure(call: Call<User>, t: Throwable?) {
                    repo.checkTokenExpire(t?.message.toString()) { }
                }
            })
        }
    }

    fun deny(request: DenyCallRequest) {
        repo.restInterface.denyInAppCall(request)?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
                response?.let {
                    if (it.isSuccessful) {
                        response.body()?.let {

                        }
                    }

                }

            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable?) {
                repo.checkTokenExpire(t?.message.toString()) { }
            }
        })
    }
}
