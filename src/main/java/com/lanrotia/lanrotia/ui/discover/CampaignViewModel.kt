/*
 * Holds the campaign request state in a StateFlow, the countdown banner in a replaying SharedFlow
 * and one-shot events in a buffered SharedFlow. Screens sharing this view model therefore see the
 * same values. getCampaign drives the request state and mirrors successes into LiveData. The two
 * showCampaign methods report displayed campaigns and skip ids already recorded in
 * shownCampaignIds until resetShownCampaigns clears them.
 */
package com.lanrotia.lanrotia.ui.discover

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.requests.CampaignRequest
import com.lanrotia.lanrotia.data.response.CountDownModel
import com.lanrotia.lanrotia.data.response.campaign.Body
import com.lanrotia.lanrotia.data.response.campaign.CampaignBannerResponse
import com.lanrotia.lanrotia.data.response.campaign.EventResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.new_ui.campaigns.CombinedCampaignBillingData
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Campaign banners and offers: loads the user's campaigns, tells the server which campaigns were
 * shown, and carries the countdown banner state (dataFlow) and purchase events (eventFlow) between
 * the main activity, the market and the campaigns screen.
 */
class CampaignViewModel(val allRepository: AllRepository) : ViewModel() {

    private val _getCampaigns =
        MutableStateFlow<BaseListUiState<CampaignBannerResponse>>(BaseListUiState.Loading)

    /** The state of the last campaign request: Loading, then Success or Error. */
    val getCampaigns: StateFlow<BaseListUiState<CampaignBannerResponse>>
        get() = _getCampaigns

    /** The same request states, for screens that only react to them (e.g. a progress overlay). */
    val eventCampaigns: Flow<BaseListUiState<CampaignBannerResponse>>
        get() = _getCampaigns

    /** Every successful campaign answer, for the main activity's banner and countdown. */
    val openCampaignResponse = MutableLiveData<CampaignBannerResponse>()

    /** The countdown banner; late collectors get the latest one. */
    private val _dataFlow = MutableSharedFlow<CountDownModel>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * With replay 1 and DROP_OLDEST, tryEmit in setData never fails, and each new banner replaces
     * the one kept for late collectors.
     */
    val dataFlow: SharedFlow<CountDownModel>
        get() = _dataFlow

    /** Purchase and market events; each is delivered once to the collectors present. */
    private val _eventFlow = MutableSharedFlow<EventResponse>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * There is no replay, so an event emitted while nothing collects is lost. Up to 16 events can
     * wait for slow collectors before the oldest is dropped.
     */
    val eventFlow: SharedFlow<EventResponse>
        get() = _eventFlow

    /** Campaigns paired with their store products for the campaigns screen. */
    val _combinedDataList = MutableStateFlow<List<CombinedCampaignBillingData>>(emptyList())
    val combinedDataList: StateFlow<List<CombinedCampaignBillingData>>
        get() = _combinedDataList

    /** Ids of the campaigns already reported as shown while the current screen lives. */
    private val shownCampaignIds = mutableSetOf<Int>()

    /**
     * Loads the campaigns. Loading is set at once; the answer sets Success (and posts it to
     * openCampaignResponse) or Error. An expired token goes to the token check instead.
     */
    fun getCampaign() {
        // Resetting to Loading first makes a repeated call show progress again, even after an
        // earlier Success.
        _getCampaigns.value = BaseListUiState.Loading
        allRepository.restInterface.getCampaigns().enqueue(object : Callback<CampaignBannerResponse> {
            override fun onResponse(
                call: Call<CampaignBannerResponse>,
                response: Response<CampaignBannerResponse>
            ) {
                // On Android, Retrofit runs these callbacks on the main thread, where the
                // StateFlow and the LiveData are both updated.
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    _getCampaigns.value = BaseListUiState.Success(body)
                    openCampaignResponse.postValue(body)
                } else {
                    // A non-2xx answer, or a 2xx answer without a body, becomes Error carrying the
                    // HTTP response.
                    _getCampaigns.value = BaseListUiState.Error(HttpException(response))
                }
            }

            override fun onFailure(call: Call<CampaignBannerResponse>, t: Throwable) {
                // Error(null) is set only inside the block handed to checkTokenExpire, so whether
                // the state leaves Loading depends on that call.
                allRepository.checkTokenExpire(t.message.toString()) {
                    _getCampaigns.value = BaseListUiState.Error(null)
                }
            }
        })
    }

    /** Tells the server that the campaign was displayed. The answer is not used. */
    fun showCampaign(campaignRequest: CampaignRequest) {
        // The id is recorded before the request is sent, so it counts as reported whatever the
        // answer.
        campaignRequest.campaignId?.let { shownCampaignIds.add(it) }
        allRepository.restInterface.showCampaign(campaignRequest)
            .enqueue(object : Callback<CampaignBannerResponse> {
                override fun onResponse(
                    call: Call<CampaignBannerResponse>,
                    response: Response<CampaignBannerResponse>
                ) {
                }

                override fun onFailure(call: Call<CampaignBannerResponse>, t: Throwable) {
                    allRepository.checkTokenExpire(t.message.toString()) {}
                }
            })
    }

    /**
     * Reports the campaigns of a card as displayed. The screen calls this whenever the card is
     * drawn, so each campaign is reported only once until resetShownCampaigns.
     */
    fun showCampaign(campaigns: List<Body>) {
        // Campaigns without an id are skipped. The single-campaign overload adds each reported id
        // to the set.
        campaigns.forEach { campaign ->
            val id = campaign.campaignId ?: return@forEach
            if (id !in shownCampaignIds) {
                showCampaign(CampaignRequest(id))
            }
        }
    }

    /** Lets every campaign be reported as shown again. */
    fun resetShownCampaigns() {
        // The set otherwise lasts as long as the view model, so without a reset each campaign is
        // reported once in that lifetime.
        shownCampaignIds.clear()
    }

    fun setData(data: CountDownModel) {
        _dataFlow.tryEmit(data)
    }

    fun setEvent(event: EventResponse) {
        // tryEmit never suspends; when the buffer is full, the oldest waiting event is dropped.
        _eventFlow.tryEmit(event)
    }

    fun updateCombinedDataList(list: List<CombinedCampaignBillingData>) {
        // Replaces the list. StateFlow skips the update when the new list equals the current one.
        _combinedDataList.value = list
    }
}
