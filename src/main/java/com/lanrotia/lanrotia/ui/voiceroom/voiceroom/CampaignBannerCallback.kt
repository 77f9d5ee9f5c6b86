/*
 * Handles the Retrofit reply to the campaign banner request. A 200 stores the body as a Success
 * state in the view model's campaign LiveData, and transport failures go to the repository's
 * token-expiry check.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.campaign.CampaignBannerResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Callback for campaign list. */
internal class CampaignBannerCallback(
    private val repository: AllRepository,
    private val viewModel: VoiceRoomViewModel
) : Callback<CampaignBannerResponse> {
    override fun onResponse(call: Call<CampaignBannerResponse>, response: Response<CampaignBannerResponse>?) {
        val code = response?.code()
        // Any code other than 400, 401 or 200, and a null response, matches no branch and changes
        // no state.
        when {
            code == 400 -> {
                try {
                    // Reads header.error.message from the JSON error body. A missing body, bad
                    // JSON or an absent key throws, and the validation error text is used instead.
                    val errorBody = response!!.errorBody()!!.string()
                    val res = JSONObject(errorBody)
                    val jsonObjectError = res.getJSONObject("header")
                    jsonObjectError.getJSONObject("error").getString("message")
                } catch (e: Exception) {
                    repository.context.getString(R.string.text_error_buy_validation)
                }
            }
            code == 401 -> {
                try {
                    val errorBody = response!!.errorBody()!!.string()
                    val res = JSONObject(errorBody)
                    val jsonObjectError = res.getJSONObject("header")
                    jsonObjectError.getJSONObject("error").getString("message")
                } catch (e: Exception) {
                    repository.context.getString(R.string.text_error_buy_validation)
                }
            }
            // Setting value directly needs the main thread, where Retrofit on Android delivers
            // callbacks by default; a null body sets nothing.
            code == 200 -> response?.body()?.let { viewModel._getCampaigns.value = BaseListUiState.Success(it) }
        }
    }

    override fun onFailure(call: Call<CampaignBannerResponse>, t: Throwable?) {
        // If t or its message is null, the text "null" is passed.
        repository.checkTokenExpire(t?.message.toString(), GetCampaignFailure(t))
    }
}
