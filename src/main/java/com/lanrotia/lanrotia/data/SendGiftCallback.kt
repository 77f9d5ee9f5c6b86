/*
 * Reports a gift-send outcome as text. Status 200 yields the localized gift-sent string, and the
 * Gifts body is never read. Any other status yields the server's header.error.message, or the
 * localized network-error string if that cannot be read. Transport failures go to
 * repository.checkTokenExpire with a SendGiftFailure.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.Gifts
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SendGiftCallback(
    private val successHandler: (String) -> Unit,
    private val repository: AllRepository,
    private val errorHandler: (String) -> Unit,
    private val failureHandler: (Throwable?) -> Unit
) : Callback<Gifts> {
    override fun onResponse(
        call: Call<Gifts?>?,
        response: Response<Gifts?>?
    ) {
        response?.let {
            if (it.code() == 200) {
                successHandler(repository.context.getString(R.string.text_gift_sent))
            } else {
                try {
                    // A null error body hitting the !!, bad JSON or a missing key all throw into
                    // the catch below.
                    val jsonObj = JSONObject(it.errorBody()?.string()!!).getJSONObject("header").getJSONObject("error")
                    errorHandler(jsonObj.getString("message"))
                } catch (e: Exception) {
                    errorHandler(repository.context.getString(R.string.text_error_network))
                }
            }
        }
    }

    override fun onFailure(call: Call<Gifts?>?, t: Throwable?) {
        // If t or its message is null, toString() passes the text "null".
        repository.checkTokenExpire(t?.message.toString(), SendGiftFailure(failureHandler, t))
    }

}
