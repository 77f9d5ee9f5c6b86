/*
 * Runs Google and Facebook sign-in against the repository's REST interface and publishes the
 * outcome to observers. Each login stamps the request with the device's ANDROID_ID, raises the
 * shared loading flag and enqueues the call. A successful response with a body refreshes
 * UserManager's login state and posts the User; anything else clears the loading flag and posts
 * the network error string. Results reach the UI only through the two LiveData fields, which the
 * getters expose.
 */
package com.lanrotia.lanrotia.ui.signmain

import android.content.Context
import android.provider.Settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.requests.GoogleLoginRequest
import com.lanrotia.lanrotia.data.response.User
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignMainViewModel(
        private val repo: AllRepository,
        private val loadingStateUtil: LoadingStateUtil,
        private val userManager: UserManager,
        private val context: Context): ViewModel() {


    /**
     * Holds the latest signed-in User; it is written only from the login callbacks.
     */
    private val userResponse= MutableLiveData<User>()
    private val errorResponse = MutableLiveData<String>()


    fun googleLogin(request: GoogleLoginRequest) {
        // Mutates the caller's request object, so the deviceId set here is what the server
        // receives.
        request.deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        loadingStateUtil.loadingState.postValue(true)
        repo.restInterface.googleLogin(request).enqueue(object : Callback<User> {
            override fun onResponse(call: Call<User>, response: Response<User>) {
                if (response.isSuccessful) {
                    // A 2xx reply with an empty body falls through to the error branch below.
                    response.body()?.let {
                        loadingStateUtil.loadingState.postValue(false)
                        userManager.refreshLoginState(it)
                        userResponse.postValue(it)
                        // Leaves onResponse so that the error post below runs only when no user
                        // was delivered.
                        return
                    }
                }
                loadingStateUtil.loadingState.postValue(false)
                errorResponse.postValue(context.getString(R.string.text_error_network))

            }
            override fun onFailure(call: Call<User>, t: Throwable) {
                // The loading flag is cleared and the error posted only inside this callback, so
                // whether they run depends on checkTokenExpire; a null t.message becomes the text
                // "null".
                repo.checkTokenExpire(t.message.toString()) {
                    loadingStateUtil.loadingState.postValue(false)
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }
            }
        })

    }
    /**
     * Same flow as googleLogin, against the facebookLogin endpoint, and it also takes a
     * GoogleLoginRequest as its body.
     */
    fun facebookLogin(request: GoogleLoginRequest) {
        request.deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        loadingStateUtil.loadingState.postValue(true)
        repo.restInterface.facebookLogin(request).enqueue(object : Callback<User> {
            override fun onResponse(call: Call<User>, response: Response<User>) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        loadingStateUtil.loadingState.postValue(false)
                        userManager.refreshLoginState(it)
                        userResponse.postValue(it)
                        return
                    }
                }
                loadingStateUtil.loadingState.postValue(false)
                errorResponse.postValue(context.getString(R.string.text_error_network))

            }
            override fun onFailure(call: Call<User>, t: Throwable) {
                repo.checkTokenExpire(t.message.toString()) {
                    loadingStateUtil.loadingState.postValue(false)
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }
            }
        })

    }






    /**
     * Returns the mutable LiveData itself, so callers can also post values to it.
     */
    public fun getUserResponse(): MutableLiveData<User> {
        return userResponse
    }

    public fun getErrorResponse(): MutableLiveData<String> {
        return errorResponse
    }


    public fun getRepo(): AllRepository {
        return repo
    }

    public fun getLoadingStateUtil(): LoadingStateUtil {
        return loadingStateUtil
    }

    public fun getUserManager(): UserManager {
        return userManager
    }

    public fun getContext(): Context {
        return context
    }
}
