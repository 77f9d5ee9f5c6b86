/*
 * Maps the HTTP status of the reply to a call request onto the shared view model. Status 200 with
 * a body turns loading off and hands the IACallResponse to responseInlined. Otherwise loading is
 * turned off and mainActivityError receives a message: for 400 the server's own message, for 402
 * the credit text, for 401 the blocked text, and for any other status the call-failed text.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.IACallResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallUserVideoCallback(
    private val repository: AllRepository,
    private val viewModel: SharedViewModel,
    val context: SharedViewModel,
    private val responseInlined: (IACallResponse) -> Unit,
    val viewModel1: SharedViewModel,


    ) : Callback<IACallResponse> {
    override fun onResponse(call: Call<IACallResponse>, response: Response<IACallResponse>) {
        if (response != null) {
            // The code is compared with 200 exactly rather than with isSuccessful, so other 2xx
            // codes take the final branch. A 200 with a null body posts nothing at all.
            if (response.code() == 200) {
                response.body()?.run {
                    viewModel.loadingStateUtil.loadingState.postValue(false)
                    responseInlined(this)
                    return
                }
            } else if(response.code()==400) {
                try {
                    // Reading header.error.message can fail on a null error body (via !!), on
                    // malformed JSON or on a missing key. Each of these failures falls back to
                    // text_called_fail.
                    val res = JSONObject(response.errorBody()!!.string())
                    val errorReason =
                        res.getJSONObject("header").getJSONObject("error").getString("message")
                    viewModel.loadingStateUtil.loadingState.postValue(false)
                    viewModel.loadingStateUtil.mainActivityError.postValue(errorReason)
                } catch (ex: Exception) {
                    viewModel.loadingStateUtil.loadingState.postValue(false)
                    viewModel.loadingStateUtil.mainActivityError.postValue(repository.context.getString(R.string.text_called_fail))
                }
            } else if(response.code()==402){
                viewModel.loadingStateUtil.loadingState.postValue(false)
                viewModel.loadingStateUtil.mainActivityError.postValue(repository.context.getString(R.string.text_credit_problem))
            } else if(response.code()==401){
                viewModel.loadingStateUtil.loadingState.postValue(false)
                viewModel.loadingStateUtil.mainActivityError.postValue(repository.context.getString(R.string.text_you_blocked))
            } else {
                viewModel.loadingStateUtil.loadingState.postValue(false)
                viewModel.loadingStateUtil.mainActivityError.postValue(repository.context.getString(R.string.text_called_fail))
            }
        }
    }

    override fun onFailure(call: Call<IACallResponse>, t: Throwable?) {
        // Loading is cleared only inside the block given to checkTokenExpire, so it stays set
        // whenever that method does not run the block.
        repository.checkTokenExpire(t?.message.toString()) {
            viewModel.loadingStateUtil.loadingState.postValue(false)

            viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
        }
    }
}
