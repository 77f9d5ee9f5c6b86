/*
 * Retrofit callback for the campaign banner request that branches on the HTTP status code. A 200
 * response posts to openCampaign only when both the outer body and its inner body field are
 * present. The 400 and 401 branches parse the JSON error body, and any other code or a null
 * response matches no branch. Transport failures go to checkTokenExpire with a
 * CampaignsErrorAction.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.campaign.CampaignBannerResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CampaignsCallback(private val repository: AllRepository,private val viewModel: SharedViewModel):Callback<CampaignBannerResponse> {
    override fun onResponse(call: Call<CampaignBannerResponse>, response: Response<CampaignBannerResponse>?) {
        when(response?.code()){

            200->{
                response?.body()?.let{campBody->
                    campBody.body?.let{
                        // Checking the current value keeps the first campaign posted, so later 200
                        // responses leave it in place.
                        if (viewModel.openCampaign.value==null){
                          viewModel.openCampaign.postValue(campBody)
                        }
                    }
                }
            }

            400-> {
                try {
                    // The !! turns a missing error body into an exception that the catch absorbs.
                    // The path reads header.error.message, and if any level is absent it falls
                    // back to the text_error_buy_validation string.
                    var httpError = response?.errorBody()!!.string()
                    var jObjError = JSONObject(httpError)
                    var errorObj = jObjError.getJSONObject("header")
                    var errorObj2 = errorObj.getJSONObject("error")
                    errorObj2.getString("message")

                } catch (e: Exception) {
                        repository.context.getString(R.string.text_error_buy_validation)
                }
            }

            // Uses the same header.error.message parsing and fallback as the 400 branch.
            401-> {
                try {
                    var httpError = response?.errorBody()!!.string()
                    var jObjError = JSONObject(httpError)
                    var errorObj = jObjError.getJSONObject("header")
                    var errorObj2 = errorObj.getJSONObject("error")
                    errorObj2.getString("message")
                } catch (e: Exception) {
                    repository.context.getString(R.string.text_error_buy_validation)
                }
            }

        }
    }

    override fun onFailure(call: Call<CampaignBannerResponse>, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString(),CampaignsErrorAction(t))
    }

}
