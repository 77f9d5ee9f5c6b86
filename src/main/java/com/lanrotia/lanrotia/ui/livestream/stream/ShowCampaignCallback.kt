/*
 * Retrofit callback for a campaign banner request that branches on the HTTP status code. It reads
 * the body on 200, and on 400 digs an error message out of the JSON error body. Transport failures
 * go to the repository's token expiry check.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.campaign.CampaignBannerResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShowCampaignCallback(private val repository: AllRepository) :
    Callback<CampaignBannerResponse> {

    override fun onResponse(
        call: Call<CampaignBannerResponse>,
        response: Response<CampaignBannerResponse>
    ) {
        // Status codes other than 200 and 400 match no branch and do nothing.
        when (response.code()) {
            200 -> {
                val bodyResult = response.body()
            }
            400 -> {
                try {
                    // The message is expected at header.error.message; an absent error body, bad
                    // JSON or any missing key throws and lands in the catch.
                    val jObjError = JSONObject(response.errorBody()!!.string())
                    val headerObj = jObjError.getJSONObject("header")
                    val errorObj = headerObj.getJSONObject("error")
                    val errorMessage = errorObj.getString("message")
                } catch (e: Exception) {
                    repository.context.getString(R.string.text_error_buy_validation)
                }

            }
        }
    }

    override fun onFailure(call: Call<CampaignBannerResponse>, t: Throwable) {
        // A null failure message becomes the text "null" here, and the completion lambda is empty.
        repository.checkTokenExpire(t.message.toString()) {}
    }
}
