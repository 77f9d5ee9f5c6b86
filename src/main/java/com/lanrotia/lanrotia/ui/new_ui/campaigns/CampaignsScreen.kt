/*
 * Renders the campaigns screen as a Material 3 scaffold whose top bar collapses as the content
 * scrolls, laid over a vertical gradient. The caller owns all the data. showProgress chooses
 * between a centered spinner and the special-offer list. Every user action is reported upward
 * through the lambda parameters rather than handled here.
 */
package com.lanrotia.lanrotia.ui.new_ui.campaigns

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.campaign.Body
import com.lanrotia.lanrotia.ui.new_ui.content.TopBarContent
import com.lanrotia.lanrotia.util.UserManager

/**
 * onCampaignBuy is handed a whole CombinedCampaignBillingData, including its ProductDetails, while
 * showCampaign is handed only a List<Body>.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CampaignsScreen(
    userManager: UserManager,
    onNotification: () -> Unit,
    onSearch: () -> Unit,
    onMarket: () -> Unit,
    data: List<CombinedCampaignBillingData>,
    onCampaignBuy: (CombinedCampaignBillingData) -> Unit,
    onMyProfile: () -> Unit,
    notificationBadgeCount: Int,
    showProgress: Boolean,
    showCampaign: (List<Body>) -> Unit
) {

    // The same behavior is attached to the Scaffold's nestedScroll and passed to TopBarContent.
    // The enterAlways variant collapses the bar while content scrolls toward its end and
    // re-expands it as soon as scrolling reverses. Dropping either end leaves the bar fixed.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    // With four colors and no explicit stops, the colors are spread evenly over the Box height:
    // the first at the top, the last at the bottom, and the inner two at one third and two thirds.
    val gradientBackground = Brush.verticalGradient(
        colors = listOf(
            Color(0xFF000000),
            Color(0xFF7401AC),
            Color(0xFFAC03F4),
            Color(0xFFDD1584)
        )
    )

    // The black container shows wherever the gradient Box does not reach, because the Box is inset
    // by innerPadding and so starts below the top bar.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopBarContent(
                userManager = userManager,
                onMarket = onMarket,
                onNotification = onNotification,
                onSearch = onSearch,
                onMyProfile = onMyProfile,
                scrollBehavior = scrollBehavior,
                notificationBadgeCount = notificationBadgeCount
            )
        },
        containerColor = Color.Black
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(gradientBackground)
        ) {
            // While showProgress is true, the header, divider and list are all left out, so data
            // is not shown even when it is non-empty.
            if (showProgress) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White
                )
            } else {
                Column() {
                    // The title is centered twice: align centers the Text within the Column, and
                    // TextAlign.Center centers its lines if it wraps.
                    Text(
                        text = stringResource(id = R.string.text_special_offer),
                        color = Color.White,
                        fontSize = 25.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally),
                        textAlign = TextAlign.Center
                    )
                    HorizontalDivider(
                        color = Color(0xFFD1D8DD),
                        modifier = Modifier
                            .padding(5.dp)
                            .alpha(0.5f)
                    )
                    // Data and both callbacks pass through unchanged, and the plain Modifier adds
                    // no size constraints here.
                    CampaignsLazy(
                        modifier = Modifier,
                        data = data,
                        onCampaignBuy = onCampaignBuy,
                        showCampaign = showCampaign
                    )
                }
            }
        }
    }
}
