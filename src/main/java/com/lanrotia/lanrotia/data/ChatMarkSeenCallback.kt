/*
 * Sends the outcome of a Retrofit call that returns a raw ResponseBody to one of three
 * caller-supplied handlers. Only a 2xx reply with a non-null body reaches successHandler.
 */
package com.lanrotia.lanrotia.data

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatMarkSeenCallback(private val errorHandler:() -> Unit
                           ,private val successHandler:(res: ResponseBody) -> Unit
                           ,private val repository: AllRepository2
                           ,private val failureHandler:(t: Throwable?) -> Unit
): Callback<ResponseBody>{


    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        // The parameters are nullable, so a null response calls no handler at all.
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
        // t?.message.toString() gives the text "null" when either t or its message is null; the
        // block forwards the original t, which may itself be null.
        repository.checkTokenExpire(t?.message.toString()){
            failureHandler(t)
        }
    }
}
