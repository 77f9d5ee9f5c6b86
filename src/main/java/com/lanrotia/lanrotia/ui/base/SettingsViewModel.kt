/*
 * A ViewModel for account settings screens: it sends REST calls through repo.getRestInterface()
 * and reports each outcome through its MutableLiveData fields or through callbacks the caller
 * passes in. Most methods follow one pattern. They build a request, often post true to the shared
 * loading flag from loadingStateUtil, and enqueue the call. On a 200 or successful response they
 * publish the body or call success. Otherwise they read header.error.message from the JSON error
 * body, and fall back to the text_error_network string when that parsing throws. Transport
 * failures go to repo.checkTokenExpire with the throwable's message and a lambda. Several methods
 * fetch the current user again and store it through UserManager.
 */
package com.lanrotia.lanrotia.ui.base

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.requests.EmailVerificationRequest
import com.lanrotia.lanrotia.data.requests.NotificationsRequest
import com.lanrotia.lanrotia.data.requests.PhoneVerificationRequest
import com.lanrotia.lanrotia.data.requests.ProductHistoryRequest
import com.lanrotia.lanrotia.data.requests.UpdateEmailRequest
import com.lanrotia.lanrotia.data.requests.UpdatePhoneRequest
import com.lanrotia.lanrotia.data.requests.UpdateUserRequest
import com.lanrotia.lanrotia.data.response.CheckPhoneNumberResponse
import com.lanrotia.lanrotia.data.response.CountryListResponse
import com.lanrotia.lanrotia.data.response.ErrorResponse
import com.lanrotia.lanrotia.data.response.NotificationsResponse
import com.lanrotia.lanrotia.data.response.ProductHistoryResponse
import com.lanrotia.lanrotia.data.response.User
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager
import com.google.gson.Gson
import kotlin.concurrent.thread
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * Holds no request state of its own apart from productHistoryResponse, so methods can be called in
 * any order. The same LiveData can be written by more than one method, for example errorResponse
 * and updatedGender.
 */
