/*
 * Loads the user's subscription and the list and details of subscription packets over Retrofit,
 * and exposes each result as LiveData for the UI. The calls chain: when getUserSub gets a
 * successful response with a body, it posts userSubResponse and starts getSubPackets. When that
 * succeeds, it starts getSubPacketDetails. Each request posts true to the shared
 * loadingStateUtil.loadingState when it starts and false when it ends. Unsuccessful responses,
 * empty bodies and failures post a network error string to errorResponse.
 */
package com.lanrotia.lanrotia.ui.subsettings

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.SubsPacketDetailsResponse
import com.lanrotia.lanrotia.data.response.SubsPacketsResponse
import com.lanrotia.lanrotia.data.response.UserSubResponse
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LandingSubscriptionViewModel (
    val repo: AllRepository,
    val loadingStateUtil: LoadingStateUtil,
    val userManager: UserManager,
    val context: Context
) : ViewModel() {

    val packetsResponse = MutableLiveData<SubsPacketsResponse>()
    val userSubResponse = MutableLiveData<UserSubResponse>()
    val packetDetailsResponse = MutableLiveData<SubsPacketDetailsResponse>()
    /**
     * Every error path posts the same R.string.text_error_network text, so observers cannot tell
     * which request failed.
     */
    val errorResponse = MutableLiveData<String>()

    /**
     * Sends the request only when the userManager argument (not the field) returns a current user.
     * Otherwise no request is made and no result or error is posted.
     */
    fun getSubPackets(userManager: UserManager) {
        loadingStateUtil.loadingState.postValue(true)
        if (userManager.getCurrentUser() != null) {
            repo.getRestInterface().getSubPackets()?.enqueue(object : Callback<SubsPacketsResponse> {
                override fun onResponse(
                    call: Call<SubsPacketsResponse>?,
                    response: Response<SubsPacketsResponse>?
                ) {
                    // A null response posts nothing, neither a loading change nor an error.
                    if (response != null) {
                        if (response.isSuccessful) {
                            response.body()?.let {
                                // The details request starts before the packet list is posted, so
                                // packetDetailsResponse arrives on its own schedule, separate from
                                // packetsResponse.
                                getSubPacketDetails()
                                loadingStateUtil.loadingState.postValue(false)
                                packetsResponse.postValue(it)
                                // Leaves onResponse so the error posting below runs only for an
                                // unsuccessful response or a null body.
                                return
                            }
                        }
                        // Unsuccessful response or empty body
                        loadingStateUtil.loadingState.postValue(false)
                        errorResponse.postValue(context.getString(R.string.text_error_network))
                    }
                }

                override fun onFailure(call: Call<SubsPacketsResponse>?, t: Throwable?) {
                    // The failure message becomes the string "null" when t or its message is null.
                    // It goes to repo.checkTokenExpire together with a lambda that clears loading
                    // and posts the network error.
                    repo.checkTokenExpire(t?.message.toString()) {
                        loadingStateUtil.loadingState.postValue(false)
                        errorResponse.postValue(context.getString(R.string.text_error_network))
                    }
                }
            })
        }
    }

    /**
     * Called from getSubPackets after the packet list arrives, and follows the same success, empty
     * and failure handling.
     */
    fun getSubPacketDetails() {
        loadingStateUtil.loadingState.postValue(true)
        repo.getRestInterface().getSubPacketsDetails()?.enqueue(object : Callback<SubsPacketDetailsResponse> {
            override fun onResponse(
                call: Call<SubsPacketDetailsResponse>?,
                response: Response<SubsPacketDetailsResponse>?
            ) {
                if (response != null) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            loadingStateUtil.loadingState.postValue(false)
                            packetDetailsResponse.postValue(it)
                            return
                        }
                    }
                    // Unsuccessful response or empty body
                    loadingStateUtil.loadingState.postValue(false)
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }
            }

            override fun onFailure(call: Call<SubsPacketDetailsResponse>?, t: Throwable?) {
                // Same as the other failure handlers: the failure text and the error-posting
                // lambda go to repo.checkTokenExpire.
                repo.checkTokenExpire(t?.message.toString()) {
                    loadingStateUtil.loadingState.postValue(false)
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }
            }

        })
    }

    /**
     * Entry point of the chain. One successful call ends up filling userSubResponse,
     * packetsResponse and packetDetailsResponse.
     */
    fun getUserSub(userManager: UserManager) {
        loadingStateUtil.loadingState.postValue(true)
        repo.getRestInterface().getUserSubscription()?.enqueue(object : Callback<UserSubResponse> {
            override fun onResponse(
                call: Call<UserSubResponse>?,
                response: Response<UserSubResponse>?
            ) {
                if (response != null) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            loadingStateUtil.loadingState.postValue(false)
                            userSubResponse.postValue(it)
                            // Starts only after userSubResponse has been posted. It passes along
                            // the same userManager for the current-user check.
                            getSubPackets(userManager)
                            return
                        }
                    }
                    // Unsuccessful response or empty body
                    loadingStateUtil.loadingState.postValue(false)
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }
            }

            override fun onFailure(call: Call<UserSubResponse>?, t: Throwable?) {
                // A failure here stops the chain, so the packet list and details are not
                // requested.
                repo.checkTokenExpire(t?.message.toString()) {
                    loadingStateUtil.loadingState.postValue(false)
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }
            }
        })
    }
}
