package com.lanrotia.lanrotia.data

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The body is handed over unread; a 2xx with no body counts as an error, the same as a non-2xx
 * status.
 */
class DeleteChatCallback(private val errorHandler:() -> Unit
                         ,private val successHandler:(res: ResponseBody) -> Unit
                          ,private val repository: AllRepository2
                          ,private val failureHandler:(t: Throwable?) -> Unit
):Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        // If the response is null, the call ends here without calling any handler.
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
        // The throwable's message, or "null", goes to checkTokenExpire, which decides when
        // failureHandler runs.
        repository.checkTokenExpire(t?.message.toString()){
            failureHandler(t)
        }
    }
}
