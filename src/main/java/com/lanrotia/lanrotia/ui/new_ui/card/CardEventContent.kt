/*
 * Draws an event card as a Box that layers a GradientCardScreen behind a column holding the
 * avatar, title and author name. CardEventContent and SpecialCardEventContent both delegate to
 * EventCard and differ only in the pair of gradient colours they pass.
 */
package com.lanrotia.lanrotia.ui.new_ui.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanrotia.lanrotia.ui.new_ui.imagecontent.GetImageFromCoilMini
import com.lanrotia.lanrotia.ui.new_ui.ui.joinLineColor
import com.lanrotia.lanrotia.ui.new_ui.ui.joinLinesColor

/**
 * One event card of a horizontal event row: the author's avatar, the event title and the
 * author's name over a gradient card. A tap calls onEventClick.
 */
@Composable
fun CardEventContent(
    title: String,
    userName: String,
    avatarUrl: String,
    onEventClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Uses the joinLinesColor to joinLineColor pair from the theme.
    EventCard(title, userName, avatarUrl, onEventClick, listOf(joinLinesColor, joinLineColor), modifier)
}

/**
 * Shared body of the plain and the highlighted event card; only the gradient differs.
 */
@Composable
internal fun EventCard(
    title: String,
    userName: String,
    avatarUrl: String,
    onEventClick: () -> Unit,
    gradientColors: List<Color>,
    modifier: Modifier
) {
    // padding comes before clickable, so the 8dp gap after each card separates the cards in a row
    // without taking taps.
    Box(
        modifier = modifier
            .padding(end = 8.dp)
            .clickable { onEventClick() }
    ) {
        // matchParentSize makes the gradient follow the Box's size, which the column sets, so the
        // card grows with its text instead of sizing the Box itself.
        GradientCardScreen(gradientColors, Modifier.matchParentSize().fillMaxSize())
        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // An empty avatarUrl drops the image, and the title moves to the top of the column.
            if (avatarUrl.isNotEmpty()) {
                GetImageFromCoilMini(
                    imageUrl = avatarUrl,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                )
            }
            // A long title stops at two lines with an ellipsis; the author name below stops at
            // one.
            Text(
                text = title,
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = userName,
                color = Color.White,
                fontSize = 10.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
