/*
 * Routes the outcome of a call request to the shared view model by HTTP status. A 200 with a body
 * clears the loading flag and passes the parsed IACallResponse to responseInlined. Statuses 400,
 * 401, 402 and all others clear loading and post a message to loadingStateUtil.mainActivityError.
 * Transport failures go through repository.checkTokenExpire, and if its block runs they post to
 * errorResponse instead.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.IACallResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallUserCallback(
    private val repository: AllRepository,
    private val viewModel: SharedViewModel,
    val context: SharedViewModel,
    private val responseInlined: (IACallResponse) -> Unit,
    val context1: SharedViewModel


) : Callback<IACallResponse> {
    override fun onResponse(call: Call<IACallResponse>, response: Response<IACallResponse>) {
        if (response != null) {
            // Only an exact 200 counts as success, so 201 or 204 fall through to the final generic
            // branch. A 200 with a null body matches here but posts nothing, which leaves loading
            // as it was.
            if (response.code() == 200) {
                response.body()?.run {
                    viewModel.loadingStateUtil.loadingState.postValue(false)
                    responseInlined(this)
                    return
                }
            } else if(response.code()==400) {
                try {
                    // Expects a JSON error body shaped header.error.message. A missing body (the
                    // !! throws), invalid JSON or an absent key all land in the catch and show the
                    // generic call-failed text.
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
        repository.checkTokenExpire(t?.message.toString()) {
            viewModel.loadingStateUtil.loadingState.postValue(false)
            viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
        }
    }
}
