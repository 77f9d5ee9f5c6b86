/*
 * Draws one task card for a CollectedBeans value. All children are stacked in one Box: a white
 * card background, the task title at top left, a progress bar from ProgressBarContent, and a
 * top-right row. That row shows an earned or earn label with the bean amount and a bean icon. The
 * whole CollectedBeans value is passed to the progress bar, while the title and label read only
 * its body fields.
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.task.CollectedBeans
import com.lanrotia.lanrotia.ui.new_ui.card.GradientCardScreen
import com.lanrotia.lanrotia.ui.new_ui.progres.ProgressBarContent

@Composable
fun CollectedBeansItemContent(callCount: CollectedBeans, modifier: Modifier = Modifier) {

    // Both colour stops are white, so the gradient card renders as a solid white background.
    val transparentGradient = listOf(
        Color.White,
        Color.White
    )


    // The caller's modifier is also the base for the card, progress bar and row below, so whatever
    // it carries applies to each of them as well as to this Box.
    Box(
        modifier
            .padding(6.dp)
            .fillMaxWidth(), contentAlignment = Alignment.Center
    ) {

        // The outer list holds a single entry, so random() always returns the white gradient. This
        // card is drawn first, so the later children sit on top of it.
        GradientCardScreen(
            listOf(transparentGradient).random(),
            modifier.size(400.dp, 100.dp)
        )


        // A null body or null title gives an empty string, so the Text still lays out with no
        // content.
        val task = callCount.body?.title ?: ""
        Text(
            text = task,
            color = Color.Black,
            fontSize = 9.sp,
            lineHeight = 9.sp,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 20.dp, top = 25.dp, end = 8.dp)
        )

        ProgressBarContent(callCount, modifier.padding(top = 25.dp))

        Row(
            modifier = modifier
                .align(Alignment.TopEnd)
                .padding(top = 15.dp, end = 15.dp),

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,

            ) {

            // Elvis binds tighter than >, so this compares remaining with target, using 0 for
            // missing values. For example, remaining 5 and target 3 picks text_earned, while 3 and
            // 3, or a null body (0 > 0), picks text_earn.
            val text =  if (callCount.body?.remaining ?: 0 > (callCount.body?.target ?: 0))
                LocalContext.current.getString(R.string.text_earned) else LocalContext.current.getString(R.string.text_earn)

            val showText =  "$text: ${callCount.body?.earn}"
            Text(
                text = showText,
                fontSize = 12.sp,
                style = TextStyle(),
                color = Color.Black
            )
            Spacer(modifier = Modifier.width(4.dp))

            Image(
                painter = painterResource(
                    id = R.drawable.ic_bean
                ),
                contentDescription = "placeHolder",
                modifier = Modifier.size(12.dp)
            )
        }
    }
}
