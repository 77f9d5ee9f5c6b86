/*
 * Draws one card for an NDC item from an optional response. A fixed-size gradient background sits
 * in a Box, with the title at top-left, a row of cup icons, the earn amount with a bean icon at
 * top-right, and a gray depositor caption along the bottom. NdcItemContent builds the card and
 * hands the cup row to NdcItemProgress, passing it the same response and modifier. Every field is
 * read through safe calls, so a null response or body still draws the card.
 */
package com.lanrotia.lanrotia.ui.new_ui.task

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.task.NdcItemResponse
import com.lanrotia.lanrotia.ui.new_ui.card.GradientCardScreen

@Composable
fun NdcItemContent(response: NdcItemResponse?, modifier: Modifier = Modifier) {

    // The list holds a single white-to-white pair, so random() below always returns that pair.
    val colorList = listOf(
        listOf(Color.White, Color.White),
    )

    Box(
        modifier = modifier
            .padding(6.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        GradientCardScreen(
            gradientColors = colorList.random(),
            modifier = modifier.size(400.dp, 100.dp)
        )

        // Falls back to an empty title when the response or its body is null.
        Text(
            text = response?.body?.title ?: "",
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 20.dp, top = 25.dp),
            color = Color.Black,
            fontSize = 9.sp,
            lineHeight = 9.sp
        )

        // Children of the Box stack in call order, so the cups are drawn over the background and
        // title.
        NdcItemProgress(response, modifier)

        Row(
            modifier = modifier
                .align(Alignment.TopEnd)
                .padding(top = 15.dp, end = 15.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // A null response or body makes the template print the text "null" after the label.
            Text(
                text = "${LocalContext.current.getString(R.string.text_earn)}: ${response?.body?.earn}",
                color = Color.Black,
                fontSize = 12.sp,
                style = TextStyle()
            )

            Spacer(Modifier.width(4.dp))

            Image(
                painter = painterResource(id = R.drawable.ic_bean),
                contentDescription = "placeHolder",
                modifier = Modifier.size(12.dp)
            )
        }

        Row(
            modifier = modifier
                .align(Alignment.BottomCenter)
                .padding(10.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = stringResource(id = R.string.text_ndc_depositor),
                modifier = Modifier
                    .padding(top = 9.dp, end = 4.dp)
                    .weight(1f),
                color = Color.Gray,
                fontSize = 8.sp,
                style = TextStyle()
            )
        }
    }
}

/**
 * Draws one cup icon per unit of body.total, left to right.
 */
@Composable
fun NdcItemProgress(response: NdcItemResponse?, modifier: Modifier) {
    // pull out how many we need
    val total = response?.body?.total ?: 0

    Row(
        modifier = modifier.padding(8.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A total of 0, from a null response or body, draws no cups. A negative total also draws
        // none, since repeat runs zero times. A total of 3 draws three 24dp cups, each with 4dp of
        // end padding inside its size.
        repeat(total) {
            Image(
                painter = painterResource(id = R.drawable.ic_ndc_cup),
                contentDescription = "Ndc Item",
                modifier = Modifier
                    .size(24.dp)
                    .padding(end = 4.dp)
            )
        }
    }
}
