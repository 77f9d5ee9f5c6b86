/*
 * Draws two task progress cards, one from a moment/message count response and one from a call
 * count response. Each card composable stacks a white card background, a title, a reward label
 * with a bean icon pinned to the top end, and a bar composable for two completed/target pairs.
 * Each bar composable turns a pair into a percentage, then into a 0-based fraction. It remembers
 * that fraction keyed on the percentage and uses it to size the width of a disabled, transparent
 * button that acts as the filled part of the bar. A null response or body yields empty or zero
 * values rather than failing.
 */
package com.lanrotia.lanrotia.ui.new_ui.task

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.task.CallCountResponse
import com.lanrotia.lanrotia.data.response.task.MomentMessageCountResponse
import com.lanrotia.lanrotia.ui.new_ui.card.GradientCardScreen
import com.lanrotia.lanrotia.ui.new_ui.ui.blueBean
import com.lanrotia.lanrotia.ui.new_ui.ui.blueInActiveBean
import com.lanrotia.lanrotia.ui.new_ui.ui.greenBean
import com.lanrotia.lanrotia.ui.new_ui.ui.greenInActiveBean

/**
 * Card for the message and moment targets, 100dp tall. The caller's modifier is applied to the
 * outer Box, the card background and the reward Row alike.
 */
@Composable
fun MomentsMessageItemContent(
    response: MomentMessageCountResponse?,
    modifier: Modifier = Modifier
) {

    // Only one gradient pair is listed, so the random pick below always yields plain white.
    val gradients = listOf(
    listOf(Color.White,Color.White)
    )

    val randomGradient = gradients.random()


    // Box children are drawn in order, so the background card comes first and the title column and
    // reward row are drawn over it.
    Box(
        modifier = modifier
            .padding(8.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Gradient card background
        GradientCardScreen(
            gradientColors = randomGradient,
            modifier = modifier
                .size(400.dp,100.dp)

        )

// Title at the top start, followed by the two progress bars for this response.
Column(verticalArrangement = Arrangement.Top , horizontalAlignment=Alignment.Start,modifier = Modifier) {

    Text(
        response?.body?.title ?: "",
        color = Color.Black,
        fontSize = 9.sp,
        modifier = Modifier.padding(start=20.dp, top = 10.dp)
    )

    ProgressTwoBarContent(response = response)

}
        // Aligned to the Box's top end, so the reward label overlaps the card's upper right corner
        // rather than following the column.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start,modifier = modifier.align(
            Alignment.TopEnd).padding(top = 10.dp, end = 10.dp)) {


            // With a null response both values fall back to 0, and since 0 > 0 is false the label
            // then reads as earned.
            val remAmount=response?.body?.moment_remaining ?:0
            val earnAmount=response?.body?.moment_completed ?:0
            // The label is text_earn while moment_remaining exceeds moment_completed, otherwise
            // text_earned. For example remaining 3 and completed 2 gives text_earn, while
            // remaining 2 and completed 2 gives text_earned. The earn value is appended after a
            // colon.
            Text(
                (if(remAmount>earnAmount)  LocalContext.current.getString(R.string.text_earn) else  LocalContext.current.getString(R.string.text_earned)) +": ${response?.body?.earn}",
                color = Color.Black,
                fontSize = 12.sp,
            )
            Spacer(modifier = Modifier.width(4.dp))

            Image(painterResource(id = R.drawable.ic_bean), contentDescription = "placeHolder",modifier = Modifier.size(12.dp) )


        }

    }
}



/**
 * Shows the message and moment pairs from the same response side by side in one row.
 */
