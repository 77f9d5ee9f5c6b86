/*
 * Runs the sign-in screen's network calls: logging in or registering with a phone number or email
 * plus password, and asking the server to send SMS codes or verification emails. Each public
 * method raises a loading flag on LoadingStateUtil, builds a request carrying the device language,
 * enqueues it through repo.getRestInterface(), and reports the outcome later through the LiveData
 * fields rather than a return value. On a 200 response the login and register calls hand the
 * returned User to userManager.refreshLoginState before signalling. Most failed HTTP responses are
 * parsed for a server message at header.error.message. Transport failures go through
 * repo.checkTokenExpire, and the block passed to it does the cleanup.
 */
package com.lanrotia.lanrotia.ui.signphonpassword

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.requests.EmailVerificationRequest
import com.lanrotia.lanrotia.data.requests.LoginRequest
import com.lanrotia.lanrotia.data.requests.RegisterLoginEmailRequest
import com.lanrotia.lanrotia.data.response.User
import com.lanrotia.lanrotia.data.response.VerificationResponse
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import java.io.IOException
import java.util.Locale

/**
 * repo supplies the REST interface, its own context and checkTokenExpire. The network-error string
 * is read from repo.context, while every other string comes from the injected context.
 */
class SignPhonePasswordViewModel(
    val repo : AllRepository,
    val pref : SharedPreferences,
    val userManager: UserManager,
    val context: Context,
    val loadingStateUtil:LoadingStateUtil

    ) : ViewModel() {


    /**
     * Only true is ever posted, and only after a 200 login response with a non-null body; no false
     * is sent on failure, so observers must watch errorResponse for that case.
     */
    val loginResponse = MutableLiveData<Boolean>()
     /**
      * Same rule as loginResponse, but posted only by registerEmail and registerPhone.
      */
     val registerResponse = MutableLiveData<Boolean>()
     /**
      * Carries failure text from the four login and register methods: either the server's own
      * message or a local string resource.
      */
     val errorResponse = MutableLiveData<String>()
     /**
      * Carries informational text from the SMS and email methods, including server error messages
      * from sendSmsCode and sendEmail, so it is not only used for success notices.
      */
     val defaultMessage = MutableLiveData<String>()

    /**
     * Logs in by phone number. Unlike the register methods, it toggles loadingStateForce rather
     * than loadingState, so the two groups of calls drive different flags.
     */
    fun loginPhone(phoneNumber:String,password:String){
            // Posted before the call is enqueued; the success, error-body and failure branches
            // below each post false again.
            loadingStateUtil.loadingStateForce.postValue(true)
        val loginRequest = LoginRequest()
        loginRequest.password = password
        loginRequest.phoneNumber = phoneNumber
        // Sends only the language part of the default locale, e.g. "en" for an English locale with
        // any region.
        loginRequest.lang = Locale.getDefault().language
        repo
                .getRestInterface().loginUser(loginRequest).enqueue(object : Callback<User> {
                    // Parameters are declared nullable, so the whole body is guarded by the null
                    // check below.
                    override fun onResponse(call: Call<User>?, response: retrofit2.Response<User>?) {

                        if (response != null) {
                            // Only exactly 200 counts as success; a 201 or 204 from the server
                            // falls into the error-parsing branch instead.
                            if (response.code() == 200) {
                                response.body()?.let {
                                    // Runs before loginResponse is posted, so the user state is
                                    // already updated when an observer reacts to true.
                                    userManager.refreshLoginState(it)
                                    loginResponse.postValue(true)
                                    loadingStateUtil.loadingStateForce.postValue(false)
                                }
                            }
                            else{
                                try {
                                    // If errorBody() is null, the !! throws, and the catch below
                                    // turns that into the generic network-error text.
                                    val jObjError = JSONObject(response.errorBody()!!.string())
                                    // Expects a shape such as {"header":{"error":{"message":"Wrong
                                    // password"}}}, which would post "Wrong password"; any missing
                                    // level throws a JSONException.
                                    val message = jObjError.getJSONObject("header").getJSONObject("error").getString("message")
                                    errorResponse.postValue(message)
                                    loadingStateUtil.loadingStateForce.postValue(false)
                                } catch (e: Exception) {
                                    // Reached for any exception in the try: null body, unreadable
                                    // body, malformed JSON or missing keys.
                                    errorResponse.postValue(repo.context.getString(R.string.text_error_network))
                                    loadingStateUtil.loadingStateForce.postValue(false)

                                }
                            }
                        }

                    }

                    override fun onFailure(call: Call<User>?, t: Throwable?) {
                        // When t or its message is null, t?.message.toString() yields the text
                        // "null", which is what checkTokenExpire receives; the loading flag and
                        // error text are set only inside the passed block.
                        repo.checkTokenExpire(t?.message.toString()) {
                               loadingStateUtil.loadingStateForce.postValue(false)
                                errorResponse.postValue(context.getString(R.string.text_login_failed_try_again))

                        }
                    }
                })
    }
    /**
     * Same flow as loginPhone but against loginEmail; the password travels in the pinCode field
     * and no deviceId is sent.
     */
    fun loginEmail(email:String, password:String){
        loadingStateUtil.loadingStateForce.postValue(true)
        val request = RegisterLoginEmailRequest()
        request.email = email
        request.lang = Locale.getDefault().language
        request.pinCode = password

        repo
                .getRestInterface().loginEmail(request).enqueue(object : Callback<User> {
                    override fun onResponse(call: Call<User>?, response: retrofit2.Response<User>?) {

                        if (response != null) {
                            // Same exact-200 rule as loginPhone.
                            if (response.code() == 200) {
                                response.body()?.let {
                                    userManager.refreshLoginState(it)
                                    loginResponse.postValue(true)
                                    loadingStateUtil.loadingStateForce.postValue(false)
                                }
                            }
                            else{
                                try {
                                    val jObjError = JSONObject(response.errorBody()!!.string())
                                    val message = jObjError.getJSONObject("header").getJSONObject("error").getString("message")
                                    errorResponse.postValue(message)
                                    loadingStateUtil.loadingStateForce.postValue(false)
                                } catch (e: Exception) {
                                    errorResponse.postValue(repo.context.getString(R.string.text_error_network))
                                    loadingStateUtil.loadingStateForce.postValue(false)

                                }
                            }
                        }

                    }

                    override fun onFailure(call: Call<User>?, t: Throwable?) {
                        // Posts the error before clearing the flag, the reverse of loginPhone's
                        // order; both values are still posted.
                        repo.checkTokenExpire(t?.message.toString()) {
                            errorResponse.postValue(context.getString(R.string.text_login_failed_try_again))
                            loadingStateUtil.loadingStateForce.postValue(false)

                        }
                    }
                })
    }

    /**
     * Registers by email; it uses loadingState instead of loadingStateForce and signals through
     * registerResponse rather than loginResponse.
     */
    fun registerEmail(email:String,password:String){
        loadingStateUtil.loadingState.postValue(true)
        val loginRequest = RegisterLoginEmailRequest()
        loginRequest.email = email
        loginRequest.lang = Locale.getDefault().language
        loginRequest.pinCode = password
        // Only the two register methods attach ANDROID_ID as deviceId; the login requests leave it
        // unset.
        loginRequest.deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        repo
                .getRestInterface().registerEmail(loginRequest).enqueue(object : Callback<User> {
                    override fun onResponse(call: Call<User>?, response: retrofit2.Response<User>?) {

                        if (response != null) {
                            if (response.code() == 200) {
                                response.body()?.let {
                                    // A successful registration also refreshes the login state, so
                                    // the user ends up in the same state as after a login.
                                    userManager.refreshLoginState(it)
                                    registerResponse.postValue(true)
                                    loadingStateUtil.loadingState.postValue(false)
                                }
                            }
                            else{
                                try {
                                    val jObjError = JSONObject(response.errorBody()!!.string())
                                    val message = jObjError.getJSONObject("header").getJSONObject("error").getString("message")
                                    errorResponse.postValue(message)
                                    loadingStateUtil.loadingState.postValue(false)
                                } catch (e: Exception) {
                                    errorResponse.postValue(repo.context.getString(R.string.text_error_network))
                                    loadingStateUtil.loadingState.postValue(false)

                                }
                            }
                        }

                    }

                    override fun onFailure(call: Call<User>?, t: Throwable?) {
                        repo.checkTokenExpire(t?.message.toString()) {
                            errorResponse.postValue(context.getString(R.string.text_login_failed_try_again))
                            loadingStateUtil.loadingState.postValue(false)

                        }
                    }
                })
    }

    /**
     * Phone counterpart of registerEmail, built on the same LoginRequest type that loginPhone uses
     * but sent to registerUser.
     */
    fun registerPhone(phone:String,password:String){
        loadingStateUtil.loadingState.postValue(true)
        val loginRequest = LoginRequest()
        loginRequest.password = password
        loginRequest.phoneNumber = phone
        loginRequest.lang = Locale.getDefault().language
        // Read from the context passed to the constructor, not repo.context.
        loginRequest.deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        repo
                .getRestInterface().registerUser(loginRequest).enqueue(object : Callback<User> {
                    override fun onResponse(call: Call<User>?, response: retrofit2.Response<User>?) {

                        if (response != null) {
                            if (response.code() == 200) {
                                response.body()?.let {
                                    userManager.refreshLoginState(it)
                                    registerResponse.postValue(true)
                                    loadingStateUtil.loadingState.postValue(false)
                                }
                            }
                            else{
                                try {
                                    val jObjError = JSONObject(response.errorBody()!!.string())
                                    val message = jObjError.getJSONObject("header").getJSONObject("error").getString("message")
                                    errorResponse.postValue(message)
                                    loadingStateUtil.loadingState.postValue(false)
                                } catch (e: Exception) {
                                    errorResponse.postValue(repo.context.getString(R.string.text_error_network))
                                    loadingStateUtil.loadingState.postValue(false)

                                }
                            }
                        }

                    }

                    override fun onFailure(call: Call<User>?, t: Throwable?) {
                        repo.checkTokenExpire(t?.message.toString()) {
                            errorResponse.postValue(context.getString(R.string.text_login_failed_try_again))
                            loadingStateUtil.loadingState.postValue(false)

                        }
                    }
                })
    }

    /**
     * Requests an SMS for the number; popupState decides whether a confirmation text is posted on
     * success. On a non-success response the error body is read and dropped, so only the loading
     * flag changes.
     */
    fun smsVerification(number:String,popupState:Boolean) {
        loadingStateUtil.loadingState.postValue(true)
        repo.getRestInterface().smsVerification(number, Locale.getDefault().language).enqueue(object : Callback<User> {

            // Unlike the other callbacks, these parameters are non-null, so no null guard is
            // needed.
            override fun onResponse(call: Call<User>, response: retrofit2.Response<User>) {
                // isSuccessful accepts any 2xx code, so a 204 counts as success here, whereas the
                // other methods require exactly 200.
                if (!response.isSuccessful) {
                        try {
                            response.errorBody()!!.string()
                            loadingStateUtil.loadingState.postValue(false)
                        }catch (e : IOException){
                           loadingStateUtil.loadingState.postValue(false)

                        }
                } else {
                    loadingStateUtil.loadingState.postValue(false)
                    if(popupState) defaultMessage.postValue(context.getString(R.string.text_sent_sms_desc) ?: "")
                }
            }

            override fun onFailure(call: Call<User>, t: Throwable) {
                // Uses t.message directly because t is non-null here; no message is posted on
                // failure, only the loading flag is cleared.
                repo.checkTokenExpire(t.message.toString()) {
                    loadingStateUtil.loadingState.postValue(false)
                }
            }
        })
    }


    /**
     * Asks v2RequestPassword to send an SMS code. Unlike the login calls, its server error
     * messages go to defaultMessage instead of errorResponse.
     */
    fun sendSmsCode(number: String) {
        loadingStateUtil.loadingState.postValue(true)

        repo.getRestInterface().v2RequestPassword(number, Locale.getDefault().language)
                .enqueue(object : Callback<User> {
                    override fun onResponse(call: Call<User>?, response: retrofit2.Response<User>?) {

                        if (response != null) {
                            if (response.code() == 200) {
                                // A 200 response only shows the confirmation when the body is
                                // non-null, though the body's contents are not used.
                                response.body()?.let {
                                    loadingStateUtil.loadingState.postValue(false)
                                    defaultMessage.postValue(context.getString(R.string.text_sent_sms_desc) ?: "")
                                }
                            }
                            else{
                                try {
                                    val jObjError = JSONObject(response.errorBody()!!.string())
                                    val message = jObjError.getJSONObject("header").getJSONObject("error").getString("message")
                                    // Clears the loading flag before posting the message; both
                                    // posts are asynchronous, so observers receive them on the
                                    // main thread.
                                    loadingStateUtil.loadingState.postValue(false)
                                    defaultMessage.postValue(message)

                                } catch (e: Exception) {
                                    loadingStateUtil.loadingState.postValue(false)
                                    defaultMessage.postValue(repo.context.getString(R.string.text_error_network))
                                }
                            }
                        }

                    }

                    override fun onFailure(call: Call<User>?, t: Throwable?) {
                        repo.checkTokenExpire(t?.message.toString()) {
                            loadingStateUtil.loadingState.postValue(false)
                        }
                    }
                })
    }


    /**
     * Requests an email through requestEmail. The loading flag is raised only after the request
     * object is built, unlike the other methods.
     */
    fun sendEmail(email:String){
        val emailRequest = EmailVerificationRequest()
        emailRequest.email = email
        emailRequest.lang = Locale.getDefault().language
        loadingStateUtil.loadingState.postValue(true)
        repo
                .getRestInterface().requestEmail(emailRequest).enqueue(object : Callback<VerificationResponse> {
                    override fun onResponse(call: Call<VerificationResponse>?, response: retrofit2.Response<VerificationResponse>?) {

                        if (response != null) {
                            // Success here does not inspect the body at all; any 200 posts the
                            // fixed confirmation string.
                            if (response.code() == 200) {
                                defaultMessage.postValue(context.getString(R.string.text_sent_email_desc) ?: "")
                                loadingStateUtil.loadingState.postValue(false)
                            }
                            else{
                                try {
                                    val jObjError = JSONObject(response.errorBody()!!.string())
                                    // Same header.error.message path as the login methods, but the
                                    // result goes to defaultMessage.
                                    val message = jObjError.getJSONObject("header").getJSONObject("error").getString("message")
                                    loadingStateUtil.loadingState.postValue(false)
                                    defaultMessage.postValue(message)
                                } catch (e: Exception) {
                                    loadingStateUtil.loadingState.postValue(false)
                                    defaultMessage.postValue(repo.context.getString(R.string.text_error_network))
                                }
                            }
                        }

                    }

                    // Failure clears the flag inside the checkTokenExpire block and posts no text.
                    override fun onFailure(call: Call<VerificationResponse>?, t: Throwable?) {
                        repo.checkTokenExpire(t?.message.toString()) {
                            loadingStateUtil.loadingState.postValue(false)
                        }
                    }
                })
    }

    /**
     * Sends a verification email for a new user through emailVerification. On success the text
     * shown is the server-supplied body field rather than a local string resource.
     */
    fun senEmailNewUser(email:String){

        loadingStateUtil.loadingState.postValue(true)
        val emailVerificationRequest = EmailVerificationRequest()
        emailVerificationRequest.email = email
        emailVerificationRequest.lang = Locale.getDefault().language

        repo
                .getRestInterface().emailVerification(emailVerificationRequest).enqueue(object : Callback<VerificationResponse> {
                    override fun onResponse(call: Call<VerificationResponse>?, response: retrofit2.Response<VerificationResponse>?) {

                        if (response != null) {
                            if (response.code() == 200) {
                                response.body()?.let {
                                    // When the inner body is non-null, the loading flag is cleared
                                    // after the message is posted. The elvis branch runs only when
                                    // response.body() itself is null.
                                    it.body?.let {
                                        // The posted text is the inner body field of
                                        // VerificationResponse, so whatever the server returns
                                        // there is shown as is.
                                        defaultMessage.postValue(it)
                                        loadingStateUtil.loadingState.postValue(false)
                                    }
                                }?:loadingStateUtil.loadingState.postValue(false)


                            }
                            else{
                                try {
                                    val jObjError = JSONObject(response.errorBody()!!.string())
                                    // errorCode is compared as a string, so a numeric 370 in the
                                    // JSON still matches after getString converts it. Both
                                    // branches only clear the loading flag, and neither posts a
                                    // message.
                                    if (jObjError.getJSONObject("header").getJSONObject("error").getString("errorCode") == "370"){
                                        loadingStateUtil.loadingState.postValue(false)
                                    } else{
                                        // The message is read, which throws if the key is missing
                                        // and leads to the catch, but its value is not posted
                                        // anywhere.
                                        jObjError.getJSONObject("header").getJSONObject("error").getString("message")
                                        loadingStateUtil.loadingState.postValue(false)
                                    }
                                } catch (e: Exception) {
                                    loadingStateUtil.loadingState.postValue(false)
                                }
                            }
                        }

                    }

                    // Matches the other email failure handler: the flag is cleared only inside the
                    // checkTokenExpire block, with no message.
                    override fun onFailure(call: Call<VerificationResponse>?, t: Throwable?) {
                        repo.checkTokenExpire(t?.message.toString()) {
                            loadingStateUtil.loadingState.postValue(false)
                        }
                    }
                })
    }

}