class SettingsViewModel(
    val repo: AllRepository,
    val loadingStateUtil: LoadingStateUtil,
    val userManager: UserManager,
    val context: Context
) : ViewModel() {

    /**
     * Set to true as soon as getProductHistory starts. It is set to false only when the history
     * shows at least one purchase.
     */
    val productHistoryCanOpen = MutableLiveData<Boolean>()
    /**
     * Carries the settings body fetched by getNotificationSettings.
     */
    val notificationsResponse = MutableLiveData<NotificationsResponse>()
    /**
     * Filled by getMyInfo from a background thread, so it is posted rather than set.
     */
    val isUserSucces = MutableLiveData<User>()
    /**
     * Only ever posted true, after setNotifications gets a non-null body back.
     */
    val notificationsSaved = MutableLiveData<Boolean>()
    /**
     * Receives the updated user that the server returns from updateUser.
     */
    val userResponse = MutableLiveData<User>()
    /**
     * Shared error channel. Depending on the path it carries a server message, the localized
     * network error, or null (from updateDecription).
     */
    val errorResponse = MutableLiveData<String>()
    /**
     * Every shown path of checkNumber that handles a response posts false here.
     */
    val newNumberResponse = MutableLiveData<Boolean>()
    /**
     * Posted true on success and false on every failure path of updateDecription.
     */
    val updatedGender = MutableLiveData<Boolean>()
    /**
     * Only ever posted true, alongside updatedGender on success.
     */
    val updatedInterest = MutableLiveData<Boolean>()
    /**
     * Posted true after the refreshed user is saved by refreshUserWithResponse or
     * refreshUserResponse.
     */
    val userRefreshed: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Shares its name with the getMe method. It is posted after that method's callback has run.
     */
    val getMe = MutableLiveData<User>()
    /**
     * Last product history body received. It stays null until getProductHistory gets a successful
     * response.
     */
    var productHistoryResponse: ProductHistoryResponse? = null

    /**
     * Sends the profile update and publishes the returned user on userResponse, or an error
     * message on errorResponse.
     */
    fun updateUser(userUpdateUserRequest: UpdateUserRequest) {
        // The flag is posted false again on each path inside onResponse, and in the failure lambda
        // as well.
        loadingStateUtil.getLoadingState().postValue(true)
        repo.getRestInterface().updateUser(userUpdateUserRequest)?.enqueue(object : Callback<User> {
            override fun onResponse(call: Call<User>?, response: Response<User>?) {
                response?.let {
                    // Only exactly 200 counts as success here; any other status, including other
                    // 2xx codes, goes to the error-body branch.
                    if (it.code() == 200) {
                        it.body()?.let { user ->
                            loadingStateUtil.getLoadingState().postValue(false)
                            userResponse.postValue(user)
                        } ?: run {
                            loadingStateUtil.getLoadingState().postValue(false)
                            errorResponse.postValue(repo.getContext().getString(R.string.text_error_network))
                        }
                    } else {
                        // Expects an error body shaped like {"header":{"error":{"message":...}}}.
                        // A missing body, invalid JSON or a missing key all throw and end in the
                        // catch below.
                        try {
                            val json = it.errorBody()!!.string()
                            val jsonObject = JSONObject(json)
                            val message = jsonObject.getJSONObject("header")
                                .getJSONObject("error")
                                .getString("message")
                            loadingStateUtil.getLoadingState().postValue(false)
                            errorResponse.postValue(message)
                        } catch (e: Exception) {
                            loadingStateUtil.getLoadingState().postValue(false)
                            errorResponse.postValue(repo.getContext().getString(R.string.text_error_network))
                        }
                    }
                }
            }

            override fun onFailure(call: Call<User>?, t: Throwable?) {
                // The flag reset and the error post are handed over as a lambda, so they depend on
                // how checkTokenExpire handles that message.
                repo.checkTokenExpire(t?.message.toString(), {
                    loadingStateUtil.getLoadingState().postValue(false)
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                })
            }
        })
    }

    /**
     * Asks the server whether a phone number already exists. The outcome goes out as
     * newNumberResponse, plus errorResponse on some paths.
     */
    fun checkNumber(number: String) {
        loadingStateUtil.getLoadingState().postValue(true)
        repo.getRestInterface().checkPhoneNumberIsExist(
            number,
            Locale.getDefault().language
        )
            .enqueue(object : Callback<CheckPhoneNumberResponse> {
                override fun onResponse(
                    call: Call<CheckPhoneNumberResponse?>?,
                    response: Response<CheckPhoneNumberResponse?>?
                ) {
                    // A null response clears nothing. The loading flag stays true in that case.
                    if (response != null) {
                        if (response.code() == 200) {
                            response.body()?.let {
                                // The outer body() is the HTTP payload. The inner body is that
                                // payload's own field. Every branch clears the loading flag.
                                it.body?.let {
                                    newNumberResponse.postValue(false)
                                    loadingStateUtil.getLoadingState().postValue(false)
                                } ?: run {
                                    errorResponse.postValue(repo.getContext().getString(R.string.text_error_network))
                                    newNumberResponse.postValue(false)
                                    loadingStateUtil.getLoadingState().postValue(false)
                                }
                            } ?: run {
                                errorResponse.postValue(repo.getContext().getString(R.string.text_error_network))
                                newNumberResponse.postValue(false)
                                loadingStateUtil.getLoadingState().postValue(false)
                            }
                        } else {
                            try {
                                val json = response.errorBody()!!.string()
                                val jsonObject = JSONObject(json)
                                val errorCode = jsonObject.getJSONObject("header")
                                    .getJSONObject("error").getString("errorCode")
                                // Error code "305" is the only code whose message is not
                                // forwarded. The caller still gets newNumberResponse false and the
                                // loading flag cleared.
                                if (errorCode != "305") {
                                    errorResponse.postValue(jsonObject.getJSONObject("header").getJSONObject("error")
                                        .getString("message"))
                                }
                                newNumberResponse.postValue(false)
                                loadingStateUtil.getLoadingState().postValue(false)
                            } catch (e: Exception) {
                                errorResponse.postValue(repo.getContext().getString(R.string.text_error_network))
                                newNumberResponse.postValue(false)
                                loadingStateUtil.getLoadingState().postValue(false)
                            }
                        }
                    }

                }

                override fun onFailure(call: Call<CheckPhoneNumberResponse?>?, t: Throwable?) {
                    // This failure path only clears the loading flag. It does not post to
                    // newNumberResponse or errorResponse.
                    repo.checkTokenExpire(t?.message.toString(), {
                        loadingStateUtil.getLoadingState().postValue(false)
                    })
                }
            })
    }

    /**
     * Loads the user's notification preferences into notificationsResponse.
     */
    fun getNotificationSettings() {
        loadingStateUtil.getLoadingState().postValue(true)
        repo.getRestInterface().getNotifications()?.enqueue(object : Callback<NotificationsResponse> {
            override fun onResponse(
                call: Call<NotificationsResponse?>?,
                response: Response<NotificationsResponse?>?
            ) {
                response?.let {
                    // isSuccessful accepts any 2xx code, unlike the exact 200 check in updateUser.
                    // A non-2xx response only clears the loading flag and posts no error.
                    if (it.isSuccessful) {
                        it.body()?.let {
                            notificationsResponse.postValue(it)
                            loadingStateUtil.getLoadingState().postValue(false)
                        } ?: run {
                            loadingStateUtil.getLoadingState().postValue(false)
                        }
                    } else {
                        loadingStateUtil.getLoadingState().postValue(false)
                    }
                }
            }

            override fun onFailure(call: Call<NotificationsResponse?>?, t: Throwable?) {
                repo.checkTokenExpire(t?.message.toString(), {
                    loadingStateUtil.getLoadingState().postValue(false)
                })
            }
        })
    }

    /**
     * Sends the three notification switches in one request and signals completion through
     * notificationsSaved.
     */
    fun setNotifications(push: Boolean, email: Boolean, sms: Boolean) {
        // The request is built with no arguments and then filled in, so each field reflects the
        // arguments exactly. For example, (true, false, true) turns on push and SMS and turns off
        // email.
        val notificationsRequest = NotificationsRequest()
        notificationsRequest.pushNotifications = push
        notificationsRequest.emailNotifications = email
        notificationsRequest.smsNotifications = sms
        loadingStateUtil.getLoadingState().postValue(true)
        repo.getRestInterface().updateNotifications(notificationsRequest)
            ?.enqueue(object : Callback<NotificationsResponse> {
                override fun onResponse(
                    call: Call<NotificationsResponse?>?,
                    response: Response<NotificationsResponse?>?
                ) {
                    response?.let {
                        if (it.isSuccessful) {
                            it.body()?.let {
                                // The returned settings body is not stored. Only the fact that it
                                // arrived is published.
                                notificationsSaved.postValue(true)
                                loadingStateUtil.getLoadingState().postValue(false)
                            } ?: run {
                                loadingStateUtil.getLoadingState().postValue(false)
                            }
                        } else {
                            loadingStateUtil.getLoadingState().postValue(false)
                        }
                    }
                }

                override fun onFailure(call: Call<NotificationsResponse?>?, t: Throwable?) {
                    repo.checkTokenExpire(t?.message.toString(), {
                        loadingStateUtil.getLoadingState().postValue(false)
                    })
                }
            })
    }

    /**
     * Starts phone verification for a new number and reports the result through the success or
     * error callbacks instead of LiveData.
     */
    fun updatePhoneVerification(phone: String, success: () -> Unit, error: (String) -> Unit) {
        loadingStateUtil.getLoadingState().postValue(true)
        val phoneVerificationRequest = PhoneVerificationRequest()
        phoneVerificationRequest.phoneNumber = phone
        repo.getRestInterface().updatePhoneVerification(phoneVerificationRequest)
            ?.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>?,
                    response: Response<ResponseBody?>?
                ) {
                    if (response != null) {
                        if (response.code() == 200) {
                            // The loading flag is posted before success() runs, so a callback that
                            // starts another request does not have its own loading state
                            // overwritten by this one.
                            loadingStateUtil.getLoadingState().postValue(false)
                            success()
                        } else {
                            try {
                                val json = response.errorBody()!!.string()
                                val jsonObject = JSONObject(json)
                                val message = jsonObject.getJSONObject("header")
                                    .getJSONObject("error")
                                    .getString("message")
                                loadingStateUtil.getLoadingState().postValue(false)
                                // The caller gets the server's message text here, and the
                                // localized network error from the catch branch.
                                error(message)
                            } catch (e: Exception) {
                                val message = repo.getContext()
                                    .getString(R.string.text_error_network)
                                loadingStateUtil.getLoadingState().postValue(false)
                                error(message)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>?, t: Throwable?) {
                    repo.checkTokenExpire(t?.message.toString(), {
                        loadingStateUtil.getLoadingState().postValue(false)
                        // On transport failure the error callback receives an empty message, not
                        // the network error string.
                        error("")
                    })
                }
            })

    }


    /**
     * Sends the phone number together with the pin code. Unlike updatePhoneVerification it never
     * touches the loading flag, so the caller must show progress itself.
     */
    fun updatePhone(phone: String, pinCode: String, success: () -> Unit, error: (String) -> Unit) {
        val updatePhoneRequest = UpdatePhoneRequest()
        updatePhoneRequest.phoneNumber = phone
        updatePhoneRequest.pinCode = pinCode
        repo.getRestInterface().updatePhone(updatePhoneRequest)
            ?.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>?,
                    response: Response<ResponseBody?>?
                ) {
                    if (response != null) {
                        if (response.code() == 200) {
                            // Only exactly 200 calls success; any other status is treated as an
                            // error.
                            success()
                        } else {
                            try {
                                val json = response.errorBody()!!.string()
                                val jsonObject = JSONObject(json)
                                val message = jsonObject.getJSONObject("header")
                                    .getJSONObject("error")
                                    .getString("message")
                                error(message)
                            } catch (e: Exception) {
                                val message = repo.getContext()
                                    .getString(R.string.text_error_network)
                                error(message)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>?, t: Throwable?) {
                    repo.checkTokenExpire(t?.message.toString(), {
                        // As in updatePhoneVerification, the failure path reports an empty
                        // message.
                        error("")
                    })
                }
            })

    }

    /**
     * Starts email verification and sends the device language as lang. Results go through the
     * callbacks, and the loading flag is cleared on each path that handles a response.
     */
    fun updateEmailVerification(email: String, success: () -> Unit, error: (String) -> Unit) {
        loadingStateUtil.getLoadingState().postValue(true)
        val updateEmailVerification = EmailVerificationRequest()
        updateEmailVerification.email = email
        // Locale.getDefault().language gives a lowercase code such as "de".
        updateEmailVerification.lang = Locale.getDefault().language
        repo.getRestInterface().updateEmailVerification(updateEmailVerification)
            ?.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>?,
                    response: Response<ResponseBody?>?
                ) {
                    if (response != null) {
                        if (response.code() == 200) {
                            // Here success() runs before the flag is cleared, the reverse of the
                            // order in updatePhoneVerification.
                            success()
                            loadingStateUtil.getLoadingState().postValue(false)
                        } else {
                            try {
                                val json = response.errorBody()!!.string()
                                val jsonObject = JSONObject(json)
                                val message = jsonObject.getJSONObject("header")
                                    .getJSONObject("error")
                                    .getString("message")
                                error(message)
                                loadingStateUtil.getLoadingState().postValue(false)
                            } catch (e: Exception) {
                                val message = repo.getContext()
                                    .getString(R.string.text_error_network)
                                error(message)
                                loadingStateUtil.getLoadingState().postValue(false)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>?, t: Throwable?) {
                    repo.checkTokenExpire(t?.message.toString(), {
                        error("it")
                        loadingStateUtil.getLoadingState().postValue(false)
                    })
                }
            })
    }

    /**
     * Sends the email and pin code. It does not touch the loading flag, so progress display is
     * left to the caller.
     */
    fun updateEmail(email: String, pinCode: String, success: () -> Unit, error: (String) -> Unit) {
        val updateEmailRequest = UpdateEmailRequest()
        updateEmailRequest.email = email
        updateEmailRequest.pinCode = pinCode
        repo.getRestInterface().updateEmail(updateEmailRequest)
            ?.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>?,
                    response: Response<ResponseBody?>?
                ) {
                    if (response != null) {
                        if (response.code() == 200) {
                            // Only a 200 status triggers success; the body content is not read.
                            success()
                        } else {
                            try {
                                val json = response.errorBody()!!.string()
                                val jsonObject = JSONObject(json)
                                val message = jsonObject.getJSONObject("header")
                                    .getJSONObject("error")
                                    .getString("message")
                                error(message)
                            } catch (e: Exception) {
                                val message = repo.getContext()
                                    .getString(R.string.text_error_network)
                                error(message)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>?, t: Throwable?) {
                    repo.checkTokenExpire(t?.message.toString(), {
                        // Transport failures reach the caller with an empty message through the
                        // checkTokenExpire lambda.
                        error("")
                    })
                }
            })
    }

    /**
     * Checks whether the current product has been bought before, and reports the answer both
     * through canOpen and through productHistoryCanOpen.
     */
    fun getProductHistory(canOpen: (Boolean) -> Unit) {
        // Posting true before the request means observers first see the open state, which stays in
        // place unless a response later says otherwise.
        productHistoryCanOpen.postValue(true)
        // The product id is read from the global App.marketOfferProduct, not passed in.
        val productId = App.marketOfferProduct
        val productHistoryRequest = ProductHistoryRequest()
        productHistoryRequest.productId = productId
        repo.getRestInterface().productHistory(productHistoryRequest)
            ?.enqueue(object : Callback<ProductHistoryResponse> {
                override fun onResponse(
                    call: Call<ProductHistoryResponse>?,
                    response: Response<ProductHistoryResponse>?
                ) {
                    if (response != null && response.isSuccessful) {
                        response.body()?.let {
                            loadingStateUtil.getLoadingState().postValue(false)
                            // Stored so other code can read the full history after the callback.
                            productHistoryResponse = it
                            // A count of 3 gives false, meaning it cannot open. A count of 0, or a
                            // missing body or count, makes the == true test fail and gives true.
                            if (it.body?.totalPurchaseCount?.let { count -> count > 0 } == true) {
                                canOpen(false)
                                productHistoryCanOpen.postValue(false)
                            } else {
                                canOpen(true)
                                productHistoryCanOpen.postValue(true)
                            }
                        }
                    }
                }

                // On failure neither canOpen nor the LiveData gets a new value, so
                // productHistoryCanOpen keeps the true posted at the start.
                override fun onFailure(call: Call<ProductHistoryResponse>?, t: Throwable?) {
                    repo.checkTokenExpire(t?.message.toString(), {

                    })
                }
            })
    }

    /**
     * Updates the video call flag on the server, then fetches the user again so the saved copy
     * matches.
     */
    fun setVideoCallStatus(status: Boolean) {
        repo.getRestInterface().videoCallStatus(status)
            ?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>?,
                    response: Response<ResponseBody>?
                ) {
                    if (response != null && response.isSuccessful) {
                        response.body()?.let {
                            // The refresh runs only when the response has a non-null body; a
                            // successful empty response leaves the stored user unchanged.
                            refreshUser()
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                    repo.checkTokenExpire(t?.message.toString(), {

                    })
                }
            })
    }

    /**
     * Same flow as setVideoCallStatus, but for the voice call flag.
     */
    fun setVoiceCallStatus(status: Boolean) {
        repo.getRestInterface().voiceCallStatus(status)
            ?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>?,
                    response: Response<ResponseBody>?
                ) {
                    if (response != null && response.isSuccessful) {
                        response.body()?.let {
                            refreshUser()
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                    repo.checkTokenExpire(t?.message.toString(), {

                    })
                }
            })
    }

    /**
     * Sends the UpdateUserRequest to the description endpoint and reports the result through
     * updatedGender and updatedInterest.
     */
    fun updateDecription(userUpdateUserRequest: UpdateUserRequest) {
        repo.getRestInterface().updateDescription(userUpdateUserRequest)?.enqueue(object: Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                if (response != null) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            // Both flags are set on success, but only updatedGender is set on
                            // failure paths, so observers of updatedInterest see success only.
                            updatedGender.postValue(true)
                            updatedInterest.postValue(true)
                        } ?: run {
                            updatedGender.postValue(false)
                            // A successful response with no body posts null to errorResponse, so
                            // observers must accept a null message.
                            errorResponse.postValue(null)
                        }
                    } else {
                        try{
                            val errorBody = response.errorBody()?.string()
                            // Unlike the other methods, this one parses the error body with Gson
                            // into ErrorResponse, following header.error.message. A null or
                            // malformed body ends in the catch.
                            val json = Gson().fromJson(errorBody, ErrorResponse::class.java)
                            val message = json.header.error.message
                            updatedGender.postValue(false)
                            errorResponse.postValue(message)
                        }catch (e:Exception){
                            updatedGender.postValue(false)
                            errorResponse.postValue(null)
                        }
                    }

                }
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                repo.checkTokenExpire(t?.message.toString(), {
                    updatedGender.postValue(false)
                    // This is the only failure path in this method that posts the localized
                    // network error instead of null.
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                })
            }

        })
    }

    /**
     * Sends the chosen call type string and then, as the status setters do, fetches the user again
     * when the body is non-null.
     */
    fun setCallType(type: String) {
        repo.getRestInterface().setCallType(type)
            ?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>?,
                    response: Response<ResponseBody>?
                ) {
                    if (response != null && response.isSuccessful) {
                        response.body()?.let {
                            refreshUser()
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                    repo.checkTokenExpire(t?.message.toString(), {

                    })
                }
            })
    }

    /**
     * Expression body, so it returns the Unit result of enqueue. It publishes the current user and
     * updates the user criteria kept by UserManager.
     */
    fun getMyInfo() =
        repo.getRestInterface().getMyUserInfo()
            .enqueue(object : Callback<User> {
                override fun onResponse(call: Call<User>?, response: Response<User>?) {
                    if (response != null && response.isSuccessful) {
                        response.body()?.let {
                            // Work is moved to a new thread, so updateUserCriteria runs off the
                            // callback thread. The LiveData is posted there, which postValue
                            // permits.
                            thread {
                                isUserSucces.postValue(it)
                                userManager.updateUserCriteria(it)
                            }
                        }
                    }

                }

                override fun onFailure(call: Call<User>?, t: Throwable?) {
                    repo.checkTokenExpire(t?.message.toString(), {

                    })
                }
            })

    /**
     * Fetches the current user and saves it to preferences on a worker thread. The login state is
     * refreshed only if reading the saved user back returns a non-null value.
     */
    fun refreshUser(){
        repo.getRestInterface().getMyUserInfo()
            .enqueue(object : Callback<User> {
                override fun onResponse(call: Call<User>?, response: Response<User>?) {
                    if (response != null && response.isSuccessful) {
                        response.body()?.let {
                            thread {
                                userManager.saveUserToPref(it)
                                // The read-back happens right after the save on the same thread,
                                // so it sees the user just written unless saving failed.
                                if(userManager.getUserFromPref()!=null){
                                    userManager.refreshLoginState(it)
                                }
                            }
                        }
                    }

                }

                override fun onFailure(call: Call<User>?, t: Throwable?) {
                    repo.checkTokenExpire(t?.message.toString(), {

                    })
                }
            })
    }


    /**
     * Does the same as refreshUser, and then signals completion through userRefreshed and the
     * callback.
     */
    fun refreshUserWithResponse(finished:(User)-> Unit){
        repo.getRestInterface().getMyUserInfo()
            .enqueue(object : Callback<User?> {
                override fun onResponse(
                    call: Call<User?>?,
                    response: Response<User?>?
                ) {
                    if (response != null && response.isSuccessful) {
                        response.body()?.let {
                            thread {
                                userManager.saveUserToPref(it)
                                if(userManager.getUserFromPref()!=null){
                                    userManager.refreshLoginState(it)
                                }
                                userRefreshed.postValue(true)
                                // finished runs on the worker thread started above, not on the
                                // callback thread, so a caller that updates views must switch
                                // threads itself.
                                finished(it)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<User?>?, t: Throwable?) {
                    repo.checkTokenExpire(t?.message.toString(), {

                    })
                }
            })
    }

    /**
     * Same steps as refreshUserWithResponse but without a worker thread. Saving and finished run
     * on whatever thread Retrofit delivers the callback on.
     */
    fun refreshUserResponse(finished:(User)-> Unit) {
        repo.getRestInterface().getMyUserInfo()
            .enqueue(object : Callback<User> {
                override fun onResponse(call: Call<User>?, response: Response<User>?) {
                    if (response != null && response.isSuccessful) {
                        response.body()?.let {
                            userManager.saveUserToPref(it)
                            if (userManager.getUserFromPref() != null) {
                                userManager.refreshLoginState(it)
                            }
                            // userRefreshed is posted before finished runs, so observers may see
                            // it before the caller's callback has finished.
                            userRefreshed.postValue(true)
                            finished(it)
                        }
                    }
                }

                override fun onFailure(call: Call<User>?, t: Throwable?) {
                    repo.checkTokenExpire(t?.message.toString(), {

                    })
                }
            })
    }

    /**
     * Fetches the current user without saving it. The callback runs first, and then the user is
     * posted to the getMe LiveData.
     */
    fun getMe(finished:(User)-> Unit){
        repo.getRestInterface().getMyUserInfo()
            .enqueue(object : Callback<User> {
                override fun onResponse(call: Call<User>?, response: Response<User>?) {
                    if (response != null && response.isSuccessful) {
                        response.body()?.let {
                            finished(it)
                            getMe.postValue(it)
                        }
                    }

                }

                override fun onFailure(call: Call<User>?, t: Throwable?) {
                    repo.checkTokenExpire(t?.message.toString(), {

                    })
                }
            })
    }
            
    /**
     * Fetches the country list and publishes two comma-separated strings of uppercase codes
     * through static setters on MainActivity.
     */
    fun countryList(){
        repo.getRestInterface().countryList()
            .enqueue(object : Callback<CountryListResponse>{
                override fun onResponse(
                    call: Call<CountryListResponse>?,
                    response: Response<CountryListResponse>?
                ) {
                    if (response!=null && response.isSuccessful) {
                        response.body()?.let {body ->
                            body.body?.let { list->
                                var string = ""
                                // Each code gets a trailing comma. For codes "tr" and "us" the
                                // loop gives "TR,US,", and dropLast(1) then removes the final
                                // comma.
                                list.forEach {
                                    string += it.code?.uppercase()+","
                                }
                                // The first list gets a GLOBAL entry in front. With the example
                                // above the two values are "GLOBAL,TR,US" and "TR,US".
                                MainActivity.setCountryListStringWithGlobal("GLOBAL,${string.dropLast(1)}")
                                MainActivity.setCountryListString(string.dropLast(1))

                            }
                        }
                    }
                }

                override fun onFailure(call: Call<CountryListResponse>?, t: Throwable?) {
                    repo.checkTokenExpire(t?.message.toString(), {

                    })
                }
            })
    }
}
