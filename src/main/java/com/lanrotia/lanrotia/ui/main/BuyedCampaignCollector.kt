/*
 * Reloads the campaign through the activity's campaign view model each time true is collected from
 * the flow; false values are ignored.
 */
package com.lanrotia.lanrotia.ui.main

import android.content.ContentValues.TAG
import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

class BuyedCampaignCollector(
    private val activity: MainActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            Log.e(TAG, "isCampaignBuyedCollect: $value")
           activity.campaignViewModel.getCampaign()
        }
    }
}
