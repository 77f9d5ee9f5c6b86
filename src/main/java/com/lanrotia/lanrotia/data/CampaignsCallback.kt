/*
 * Converts a Retrofit result for campaign banners into a parsed body for successHandler, or into a
 * user-facing error string for errorHandler. The repository's context supplies the string
 * resources. For statuses 400 and 401 it tries to show the server's own message. Transport
 * failures go to the repository's token check, which carries failureHandler.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.campaign.CampaignBannerResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CampaignsCallback(
    private val errorHandler: (String) -> Unit,
    private val repository: AllRepository,
    private val successHandler: (CampaignBannerResponse) -> Unit,
    private val failureHandler: (Throwable?) -> Unit
) :
    Callback<CampaignBannerResponse> {
    override fun onResponse(
        call: Call<CampaignBannerResponse>?,
        response: Response<CampaignBannerResponse>?
    ) {
        // 400, 401 and 200 are handled; any other status, a null response or a 200 with no body
        // gets the network error text.
        when (response?.code()) {
            400, 401 -> {
                try {
                    // The error body is read as JSON, and the text at header.error.message is
                    // shown. For example, {"header":{"error":{"message":"Expired"}}} yields
                    // "Expired".
                    val jsonObject = JSONObject(response?.errorBody()!!.string())
                    errorHandler(jsonObject.getJSONObject("header")
                        .getJSONObject("error").getString("message"))
                } catch (e: Exception) {
                    errorHandler(
                        repository.context
                            .getString(R.string.text_error_buy_validation)
                    )
                }
            }
            200 -> {
                val response1 = response?.body()
                response1?.let { successHandler(it) } ?: errorHandler(
                    repository.context
                        .getString(R.string.text_error_network)
                )
            }
            else -> errorHandler(
                repository.context
                    .getString(R.string.text_error_network)
            )
        }
    }

    override fun onFailure(call: Call<CampaignBannerResponse>?, t: Throwable?) {
        repository.checkTokenExpire(t?.message.toString()) { failureHandler(t) }
    }
}