@Composable
fun ProgressTwoBarContent(response: MomentMessageCountResponse?){

    // Percentage of messages done, for example 3 completed of a target of 4 gives 75f. A target of
    // 0 or less, or a missing body, gives 0f, which avoids dividing by zero.
    val progress = response?.body?.let {
        if (it.message_target > 0) (it.message_completed.toFloat() / it.message_target) * 100 else 0f
    } ?: 0f


    // Same percentage for moments, for example 1 of 5 gives 20f.
    val progress2 = response?.body?.let {
        if (it.moment_target > 0) (it.moment_completed.toFloat() / it.moment_target) * 100 else 0f
    } ?: 0f


    val gradientColors=Brush.linearGradient(listOf(blueBean, greenBean))
    // Converts the percentage to a width fraction, so 75f becomes 0.75f. It is re-created only
    // when progress changes. Values that are not positive are passed through unchanged.
    val fillUI = remember(progress) { mutableFloatStateOf(if (progress > 0f) progress * 0.01f else progress)}
    val fillUI2 = remember(progress2) { mutableFloatStateOf(if (progress2 > 0f) progress2 * 0.01f else progress2)}
    // Used in place of the blue-green fill when progress is exactly zero, so an empty bar shows no
    // colored sliver.
    val buttonZeroProgressBrush = Brush.linearGradient(listOf(Color.Transparent, Color.Transparent))


    // A column wrapping a single row that holds both bars.
    Column(verticalArrangement = Arrangement.Top , horizontalAlignment=Alignment.Start,modifier = Modifier.padding(4.dp)){
Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start,modifier = Modifier
    .align(Alignment.CenterHorizontally)
    .padding(4.dp)) {

    // Message bar track, drawn in inactive colors and clipped to a rounded shape whose corners are
    // given as percentages (50, 30, 50, 50). Its weight of 1.5f against the moment bar's 0.7f sets
    // how the row's width is shared.
    Box (

        Modifier
            .width(200.dp)
            .height(40.dp)
            .padding(4.dp)
            .weight(1.5f)
            .clip(RoundedCornerShape(50, 30, 50, 50))
            .background(
                brush = Brush.linearGradient(
                    listOf(
                        blueInActiveBean,
                        greenInActiveBean
                    )
                )
            ), contentAlignment = Alignment.TopStart,
    ){
        // The 64dp image is taller than the 40dp track, so the clip above cuts it to the track's
        // shape.
        Image(painterResource(id = R.drawable.ic_bean), contentDescription = "placeHolder" , modifier = Modifier.height(64.dp), contentScale = ContentScale.FillHeight)

        // The disabled button is the fill. Its width is fillUI of the track, for example 0.75
        // fills three quarters. Its own colors are transparent so that only the background brush
        // shows.
        Button(
            onClick = { } , modifier = Modifier
                .fillMaxWidth(fillUI.floatValue)
                .background(
                    brush = if (progress == 0f) buttonZeroProgressBrush else gradientColors
                ),enabled = false,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,  // Ensures container background is transparent when disabled
            ),
            contentPadding = PaddingValues(1.dp)
        ) {}
        // The counter text is centered over both the icon and the fill.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start, modifier = Modifier
            .align(Alignment.Center)
            .padding(end = 8.dp)) {


            Spacer(modifier = Modifier.width(4.dp))

            // Shows the raw counts as completed/target, for example 3/4.
            Text(
                "${response?.body?.message_completed}/" + "${response?.body?.message_target}",
                color = Color.White,
                fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
            )


        }}

    // Moment bar track, with the same look as the message track but a smaller weight.
    Box (
        Modifier
            .width(200.dp)
            .height(40.dp)
            .padding(4.dp)
            .weight(0.7f)
            .clip(RoundedCornerShape(50, 30, 50, 50))
            .background(
                brush = Brush.linearGradient(
                    listOf(
                        blueInActiveBean,
                        greenInActiveBean
                    )
                )
            ), contentAlignment = Alignment.TopStart,
    ) {
        // Fill for moments, sized by fillUI2 and using the transparent brush when progress2 is
        // zero.
        Button(
            onClick = { } , modifier = Modifier
                .fillMaxWidth(fillUI2.floatValue)
                .background(
                    brush = if (progress2 == 0f) buttonZeroProgressBrush else gradientColors
                ),enabled = false,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,  // Ensures container background is transparent when disabled
            ),
            contentPadding = PaddingValues(1.dp)
        ) { }
        // The moment counter is centered over the fill.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start, modifier = Modifier
            .align(Alignment.Center)
            .padding(end = 8.dp)) {

            Text(
                "${response?.body?.moment_completed}/" + "${response?.body?.moment_target}",
                color = Color.White, fontSize = 12.sp, textAlign = TextAlign.Start, fontWeight = FontWeight.Bold)

        }


        }}}}




/**
 * Card for the call targets, built like the moments card but 120dp tall and with more padding
 * around the title.
 */
@Composable
fun CallCountItemContent(
    response: CallCountResponse?,
    modifier: Modifier = Modifier
) {

    val gradients = listOf(
        listOf(Color.White,Color.White)
    )

    // With a single entry in the list, the background is always white.
    val randomGradient = gradients.random()


    Box(
        modifier = modifier
            .padding(8.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Gradient card background
        GradientCardScreen(
            gradientColors = randomGradient,
            modifier = modifier
                .size(400.dp,120.dp)

        )

        // Title above the user and credit bars.
        Column(verticalArrangement = Arrangement.Top , horizontalAlignment=Alignment.Start,modifier = Modifier) {

            Text(
                response?.body?.title ?: "",
                color = Color.Black,
                fontSize = 9.sp,
                modifier = Modifier.padding(start=20.dp, top = 20.dp,end=20.dp),
                style = TextStyle(),
                )

            ProgressTwoSecondBarContent(response = response)

        }
        // Reward label aligned to the top end, drawn over the card.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start,modifier = modifier.align(
            Alignment.TopEnd).padding(top = 10.dp, end = 10.dp)) {


            // The label switches from text_earn to text_earned once min_user_remaining no longer
            // exceeds min_user_completed. Null values count as 0, which gives text_earned.
            val remAmount=response?.body?.min_user_remaining ?:0
            val earnAmount=response?.body?.min_user_completed ?:0
            Text(
                (if(remAmount>earnAmount)  LocalContext.current.getString(R.string.text_earn) else  LocalContext.current.getString(R.string.text_earned)) +": ${response?.body?.earn}",
                color = Color.Black,
                fontSize = 12.sp,
            )
            Spacer(modifier = Modifier.width(4.dp))

            Image(painterResource(id = R.drawable.ic_bean), contentDescription = "placeHolder",modifier = Modifier.size(12.dp) )


        }

    }
}



