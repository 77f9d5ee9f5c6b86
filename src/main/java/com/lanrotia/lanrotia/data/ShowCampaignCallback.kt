/*
 * Handles a Retrofit call typed CampaignBannerResponse by status code. A 200 passes the body to
 * successHandler, and a 400 extracts a server message for errorHandler. A transport failure goes
 * to repository.checkTokenExpire with a lambda that wraps failureHandler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.campaign.CampaignBannerResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShowCampaignCallback (
    private val errorHandler: (String) -> Unit,
    private val repository: AllRepository,
    private val successHandler: (CampaignBannerResponse) -> Unit,
    private val failureHandler: (Throwable) -> Unit,
) : Callback<CampaignBannerResponse> {
    override fun onResponse(
            call: Call<CampaignBannerResponse>,
            response: Response<CampaignBannerResponse>
    ) {
        // Only 200 and 400 are handled, so a 401, a 500 or a 200 with a null body calls no
        // handler.
        when (response.code()) {
            200 -> {
                response.body()?.let { successHandler(it) }
            }
            400 -> {
                try {
                    // The body must look like {"header":{"error":{"message":...}}}. A null body,
                    // bad JSON or a missing key throws, and errorHandler then gets localized text
                    // from repository.context.
                    val jObjError = JSONObject(response.errorBody()!!.string())
                    val message = jObjError.getJSONObject("header")
                            .getJSONObject("error")
                            .getString("message")

                    errorHandler(message)

                } catch (e: Exception) { errorHandler(repository.context.getString(R.string.text_error_buy_validation)) }
            }
        }
    }

    override fun onFailure(call: Call<CampaignBannerResponse>, t: Throwable) {
        repository.checkTokenExpire(t.message.toString()) { failureHandler(t) }
    }
}
