/*
 * Draws a fixed-height placeholder card for a section whose user list is empty, with that
 * section's emptyMessage in white bold text near the card's left edge.
 */
package com.lanrotia.lanrotia.ui.new_ui.one_to_one

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanrotia.lanrotia.ui.new_ui.ui.transparentBlack

/**
 * Stands in for a section's user row when its list came back empty: one card of the row's height
 * with the section's emptyMessage.
 */
@Composable
fun EmptyItemRow(data: UserCombinedData) {
    // The border comes before clip, so it keeps its own 6dp corners and is not cut by the 12dp
    // clip, which only rounds the translucent background drawn after it.
    Box(
        modifier = Modifier
            .height(200.dp)
            .fillMaxWidth()
            .padding(horizontal = 4.dp)
            .border(width = 3.dp, Color(0xFFBC3AFF), shape = RoundedCornerShape(6.dp))
            .clip(RoundedCornerShape(12.dp))
            .background(transparentBlack),
        contentAlignment = Alignment.CenterStart
    ) {
        // The text is capped at 200dp wide and starts 8dp in, so a long message wraps onto more
        // lines instead of running across the card.
        Text(
            text = data.emptyMessage,
            modifier = Modifier
                .width(200.dp)
                .padding(start = 8.dp),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
