/*
 * Loads call history and two discovery lists from the REST interface and publishes each result
 * through its own LiveData for the screen to observe. Each method turns on a loading flag,
 * enqueues an asynchronous request, and in the callback posts either the parsed body or an error
 * message. The call-history flow uses loadingState. The two discovery flows use loadingStateForce
 * and, on any failure, also post an empty SearchResponse so observers always receive a list.
 * Network failures are first handed to the repository's token-expiry check together with the
 * throwable's message.
 */
package com.lanrotia.lanrotia.ui.calls

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.requests.filter.FilterRequest
import com.lanrotia.lanrotia.data.response.CallsV2Response
import com.lanrotia.lanrotia.data.response.SearchResponse
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Context is used only to resolve the localized network error string.
 */
class CallsViewModel (
    val repo: AllRepository,
    val loadingStateUtil: LoadingStateUtil,
    val userManager: UserManager,
    val context: Context
) : ViewModel() {
    /**
     * Each of these four LiveData objects is written only with postValue from request callbacks.
     * If several values are posted before observers are dispatched, only the latest is delivered.
     */
    val callsResponse = MutableLiveData<CallsV2Response>()
    /**
     * This error LiveData is shared by all three requests, so an observer cannot tell which
     * request failed.
     */
    val errorResponse = MutableLiveData<String>()
    val popularResponse = MutableLiveData<SearchResponse>()
    val forYouResponse = MutableLiveData<SearchResponse>()

    fun getCallHistory(offset: Int, limit: Int) {
        loadingStateUtil.loadingState.postValue(true)

        repo.restInterface.getHistoryV2(offset, limit)?.enqueue(
            object : Callback<CallsV2Response> {
                override fun onResponse(call: Call<CallsV2Response>, response: Response<CallsV2Response>) {
                    // A value is published only when the response is a 2xx with a non-null body.
                    // Anything else, including an empty successful body, drops through to the
                    // error path below.
                    if (response.isSuccessful) {
                        val response1 = response.body()
                        if (response1 != null) {
                            loadingStateUtil.loadingState.postValue(false)
                            callsResponse.postValue(response1)

                            // Returning here keeps the success path from also posting the error
                            // message.
                            return
                        }
                    }
                    loadingStateUtil.loadingState.postValue(false)
                    errorResponse.postValue(context.getString(R.string.text_error_network))


                }

                override fun onFailure(call: Call<CallsV2Response>, t: Throwable) {
                    // The block that clears loading and reports the error is passed as a lambda
                    // together with the failure message. The repository decides what to do with
                    // it.
                    repo.checkTokenExpire(t.message.toString()) {
                        loadingStateUtil.loadingState.postValue(false)
                        errorResponse.postValue(context.getString(R.string.text_error_network))
                    }
                }

            }
        )

    }

    fun discoveryForYou(offset: Int, limit: Int) {


        loadingStateUtil.loadingStateForce.postValue(true)


        // A default-constructed filter is sent, so these discovery queries carry no user-chosen
        // filter values.
        val filter = FilterRequest()


        repo.restInterface.discoveryForYou(offset, limit, filter)?.enqueue(
            object : Callback<SearchResponse> {
                override fun onResponse(call: Call<SearchResponse>, response: Response<SearchResponse>) {
                    if (response.isSuccessful) {
                        val response1 = response.body()
                        if (response1 != null) {

                            forYouResponse.postValue(response1)

                            // Posting the data comes first, and the loading flag is cleared about
                            // 10 ms later, after the list has been posted rather than at the same
                            // moment.
                            android.os.Handler().postDelayed(
                                {
                                    loadingStateUtil.loadingStateForce.postValue(false)

                                },
                                10
                            )
                            return
                        }
                    }
                    // An empty list is posted on failure, so the observer can reset its view even
                    // though no data came back.
                    forYouResponse.postValue(getEmptyList())

                    loadingStateUtil.loadingStateForce.postValue(false)
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }

                override fun onFailure(call: Call<SearchResponse>, t: Throwable) {
                    repo.checkTokenExpire(t.message.toString()) {
                        forYouResponse.postValue(getEmptyList())

                        loadingStateUtil.loadingStateForce.postValue(false)
                        errorResponse.postValue(context.getString(R.string.text_error_network))

                    }
                }

            }
        )
    }

    fun discoveryPopular(offset: Int, limit: Int) {


        loadingStateUtil.loadingStateForce.postValue(true)


        val filter = FilterRequest()


        repo.restInterface.discoveryPopular(offset, limit, filter)?.enqueue(
            object : Callback<SearchResponse> {
                override fun onResponse(call: Call<SearchResponse>, response: Response<SearchResponse>) {
                    if (response.isSuccessful) {
                        val response1 = response.body()
                        if (response1 != null) {

                            popularResponse.postValue(response1)

                            // The popular list clears the loading flag after about 700 ms, much
                            // later than the 10 ms used for the for-you list.
                            android.os.Handler().postDelayed(
                                {
                                    loadingStateUtil.loadingStateForce.postValue(false)

                                },
                                700
                            )
                            return
                        }
                    }
                    // This follows the same failure contract as discoveryForYou: an empty list is
                    // posted first, then the loading flag is cleared, then the error is posted.
                    popularResponse.postValue(getEmptyList())
                    loadingStateUtil.loadingStateForce.postValue(false)
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }

                override fun onFailure(call: Call<SearchResponse>, t: Throwable) {
                    repo.checkTokenExpire(t.message.toString()) {
                        popularResponse.postValue(getEmptyList())
                        loadingStateUtil.loadingStateForce.postValue(false)
                        errorResponse.postValue(context.getString(R.string.text_error_network))

                    }
                }

            }
        )
    }

    /**
     * Builds a response whose body and users list are both non-null, so observers can read
     * body.users without null checks and see zero items.
     */
    private fun getEmptyList(): SearchResponse {
        val response = SearchResponse()
        response.body = SearchResponse.SearchBody()

        response.body?.users = ArrayList()
return response
    }

}
