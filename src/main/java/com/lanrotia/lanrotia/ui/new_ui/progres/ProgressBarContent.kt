/*
 * Draws a bean-collection progress indicator from a CollectedBeans value: a rounded track whose
 * filled portion spans completed divided by target, then a row with a bean icon and a
 * "completed/target" label. The fraction is recomputed only when either of those two numbers
 * changes, and it sets both the fill's width and whether the fill's gradient is visible. Both rows
 * receive the same caller modifier, so any placement it carries applies to each.
 */
package com.lanrotia.lanrotia.ui.new_ui.progres

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.task.CollectedBeans
import com.lanrotia.lanrotia.ui.new_ui.ui.blueBean
import com.lanrotia.lanrotia.ui.new_ui.ui.blueInActiveBean
import com.lanrotia.lanrotia.ui.new_ui.ui.greenBean
import com.lanrotia.lanrotia.ui.new_ui.ui.greenInActiveBean

@Composable
fun ProgressBarContent(
    callCount: CollectedBeans,
    modifier: Modifier
) {

    // Keyed on completed and target, so the fraction is recomputed whenever either changes; for
    // example, 3 collected of a target of 12 gives 0.25.
    val progress by remember(
        callCount.body?.completed?.toFloat(),
        callCount.body?.target?.toFloat()
    ) {
        // A missing or zero target counts as no progress
        val target = callCount.body?.target?.toFloat() ?: 0f
        mutableFloatStateOf(
            if (target != 0f) (callCount.body?.completed?.toFloat() ?: 0f) / target else 0f
        )
    }
    // At zero the fill is drawn with a fully transparent gradient so no sliver of colour shows;
    // any other fraction uses the active blue-to-green gradient.
    val buttonGradient = if (progress == 0f){
        Brush.linearGradient(
            colors = listOf(
                Color.Transparent,
                Color.Transparent
            )
        )
    }else{
        Brush.linearGradient(
            colors = listOf(
                blueBean,
                greenBean
            )
        )
    }

    // The track is padded 30 dp, 30 dp tall, clipped with corner percentages 50, 30, 50, 50 and
    // filled with the inactive gradient, which the progress fill covers from the start edge.
    Row(
        modifier = modifier
            .padding(30.dp)
            .fillMaxWidth()
            .height(30.dp)
            .clip(RoundedCornerShape(50, 30, 50, 50))
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        blueInActiveBean,
                        greenInActiveBean
                    )
                )
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A disabled button serves only as the fill bar; its container colours are transparent so
        // only the background gradient shows, and fillMaxWidth(progress) makes it span that
        // fraction of the track, so 0.25 covers a quarter.
        Button(
            enabled = false,
            onClick = {},
            modifier = Modifier
                .fillMaxWidth(progress)
                .background(
                    brush = buttonGradient
                )
            ,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent
            ),
            contentPadding = PaddingValues(1.dp)
        ) {}
    }
    // The icon and count sit in a separate row, laid out apart from the track.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(R.drawable.ic_bean),
            contentDescription = "placeHolder",
            modifier = Modifier
                .size(60.dp)
                .padding(start = 30.dp)
        )
        // Shows the raw completed and target numbers, such as 3/12; weight 3 lets the label take
        // the width left after the icon.
        Text(
            text = "${callCount.body?.completed}/${callCount.body?.target}",
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .weight(3f),
            textAlign = TextAlign.Center,
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )

    }
}
