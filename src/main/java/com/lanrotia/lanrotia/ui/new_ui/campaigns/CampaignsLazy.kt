/*
 * Shows campaigns as a vertical, lazily built scrolling list, or a placeholder image with a
 * description when there are none. Each row is drawn by CampaignsItem, which gets that row's data
 * plus both callbacks, so buying and viewing campaigns are left to the caller.
 */
package com.lanrotia.lanrotia.ui.new_ui.campaigns

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.campaign.Body

@Composable
fun CampaignsLazy(
    modifier: Modifier = Modifier,
    data: List<CombinedCampaignBillingData>,
    onCampaignBuy: (CombinedCampaignBillingData) -> Unit,
    showCampaign: (List<Body>) -> Unit
) {
    // An empty list shows the placeholder instead of an empty scrolling list, and the caller's
    // modifier goes to the placeholder.
    if (data.isEmpty()){
        EmptyCampaigns(modifier)
    } else{
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
        ){
            // No key is given, so rows are tracked by their position in data.
            items(data){
                CampaignsItem(it, onCampaignBuy, showCampaign)
            }
        }
    }
}

@Composable
fun EmptyCampaigns(modifier: Modifier = Modifier){
    // The caller's modifier is applied to the inner Column, not to this Box.
    Box {
        Column(
            modifier = modifier
                .fillMaxSize()
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(painter = painterResource(id = R.drawable.ic_empty_campaign), contentDescription = null)
            Text(text = stringResource(id = R.string.text_special_campaigns_desc),
                modifier = Modifier.padding(20.dp),
                color = Color.White,
                textAlign = TextAlign.Center)
        }
    }
}
