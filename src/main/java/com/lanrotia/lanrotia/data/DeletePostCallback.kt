/*
 * Turns the completion of a Retrofit ResponseBody call into calls on three injected handlers.
 * successHandler gets the non-null body of a 2xx reply. errorHandler covers a non-2xx reply or a
 * missing body. failureHandler is reached only through the block given to
 * repository.checkTokenExpire.
 */
package com.lanrotia.lanrotia.data

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeletePostCallback(private val errorHandler:() -> Unit
                         ,private val successHandler:(res: ResponseBody) -> Unit
                          ,private val repository: AllRepository2
                          ,private val failureHandler:(t: Throwable?) -> Unit
):Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        // No handler runs when Retrofit supplies a null response.
        if (response != null){
            if (response.isSuccessful){
                val res = response.body()
                if (res != null){
                    successHandler(res)
                }
                else {
                    errorHandler()
                }
            }
            else {
                errorHandler()
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        // If t or its message is null, the text passed becomes "null".
        repository.checkTokenExpire(t?.message.toString()){
            failureHandler(t)
        }
    }
}
