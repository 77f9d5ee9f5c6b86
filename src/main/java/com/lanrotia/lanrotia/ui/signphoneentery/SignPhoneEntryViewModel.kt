/*
 * Runs two sign-up checks against the REST API: whether a phone number already exists, and a
 * request for e-mail verification. Outcomes reach observers through LiveData. Each method sets the
 * shared loadingStateUtil flag to true, then enqueues an async Retrofit call, and each handled
 * result path sets the flag back to false. A 200 response whose inner body is non-null counts as
 * success. Any other status has its error body parsed as JSON under header.error. Transport
 * failures are handed to repo.checkTokenExpire.
 */
package com.lanrotia.lanrotia.ui.signphoneentery

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.requests.EmailVerificationRequest
import com.lanrotia.lanrotia.data.response.CheckPhoneNumberResponse
import com.lanrotia.lanrotia.data.response.VerificationResponse
import com.lanrotia.lanrotia.util.LoadingStateUtil
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * repo supplies restInterface for the calls, context for localized strings and checkTokenExpire
 * for failures; loadingStateUtil is shared with whatever observes the loading state.
 */
class SignPhoneEntryViewModel(
    val repo: AllRepository,
    val pref: SharedPreferences,
    val loadingStateUtil: LoadingStateUtil
) : ViewModel() {

    /**
     * Posted false only when a 200 arrives with a non-null body.body; every other handled path of
     * checkNumber posts true, including non-200 codes and JSON parse exceptions.
     */
    val newNumberResponse = MutableLiveData<Boolean>()
    /**
     * Only ever posted true, after a 200 whose inner body is non-null.
     */
    val emailResponse = MutableLiveData<Boolean>()
    /**
     * Posted true when the error body's errorCode, or its message, equals "370".
     */
    val emailAlreadyResponse = MutableLiveData<Boolean>()
    /**
     * Carries either the localized network-error string or a raw string taken from the server's
     * error JSON.
     */
    val errorResponse = MutableLiveData<String>()

    /**
     * Sends the number with the device language code, for example "en" on an English locale, and
     * answers asynchronously through newNumberResponse.
     */
    fun checkNumber(number:String){
        loadingStateUtil.loadingState.postValue(true)
        repo.restInterface.checkPhoneNumberIsExist(
            number,
            Locale.getDefault().language
        ).enqueue(object : Callback<CheckPhoneNumberResponse> {
            override fun onResponse(
                call: Call<CheckPhoneNumberResponse?>,
                response: Response<CheckPhoneNumberResponse?>?
            ) {
                if (response != null) {
                    if (response.code() == 200) {
                        // Both the outer body and its body field must be non-null; the return
                        // leaves onResponse so the fall-through posts below are skipped.
                        response?.body()?.let {
                            it.body?.let {
                                newNumberResponse.postValue(false)
                                loadingStateUtil.loadingState.postValue(false)

                                return
                            }
                        }
                        repo.context.getString(R.string.text_error_network)
                        newNumberResponse.postValue(true)
                        loadingStateUtil.loadingState.postValue(false)
                    } else {
                        // A missing "header" or "error" key makes getJSONObject throw, and a null
                        // errorBody fails the !!; the catch below handles both.
                        try {
                            val jsonError = response!!.errorBody()!!.string()
                            val jsonObject = JSONObject(jsonError)
                            // Both branches post true and clear loading, so observers get the same
                            // result whatever errorCode the server sends.
                            if (jsonObject.getJSONObject("header").getJSONObject("error").getString("errorCode")
                                    .equals("305")) {
                                newNumberResponse.postValue(true)
                                loadingStateUtil.loadingState.postValue(false)
                            } else {
                                jsonObject.getJSONObject("header").getJSONObject("error")
                                    .getString("message")
                                newNumberResponse.postValue(true)
                                loadingStateUtil.loadingState.postValue(false)
                            }
                        } catch (e: Exception) {
                            repo.context.getString(R.string.text_error_network)
                            newNumberResponse.postValue(true)
                            loadingStateUtil.loadingState.postValue(false)
                        }

                    }
                }
            }

            // Posts no result LiveData; the loading flag is cleared only through the lambda handed
            // to checkTokenExpire along with the failure message.
            override fun onFailure(call: Call<CheckPhoneNumberResponse?>, t: Throwable?) {
                repo.checkTokenExpire(t?.message.toString(),{
                    loadingStateUtil.loadingState.postValue(false)
                })
            }

        })
    }

    /**
     * Builds the request from the e-mail and device language, then reports through emailResponse,
     * emailAlreadyResponse or errorResponse.
     */
    fun emailVerification(email: String){
        val emailVerificationRequest = EmailVerificationRequest().apply {
            this.email=email
            this.lang = Locale.getDefault().language
        }
        loadingStateUtil.loadingState.postValue(true)
        repo.restInterface.emailVerification(emailVerificationRequest).enqueue(object :Callback<VerificationResponse>{
            override fun onResponse(
                call: Call<VerificationResponse?>,
                response: Response<VerificationResponse?>?
            ) {
                if (response != null) {
                    if (response.code() == 200) {
                        // A 200 with an empty body or a null inner body falls through to the
                        // network-error message below rather than to emailResponse.
                        response?.body()?.let {
                            it.body?.let {
                                emailResponse.postValue(true)
                                loadingStateUtil.loadingState.postValue(false)
                                return
                            }
                        }
                        errorResponse.postValue(repo.context.getString(R.string.text_error_network))
                        loadingStateUtil.loadingState.postValue(false)
                    } else {
                        try {
                            // Parse errors and a null errorBody land in the catch, which reports
                            // the localized network error.
                            val jsonError = response!!.errorBody()!!.string()
                            val jsonObject = JSONObject(jsonError)
                            // error code 370: the e-mail is already registered
                            if (jsonObject.getJSONObject("header").getJSONObject("error").getString("errorCode")
                                    .equals("370")) {
                                if (jsonObject.getJSONObject("header").getJSONObject("error")
                                        .getString("errorCode")
                                        .equals("370")) {
                                    // This branch clears the loading flag and returns straight
                                    // after posting.
                                    emailAlreadyResponse.postValue(true)
                                    loadingStateUtil.loadingState.postValue(false)
                                    return
                                }
                                errorResponse.postValue(jsonObject.getJSONObject("header").getJSONObject("error")
                                    .getString("errorCode"))
                                loadingStateUtil.loadingState.postValue(false)
                            }else{
                                // When errorCode is not "370", the message is compared with "370"
                                // as well; any other message is passed to errorResponse as-is.
                                val errorMessage =  jsonObject.getJSONObject("header").getJSONObject("error")
                                    .getString("message")
                                if (errorMessage=="370") {
                                    emailAlreadyResponse.postValue(true)
                                    loadingStateUtil.loadingState.postValue(false)
                                }else{
                                    errorResponse.postValue(errorMessage)
                                    loadingStateUtil.loadingState.postValue(false)
                                }
                            }

                        } catch (e: Exception) {
                            // Any exception while reading or parsing the error body is reported as
                            // the generic network error.
                            errorResponse.postValue(repo.context.getString(R.string.text_error_network))
                            loadingStateUtil.loadingState.postValue(false)
                        }

                    }
                }
            }

            // As in checkNumber, only the loading flag is reset, via the callback passed to
            // checkTokenExpire.
            override fun onFailure(call: Call<VerificationResponse?>, t: Throwable?) {
                repo.checkTokenExpire(t?.message.toString(),{
                    loadingStateUtil.loadingState.postValue(false)
                })
            }

        } )
    }

}
