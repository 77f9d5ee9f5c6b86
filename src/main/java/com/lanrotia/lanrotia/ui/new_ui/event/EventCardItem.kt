/*
 * Draws one event as a card: a gradient background with a row on top that shows the poster's
 * avatar next to the event's title and content. The Box stacks its children in the order they are
 * declared. GradientCardScreen is painted first, and the Row is overlaid on it and centered.
 */
package com.lanrotia.lanrotia.ui.new_ui.event

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanrotia.lanrotia.data.response.event.Body
import com.lanrotia.lanrotia.ui.new_ui.card.GradientCardScreen
import com.lanrotia.lanrotia.ui.new_ui.imagecontent.GetImageFromCoilMini

/**
 * Takes one event Body and the gradient colors. The caller's modifier is reused by the Box, the
 * gradient and the Row, so anything it sets applies to all three.
 */
@Composable
fun EventCardItem(
    eventData:Body,
    colors:List<Color>,
    modifier: Modifier = Modifier
){

    Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(10.dp)


            ) {
        // Declared before the Row so it is drawn underneath the avatar and text.
        GradientCardScreen(colors, modifier.fillMaxWidth())
        Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = modifier.align(alignment = Alignment.Center)

                ) {

                // The avatar is fixed at 80dp square. A 30dp corner radius on an 80dp box makes it
                // nearly round, since full rounding would need 40dp.
                GetImageFromCoilMini(
                    imageUrl = eventData.user_avatar_url,
                            Modifier
                                .size(80.dp)
                                .clip(RoundedCornerShape(30.dp))

        )
        // Centered vertically against the avatar and only as wide as its text, with 10dp padding
        // keeping it away from the image.
        Column (
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .wrapContentWidth()
                    .padding(10.dp)
        ){

            // TextStyle() is empty, so the explicit white color, 14sp size and bold weight give
            // the title and content the same look.
            Text(
                    text = eventData.title,
                    color = Color.White,
                    style = TextStyle(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            // No maxLines or overflow limit is set, so long content wraps onto more lines and
            // makes the card taller.
            Text(
                    text = eventData.content,
                    color = Color.White,
                    style = TextStyle(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
            )
        }
    }

    }

}
