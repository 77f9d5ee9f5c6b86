/*
 * Runs the two network calls behind the remove-account screen, fetching reason types and deleting
 * the account, and passes results to the fragment through LiveData. Each call sets the shared
 * loading flag before enqueueing and clears it on success or on an unsuccessful or empty reply. On
 * transport failure the message goes to repo.checkTokenExpire, which clears loading only through
 * its notTokenProblem callback.
 */
package com.lanrotia.lanrotia.ui.removeUser

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.ReasonTypesResponse
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoveUserViewModel(val repo: AllRepository,
                          val loadingStateUtil: LoadingStateUtil,
                          val userManager: UserManager,
                          val context: Context
) : ViewModel(){


    val reasonTypesResponse = MutableLiveData<ReasonTypesResponse>()
    val errorResponse = MutableLiveData<String>()
    /**
     * Only ever posted true, and only for a successful delete reply with a body. The fragment
     * treats any emission as a completed deletion.
     */
    val deleteResponse  = MutableLiveData<Boolean>()

    fun getReasonTypes() {
        loadingStateUtil.loadingState.postValue(true)
        repo.restInterface.reasonTypes().enqueue(object : Callback<ReasonTypesResponse> {
            override fun onResponse(call: Call<ReasonTypesResponse>?, response: Response<ReasonTypesResponse>?) {
                if (response != null) {
                    if (response.isSuccessful) {
                        val mResponse = response.body()
                        if (mResponse != null) {
                            loadingStateUtil.loadingState.postValue(false)
                            reasonTypesResponse.postValue(mResponse)
                            // Returning here skips the fallback below, which clears loading for
                            // unsuccessful or bodyless replies without posting a result.
                            return
                        }
                    }
                    loadingStateUtil.loadingState.postValue(false)
                }
            }

            override fun onFailure(call: Call<ReasonTypesResponse>?, t: Throwable?) {
                // toString on a nullable message yields the text "null" when the throwable or its
                // message is null, so checkTokenExpire always receives a string.
                repo.checkTokenExpire(t?.message.toString(),
                        notTokenProblem = {
                            loadingStateUtil.loadingState.postValue(false)
                        })
            }
        })
    }

    fun deleteAccount(id:String){
        // The event is recorded only when MainActivity.mp is non-null.
        MainActivity.mp?.track("Delete Account")
        loadingStateUtil.loadingState.postValue(true)
        // deleteAccount may return null, in which case the safe call sends no request.
        repo.restInterface.deleteAccount(id)?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                if (response != null) {
                    if (response.isSuccessful) {
                        val mResponse = response.body()
                        if (mResponse != null) {
                            loadingStateUtil.loadingState.postValue(false)
                            deleteResponse.postValue(true)
                            return
                        }
                    }
                    loadingStateUtil.loadingState.postValue(false)
                }
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                repo.checkTokenExpire(t?.message.toString(),
                    notTokenProblem = {
                        loadingStateUtil.loadingState.postValue(false)
                    })
            }
        })
    }
}
