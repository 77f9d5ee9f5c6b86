/*
 * Handles the server's reply to a request to leave a random call and hands the outcome to the
 * shared view model. A 400 reply has its error body read as JSON, and the message under header,
 * then error, then message is posted to womanLeaveErrorResponse. If that body can't be read, a
 * localized validation string is posted instead. A 200 reply posts its body to
 * womanLeaveRandomCallList. A transport failure goes to repository.checkTokenExpire together with
 * a WomanLeaveRandomCallListFailure built from the throwable and the model.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.WomanRandomCall
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WomanLeaveRandomCallCallback(
    private val repository: AllRepository,
    private val model: SharedViewModel,
    private val sharedViewModel: SharedViewModel,
    sharedViewModel1: SharedViewModel,
) : Callback<WomanRandomCall> {

    override fun onResponse(call: Call<WomanRandomCall>?, response: Response<WomanRandomCall>?) {
        // Any status other than 400 or 200, or a null response, posts nothing to the model.
        when (response?.code()) {
            400 -> {
                try {
                    // A missing error body makes this throw, and a body without the expected
                    // nested keys makes the JSON calls throw; both land in the catch below.
                    val responseErrorBody: ResponseBody = response?.errorBody()!!
                    val jsonObject =
                        JSONObject(responseErrorBody.string())
                    val errorMessage = jsonObject.getJSONObject("header")
                        .getJSONObject("error")
                        .getString("message")
                    // postValue is used, so this can run on a background thread and observers get
                    // the value on the main thread.
                    model.womanLeaveErrorResponse.postValue(errorMessage)
                } catch (e: Exception) {
                    val error = repository.context.getString(R.string.text_error_buy_validation)
                    model.womanLeaveErrorResponse.postValue(error)
                }
            }
            200 -> {
                // A 200 reply with a null body posts nothing.
                response?.body()?.let {
                    model.womanLeaveRandomCallList.postValue(it)
                }
            }
        }
    }

    override fun onFailure(call: Call<WomanRandomCall>?, t: Throwable?) {
        // A null throwable gives the string "null" here, because toString on a null message yields
        // that text.
        repository.checkTokenExpire(
            t?.message.toString(),
            WomanLeaveRandomCallListFailure(t, model)
        )
    }

}
