/*
 * Runs a one-time-offer banner countdown. Each second it stores the campaign on MainActivity and,
 * on the main thread, pushes a CountDownModel with the formatted time to campaign, so the caller
 * may run it on another dispatcher.
 */
package com.lanrotia.lanrotia.ui.main

import com.lanrotia.lanrotia.data.response.CountDownModel
import com.lanrotia.lanrotia.data.response.campaign.Body
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.runCountdown(
    totalSeconds: Int,
    campaignDetail: Body?,
    paywallCounter: Int?,
    campaignText: String?,
    campaignHeader: String?,
    displayAreas: List<String>?
) {
    // The count is inclusive: totalSeconds = 3 shows 3, 2, 1 and 0, which takes about four
    // seconds.
    for (i in totalSeconds downTo 0) {
        val time = formatTime(seconds = i)

        MainActivity.setDataCampaign(campaignDetail)

        withContext(Dispatchers.Main) {
            campaign.setData(
                CountDownModel(
                    time = time,
                    bannerShow = true,
                    bannerType = "ONE_TIME_OFFER",
                    campaignText = campaignText,
                    campaignHeader = campaignHeader,
                    campaign = campaignDetail,
                    campaignSize = "",
                    displayAreas = displayAreas
                )
            )
        }

        delay(1000L)
        // Only a non-null paywallCounter makes reaching 0, after zero has shown for a second, mark
        // the offer done and refetch the campaign.
        if (paywallCounter != null) {
            if (i==0){
                MainActivity.setOfferDone(true)

                withContext(Dispatchers.Main) {
                    campaign.getCampaign()
                }

                jobTimer?.cancel()

            }
        }
    }
}
