/*
 * Delivers a Retrofit FeedbacksControlResponse result to caller-supplied handlers. A 2xx reply
 * whose body parsed to a non-null object is given to successHandler. Any other received reply goes
 * to errorHandler, with no argument. A transport failure is handed to repository.checkTokenExpire,
 * whose block passes the throwable on to failureHandler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.response.FeedbacksControlResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedbacksControlCallback(private val errorHandler:() -> Unit
                               ,private val successHandler:(feedbacksControlResponse: FeedbacksControlResponse) -> Unit
                                ,private val repository: AllRepository2
                                ,private val failureHandler:(t: Throwable?) -> Unit
):Callback<FeedbacksControlResponse>{
    override fun onResponse(call: Call<FeedbacksControlResponse>?, response: Response<FeedbacksControlResponse>?) {
        if (response != null){
            if (response.isSuccessful){
                val res = response.body()
                // A successful status with an empty body still lands in errorHandler.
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

    override fun onFailure(call: Call<FeedbacksControlResponse>?, t: Throwable?) {
        // A null t or a null message yields the text "null" here.
        repository.checkTokenExpire(t?.message.toString()){
            failureHandler(t)
        }
    }
}
