/*
 * Reports a product purchase as text: a 200 gives the success string resource, a 400 gives the
 * server's own error message, and any other code gives the buy validation string. The success body
 * is never read, and transport failures go through repository.checkTokenExpire before
 * failureHandler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.R
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class BuyProductsCallback(
    private val successHandler: (String) -> Unit,
private val repository: AllRepository,
private val errorHandler: (String) -> Unit,
private val failureHandler: (Throwable?) -> Unit
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody?>?, response: Response<ResponseBody?>?) {
        // A null response calls no handler.
        response?.let { responseResult ->
            if (responseResult.code() == 200) {
                successHandler(repository.context.getString(R.string.text_buy_product_success))
            } else if (responseResult.code() == 400) {
                try {
                    // A null error body throws at !!, and the catch below maps that, like bad JSON
                    // or a missing header.error.message, to the buy validation text.
                    val error = responseResult.errorBody()!!.string()
                    val resObj =
                        JSONObject(error).getJSONObject("header").getJSONObject("error")
                   errorHandler(resObj.getString("message"))
                } catch (e: Exception) {
                    errorHandler(
                        repository.context.getString(
                            R.string.text_error_buy_validation
                        )
                    )
                }
            } else {
                errorHandler(
                    repository.context.getString(
                        R.string.text_error_buy_validation
                    )
                )
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody?>?, t: Throwable?) {
        repository.checkTokenExpire(
            t?.message.toString(),
            BuyProductsFailureLambda(failureHandler, t)
        )
    }
}
