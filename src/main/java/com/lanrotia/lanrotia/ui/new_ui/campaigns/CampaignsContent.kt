/*
 * Renders one campaign purchase card from a CombinedCampaignBillingData, drawing a gradient
 * background, campaign header, text, product name and price, and handing the whole item to
 * onCampaignBuy when the card is tapped. The campaign shown is the last Body in item.campaign,
 * copied into remembered state on each composition. A seconds counter, seeded once from that Body,
 * is decremented by a keyed LaunchedEffect that restarts after every tick. The formatted time
 * appears only for one-time offers that carry a remainingCounter. CampaignsItem wraps
 * CampaignsContent in a transparent Box and passes both callbacks through unchanged.
 */
package com.lanrotia.lanrotia.ui.new_ui.campaigns

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.campaign.Body
import com.lanrotia.lanrotia.ui.livestream.stream.getOrZero
import com.lanrotia.lanrotia.ui.new_ui.card.GradientCardScreen
import com.lanrotia.lanrotia.ui.new_ui.ui.blueFirst
import com.lanrotia.lanrotia.ui.new_ui.ui.joinLinesColor
import com.lanrotia.lanrotia.ui.new_ui.ui.pinkCampaignTimerSecond
import com.lanrotia.lanrotia.ui.new_ui.ui.pinkFirst
import com.lanrotia.lanrotia.ui.new_ui.ui.pinkForYou
import com.lanrotia.lanrotia.ui.new_ui.util.formatTime

import kotlinx.coroutines.delay

@Composable
fun CampaignsContent(
    modifier: Modifier = Modifier,
    item: CombinedCampaignBillingData,
    onCampaignBuy: (CombinedCampaignBillingData) -> Unit,
    showCampaign: (List<Body>)-> Unit,
){
    // Starts as a default Body(), which is what the card shows if item.campaign is empty on first
    // composition.
    val body = remember { mutableStateOf(Body()) }
    // Runs on every composition and assigns each element in turn, so the last element of
    // item.campaign is the one displayed; for a list [a, b, c], body holds c.
    body.apply {
        item.campaign.forEach {
            value = it
        }
    }
    // Holds a single color pair, so gradientColors.random() in the card always yields pinkFirst to
    // blueFirst.
    val gradientColors = listOf(
        listOf(pinkFirst, blueFirst)

        )
    // Called during composition, so it fires again on every recomposition, including each
    // one-second countdown tick, with the full campaign list.
    showCampaign(item.campaign)

    // Counter values are in minutes; the countdown runs in seconds
    val remainingTime = remember {
        // No remember keys: the start value is computed once from the Body present at first
        // composition and is not reset if item changes later. When remainingCounter is null,
        // paywallCounter is used through getOrZero; for example, a remainingCounter of 5 gives
        // 300.
        mutableIntStateOf( (body.value.remainingCounter ?: body.value.paywallCounter.getOrZero()) * 60 )
    }
    // Recomputed on every composition; it gates both ticking and display, so a null
    // remainingCounter freezes the counter at its initial value.
    val showCountdown = body.value.remainingCounter != null
    // Keyed on the counter value, so each decrement relaunches the effect, forming a one-second
    // loop. For example, 3 becomes 2, 1 and then 0 over three seconds and stops there, since the
    // guard fails at zero.
    LaunchedEffect(remainingTime.intValue) {
        if (remainingTime.intValue > 0 && showCountdown) {
            delay(1000L)
            remainingTime.intValue -= 1  // برای کاهش زمان
        }
    }

    // Recomputed from the current seconds on each tick; this local value shadows the imported
    // function name within the rest of the composable.
    val formatTime = formatTime(remainingTime.intValue)

    // The clickable modifier sits on the outer Box, so a tap anywhere on the card, including the
    // price and timer areas, triggers the purchase callback. Later children draw above earlier
    // ones.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(10.dp)
            .clickable {
                onCampaignBuy( item )
            },
        contentAlignment = Alignment.TopStart
    ) {
        GradientCardScreen(
            gradientColors = gradientColors.random(),
            modifier = Modifier.fillMaxWidth().padding(10.dp)
        )

        Image(
            painter = painterResource(R.drawable.ic_campaing_new),
            contentDescription = null,
            modifier = Modifier
                .size(100.dp)
                .padding(10.dp)
                .align(Alignment.TopEnd)
        )

        // Rotated 49 degrees and pushed down 38dp so the label sits diagonally over the campaign
        // image in the top-end corner.
        Text(
            text = stringResource(R.string.text_for_you),
            modifier = Modifier
                .align(Alignment.TopEnd).rotate(49f)
                .padding( top = 38.dp),

            color = pinkForYou,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center

        )

        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(30.dp)
                .padding(bottom = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = body.value.campaignHeader.toString(),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    style = TextStyle()
                    )

                Image(
                    painter = painterResource(R.drawable.ic_campaign_dimond),
                    contentDescription = null,
                    modifier = Modifier
                        .size(60.dp)

                )

            }
        }

        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(30.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start,
        ) {

            Text(
                modifier = Modifier,
                text = body.value.campaignText.toString().trim(),
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 13.sp
            )
            // Comes from the billing product details, not from the campaign Body, trimmed of
            // surrounding whitespace.
            Text(
                modifier = Modifier,
                text = item.productDetails.name.trim(),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp
            )
        }


        // Price pill anchored to the bottom-end corner, clipped to a circle shape before its
        // gradient is drawn.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(top = 10.dp, end = 40.dp)
                .height(40.dp)
                .width(100.dp)

                .clip(CircleShape)
                .background(Brush.linearGradient(
                    colors = listOf(joinLinesColor, pinkCampaignTimerSecond)

                ))
                ,
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                modifier = Modifier
                    .padding(5.dp)
                    .align(Alignment.Center),
                text = item.price.toString(),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )




        }
        // Both conditions must hold. A non-one-time campaign with a remainingCounter still
        // decrements in the background but shows no timer.
        if (body.value.campaignType == "ONE_TIME_OFFER" && showCountdown) {
            Box(
                modifier = Modifier
                    .padding(start = 60.dp, top = 5.dp)
                    .height(40.dp)
                    .width(120.dp)

                    .clip(CircleShape)

                    .background(Brush.linearGradient(
                        listOf(
                            Color.Red,
                            pinkFirst,
                            pinkCampaignTimerSecond
                        )
                    )),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = formatTime,
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }


    }

}



/**
 * Thin wrapper around CampaignsContent that passes its item and both callbacks straight through.
 */
@Composable
fun CampaignsItem(
    item: CombinedCampaignBillingData,
    onCampaignBuy: (CombinedCampaignBillingData) -> Unit,
    showCampaign: (List<Body>)-> Unit

){
    Box(
        modifier =  Modifier.background(Color.Transparent),
        contentAlignment = Alignment.TopStart
    ) {
        CampaignsContent( item = item, onCampaignBuy = onCampaignBuy, showCampaign = showCampaign)
        }
    }
