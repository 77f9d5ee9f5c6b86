/*
 * On each collected event, puts a custom-page countdown model into the activity's campaign and
 * calls setTimer with null arguments and false; the event's own fields are not read.
 */
package com.lanrotia.lanrotia.ui.main

import com.lanrotia.lanrotia.data.response.CountDownModel
import com.lanrotia.lanrotia.data.response.campaign.EventResponse
import kotlinx.coroutines.flow.FlowCollector

class CampaignEventCollector(
    private val activity: MainActivity
) : FlowCollector<EventResponse> {

    override suspend fun emit(response: EventResponse) {
        activity.campaign.setData(CountDownModel(
            "", true, "CUSTOM_PAGE", "", ""
        ))
        activity.setTimer(null, null, null, null, false)
    }
}
