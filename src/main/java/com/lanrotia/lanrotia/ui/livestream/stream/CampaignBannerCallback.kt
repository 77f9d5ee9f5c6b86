/*
 * Receives the reply to the campaign-banner request and pushes a successful body into the view
 * model's campaign state. Retrofit calls onResponse for any HTTP reply and onFailure when no reply
 * arrives. Only status 200 with a non-null body changes the view model. The failure path hands the
 * throwable's message to the repository's token-expiry check.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.campaign.CampaignBannerResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CampaignBannerCallback(
    private val repository: AllRepository,
    private val viewModel: LiveStreamViewModel
) : Callback<CampaignBannerResponse> {
    override fun onResponse(
        call: Call<CampaignBannerResponse>,
        response: Response<CampaignBannerResponse>?
    ) {
        // A null response, or any code other than 400, 401 and 200, matches no branch, so nothing
        // is posted.
        when (response?.code()) {
            400 -> {
                try {
                    val errorMessage: String =
                        JSONObject(response!!.errorBody()!!.string()).getJSONObject("header")
                            .getJSONObject("error").getString("message")
                } catch (e: Exception) {
                    repository.context.getString(R.string.text_error_buy_validation)
                }
            }
            401 -> {
                try {
                    val errorMessage: String =
                        JSONObject(response!!.errorBody()!!.string()).getJSONObject("header")
                            .getJSONObject("error").getString("message")

                } catch (e: Exception) {
                    repository.context.getString(R.string.text_error_buy_validation)
                }
            }
            200 -> {
                // setValue must run on the main thread, unlike the postValue used elsewhere; a
                // null body posts nothing.
                response!!.body()?.let { viewModel._getCampaing.setValue(BaseListUiState.Success(it)) }
            }
        }
    }

    override fun onFailure(
        call: Call<CampaignBannerResponse>,
        t: Throwable?
    ) {
        // If t or its message is null, toString yields the text "null"; the empty lambda runs
        // nothing afterwards.
        repository.checkTokenExpire(
            t?.message.toString()
        ) { }
    }
}
