/*
 * Routes the result of a username check either to successHandler with the raw ResponseBody or to
 * errorCodeHandler with a numeric code and a message. Failing responses are parsed as
 * {"header":{"error":{"errorCode","message"}}}, and -1 marks cases where no server code could be
 * read. Transport failures go through the repository's token-expiry check.
 */
package com.lanrotia.lanrotia.data

import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckUserNameCallback(
    private val errorCodeHandler: (Int, String?) -> Unit,
    private val successHandler: (ResponseBody) -> Unit,
    private val repository: AllRepository,
    private val failureHandler: (Throwable) -> Unit
) : Callback<ResponseBody> {

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        response?.let {
            if (response.isSuccessful) {
                // A successful response with no body reports its HTTP status code, not a server
                // error code, to errorCodeHandler.
                response.body()?.let { responseBody ->
                    successHandler.invoke(responseBody)
                } ?: errorCodeHandler.invoke(response.code(), "Response body is null")
            } else {
                val jsonString = response.errorBody()?.string()

                try {
                    // jsonString.toString() turns a null error body into the text "null", which is
                    // not a JSON object, so that case lands in the catch.
                    val jsonObject = JSONObject(jsonString.toString())

                    val errorMessage = jsonObject
                        .getJSONObject("header")
                        .getJSONObject("error")
                        .getString("message")

                    val errorCode = jsonObject
                        .getJSONObject("header")
                        .getJSONObject("error")
                        .getString("errorCode")

                    // Try to parse the error code as an integer
                    errorCodeHandler.invoke(errorCode.toInt(), errorMessage)
                } catch (e: Exception) {
                    // Any parse failure, including a non-numeric errorCode rejected by toInt,
                    // reports -1.
                    try {
                        errorCodeHandler.invoke(-1, "Response is null")
                    } catch (e: Exception) {
                        errorCodeHandler.invoke(-1, "Response is null")
                    }
                }
            }
        } ?: errorCodeHandler.invoke(-1, "Response is null")
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        repository.checkTokenExpire(t.message.toString(), CheckUserNameOnFailure(failureHandler,t))
    }


}