/**
 * Two fixed-width bars for the user target and the credit target of a call count response.
 */
@Composable
fun ProgressTwoSecondBarContent(response: CallCountResponse?){

    // Percentage of users reached, for example 2 of 8 gives 25f. A target of 0 or less, or a
    // missing body, gives 0f.
    val progress = response?.body?.let {
        if (it.min_user_target > 0) (it.min_user_completed.toFloat() / it.min_user_target) * 100 else 0f
    } ?: 0f


    // Percentage of credits reached, for example 50 of 200 gives 25f.
    val progress2 = response?.body?.let {
        if (it.min_credit_target > 0) (it.min_credit_completed.toFloat() / it.min_credit_target) * 100 else 0f
    } ?: 0f

    val gradientColors=Brush.linearGradient(listOf(blueBean, greenBean))
    // Unlike the message bar, any percentage that is not positive is set to 0f, so the fraction
    // never goes below zero.
    val fillUI = remember(progress) { mutableFloatStateOf(if (progress > 0f) progress * 0.01f else 0f)}
    val fillUI2 = remember(progress2) { mutableFloatStateOf(if (progress2 > 0f) progress2 * 0.01f else 0f)}
    val buttonZeroProgressBrush = Brush.linearGradient(listOf(Color.Transparent, Color.Transparent))

    // No weights are set here. Each track keeps its own fixed width within the row.
    Column(verticalArrangement = Arrangement.Top , horizontalAlignment=Alignment.Start,modifier = Modifier.padding(4.dp)){
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start,modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(4.dp)) {

            // Padding is applied before the width, so the 200dp width and 30dp height are measured
            // inside the 4dp margin.
            Box (

                Modifier
                    .padding(4.dp)
                    .width(200.dp)
                    .height(30.dp)
                    .clip(RoundedCornerShape(50, 30, 50, 50))
                    .background(
                        brush = Brush.linearGradient(
                            listOf(
                                blueInActiveBean,
                                greenInActiveBean
                            )
                        )
                    ), contentAlignment = Alignment.TopStart,
            ){
                // The bean image is cropped to the 30dp track by the clip above.
                Image(painterResource(id = R.drawable.ic_bean), contentDescription = "placeHolder" , modifier = Modifier.height(64.dp), contentScale = ContentScale.FillHeight)

                // User fill bar, a disabled transparent button whose width fraction is fillUI and
                // whose brush is transparent at zero progress.
                Button(
                    onClick = { } , modifier = Modifier
                        .fillMaxWidth(fillUI.floatValue)
                        .background(
                            brush = if (progress == 0f) buttonZeroProgressBrush else gradientColors
                        ), enabled = false,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,  // Ensures container background is transparent when disabled
                    ),
                    contentPadding = PaddingValues(1.dp)
                ) {}
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start, modifier = Modifier
                    .align(Alignment.Center)
                    .padding(end = 8.dp)) {


                    Spacer(modifier = Modifier.width(4.dp))

                    Text(
                        "${response?.body?.min_user_completed}/" + "${response?.body?.min_user_target}",
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start
                    )


                }}

            // Credit bar track, the same size and shape as the user track.
            Box (
                Modifier
                    .padding(4.dp)
                    .width(200.dp)
                    .height(30.dp)
                    .clip(RoundedCornerShape(50, 30, 50, 50))
                    .background(
                        brush = Brush.linearGradient(
                            listOf(
                                blueInActiveBean,
                                greenInActiveBean
                            )
                        )
                    ), contentAlignment = Alignment.TopStart,
            ) {
                // Credit fill bar, sized by fillUI2.
                Button(
                    onClick = { } , modifier = Modifier
                        .fillMaxWidth(fillUI2.floatValue)
                        .background(
                            brush = if (progress2 == 0f) buttonZeroProgressBrush else gradientColors
                        ), enabled = false,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,  // Ensures container background is transparent when disabled
                    ),
                    contentPadding = PaddingValues(1.dp)
                ) { }
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start, modifier = Modifier
                    .align(Alignment.Center)
                    .padding(end = 8.dp)) {

                // Shows the credit counts as completed/target, for example 50/200.
                Text(
                    "${response?.body?.min_credit_completed}/" + "${response?.body?.min_credit_target}",
                    color = Color.White, fontSize = 12.sp, textAlign = TextAlign.Start, fontWeight = FontWeight.Bold)

                }


            }}}}
