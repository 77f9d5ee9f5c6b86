package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.WomanRandomCall
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WomanJoinTheRandomCallCallback(
    private val errorHandler: (errorMessage: String) -> Unit,
    private val repository: AllRepository,
    private val successHandler: (status: WomanRandomCall) -> Unit,
    private val failureHandler: (t: Throwable?) -> Unit
    ) : Callback<WomanRandomCall> {
    override fun onResponse(call: Call<WomanRandomCall>, response: Response<WomanRandomCall>?) {
        // Only 200 and 400 are handled; a 500, any other code, or a 200 with a null body calls no
        // handler.
        when(response?.code()) {
            200 -> response?.body()?.let { successHandler(it) }
            400 -> {
                try {
                    // A null error body throws here and is reported through the catch's buy
                    // validation message.
                    val json = JSONObject(response?.errorBody()!!.string())
                    val errorMessage =
                        json.getJSONObject("header").getJSONObject("error").getString("message")
                    errorHandler(errorMessage)
                } catch (e: Exception) {
                    errorHandler(repository.context.getString(R.string.text_error_buy_validation))
                }
            }
        }

    }
    override fun onFailure(call: Call<WomanRandomCall>, t: Throwable?) {
        // The failure handler receives t only if checkTokenExpire invokes this wrapper.
        repository.checkTokenExpire(t?.message.toString(), WomanJoinTheRandomCallFailureHandler(failureHandler, t))
    }
}
