/*
 * Fetches the region list through the repository's REST interface and publishes the result through
 * two LiveData fields: the parsed regions on success, or a localized network-error string
 * otherwise. getRegion raises the shared loading flag before the request starts, and each handler
 * lowers it when it posts a result or an error.
 */
package com.lanrotia.lanrotia.ui.filter

import android.content.Context
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.RegionResponse
import com.lanrotia.lanrotia.util.LoadingStateUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FilterViewModel(
    val repo: AllRepository,
    val loadingStateUtil: LoadingStateUtil,
    val context: Context
): ViewModel() {

    /**
     * Set only when the call succeeds with a non-null body.
     */
    val regionResponse = MutableLiveData<RegionResponse>()
    val errorResponse = MutableLiveData<String>()

    fun getRegion() {
        loadingStateUtil.loadingStateForce.postValue(true)
        // The call runs asynchronously, so getRegion returns at once and results arrive in the
        // callbacks below.
        repo.restInterface.getRegions()?.enqueue(object : Callback<RegionResponse?> {
            override fun onResponse(call: Call<RegionResponse?>?, response: Response<RegionResponse?>?) {
                response?.let { resp ->
                    if (resp.isSuccessful) {
                        resp.body()?.let {
                            regionResponse.postValue(it)

                            // Hide the loading indicator shortly after the regions are posted
                            Handler().postDelayed({
                                loadingStateUtil.loadingStateForce.postValue(false)
                            }, 100)
                        } ?: run {
                            loadingStateUtil.loadingStateForce.postValue(false)

                            errorResponse.postValue(context.getString(R.string.text_error_network))
                        }
                    } else {
                        // Non-2xx responses land here.
                        loadingStateUtil.loadingStateForce.postValue(false)

                        errorResponse.postValue(context.getString(R.string.text_error_network))
                    }
                }
            }

            override fun onFailure(call: Call<RegionResponse?>?, t: Throwable?) {
                // The throwable's message goes to checkTokenExpire as text, and is "null" when t
                // or its message is null. The cleanup lambda is passed to checkTokenExpire rather
                // than run here.
                repo.checkTokenExpire(t?.message.toString()) {
                    loadingStateUtil.loadingStateForce.postValue(false)

                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }
            }

        })
    }
}
