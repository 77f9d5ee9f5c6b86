/*
 * Forwards the outcome of a Retrofit ResponseBody request to the handlers given at construction. A
 * 2xx reply with a body reaches successHandler. An error status or an absent body reaches
 * errorHandler with no details. A failure is routed through repository.checkTokenExpire before
 * failureHandler.
 */
package com.lanrotia.lanrotia.data

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedbackCallback(private val errorHandler:() -> Unit
                       ,private val successHandler:(res: ResponseBody) -> Unit
                        ,private val repository: AllRepository2
                        ,private val failureHandler:(t: Throwable?) -> Unit
):Callback<ResponseBody>{
    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        // A null response is silently ignored.
        if (response != null){
            if (response.isSuccessful){
                val res = response.body()
                if (res != null){
                    successHandler(res)
                }
                else{
                    errorHandler()
                }
            }
            else{
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        // The message text, or "null" when absent, goes to the token check.
        repository.checkTokenExpire(t?.message.toString()){
            failureHandler(t)
        }
    }
}
