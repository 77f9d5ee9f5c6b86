/*
 * Passes the outcome of a Retrofit call with a ResponseBody result to caller-supplied handlers. A
 * successful reply with a body goes to successHandler. Unsuccessful or empty replies go to
 * errorHandler. Network failures go to failureHandler through the repository's token check.
 */
package com.lanrotia.lanrotia.data

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreatePostCallback(private val errorHandler:() -> Unit
                         ,private val successHandler:(res: ResponseBody) -> Unit
                          ,private val repository: AllRepository2
                          ,private val failureHandler:(t: Throwable?) -> Unit
):Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        // If response is null, neither handler is invoked.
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
        // Any Throwable message, including the string "null", goes to checkTokenExpire as text.
        repository.checkTokenExpire(t?.message.toString()){
            failureHandler(t)
        }
    }
}
