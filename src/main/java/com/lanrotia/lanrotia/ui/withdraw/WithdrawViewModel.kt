/*
 * Sends a withdrawal request and loads the cash-out history through the repository's REST
 * interface, publishing the results to LiveData for the UI. postCashOutV2 builds a request from
 * the holder name, bank name and IBAN and raises the shared loading flag. On a response it lowers
 * the flag, then either stops on a non-null success body or posts the error body to
 * errorResponseData. Network failures pass through repo.checkTokenExpire, whose block posts a
 * localized message to errorResponse. getCashOuts posts a successful body to cashOutsResponse, and
 * callbacks use postValue so they can run off the main thread.
 */
package com.lanrotia.lanrotia.ui.withdraw

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.requests.WithdrawRequestV2
import com.lanrotia.lanrotia.data.response.CashOutsResponse
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * context is used only to read string resources for error messages.
 */
class WithdrawViewModel(val repo: AllRepository, val loadingStateUtil: LoadingStateUtil, val userManager: UserManager, val context: Context) : ViewModel() {
    val errorResponse = MutableLiveData<String>()
    val wihdrawResponse = MutableLiveData<Boolean>()
    val cashOutsResponse = MutableLiveData<CashOutsResponse>()
    val errorResponseData = MutableLiveData<ResponseBody>()



    fun postCashOutV2(name:String, bankName:String, iban:String) {
        val request = WithdrawRequestV2()

        request.accountHolder = name
        request.bankName = bankName
        request.iban = iban

        loadingStateUtil.loadingState.postValue(true)
        wihdrawResponse.postValue(true)
        val userInformationCall: Call<ResponseBody>? = repo.restInterface.postCashOutV2(request)
        userInformationCall?.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // The loading flag is cleared and the message posted only inside the block handed
                // to checkTokenExpire.
                repo.checkTokenExpire(t.message.toString()) {
                    loadingStateUtil.loadingState.postValue(false)
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response != null) {
                    // This local variable shadows the errorResponse LiveData field, so assigning
                    // it never touches that LiveData; only errorResponseData receives it.
                    var errorResponse = response.errorBody()
                    if (response.isSuccessful) {
                        val responseData = response.body()
                        if (responseData != null) {
                            loadingStateUtil.loadingState.postValue(false)
                            return
                        } else {
                            // Retrofit's errorBody is null for a successful response, so a success
                            // with an empty body posts null to errorResponseData.
                            errorResponse = response.errorBody()
                        }
                    } else {
                        errorResponse = response.errorBody()
                    }
                    loadingStateUtil.loadingState.postValue(false)
                    // Observers receive the raw ResponseBody, and reading an OkHttp body consumes
                    // its stream, so it can be parsed only once.
                    errorResponseData.postValue(errorResponse)
                }
            }
        })
    }


    fun getCashOuts() {
        val userInformationCall: Call<CashOutsResponse>? = repo.restInterface.getCashOuts()
        userInformationCall?.enqueue(object : Callback<CashOutsResponse> {
            override fun onFailure(call: Call<CashOutsResponse>, t: Throwable) {
                // The block is empty, so a failed history request posts nothing to
                // cashOutsResponse.
                repo.checkTokenExpire(t.message.toString()) {
                }
            }

            override fun onResponse(call: Call<CashOutsResponse>, response: Response<CashOutsResponse>) {
                if (response != null) {
                    // Non-2xx responses and null bodies are ignored, and the last posted history
                    // stays in place.
                    if (response.isSuccessful) {
                        val responseData = response.body()
                        if (responseData != null) {
                            cashOutsResponse.postValue(responseData)
                        }
                    }
                }
            }
        })
    }
}
