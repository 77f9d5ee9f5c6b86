/*
 * Paints a rounded, elevated card whose own colour is transparent, so only the inner Box's
 * horizontal gradient shows; the card supplies the 12dp corners and the shadow.
 */
package com.lanrotia.lanrotia.ui.new_ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A rounded card painted with a horizontal gradient of gradientColors; callers draw their own
 * content over it in the same Box, so the card itself holds nothing.
 */
@Composable
fun GradientCardScreen(
    gradientColors: List<Color>,
    modifier: Modifier = Modifier
) {
    // Card clips its content to its shape, so the gradient takes on the rounded corners.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Box(
            modifier = modifier.background(brush = Brush.horizontalGradient(gradientColors))
        )
    }
}
