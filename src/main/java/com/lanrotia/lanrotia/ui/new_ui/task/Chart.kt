/*
 * Draws a card holding a title, a bar chart on a Canvas and a description, and turns taps on the
 * canvas into bar selections. Each entity gets a grey bar scaled by its target against the largest
 * target, plus a gradient bar scaled by its completed value, with the completed value printed
 * above and an optional label below. A tap only records its x position in composable state and
 * reports the raw coordinates. The next draw pass reads that state, hit-tests the x against every
 * bar, calls onBarClick for the last match and resets the position to -1. Dp sizes are converted
 * through dpToPx during composition, while sp sizes are converted inside the draw scope.
 */
package com.lanrotia.lanrotia.ui.new_ui.task

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.ui.new_ui.ui.defaultAxisLabelColor

/**
 * barChartData must be non-empty, since maxOf throws on an empty list. verticalAxisValues must be
 * non-empty too, since only its last element is read to size the left label margin. The caller's
 * modifier is applied to both spacers and the canvas, not to the card.
 */
@Composable
fun BarChart(
    modifier: Modifier = Modifier,
    barChartData: List<BarChartEntity>,
    desc: String,
    verticalAxisValues: List<Float>,
    horizontalAxisLabelColor: Color = defaultAxisLabelColor,
    horizontalAxisLabelFontSize: TextUnit = 12.sp,
    verticalAxisLabelFontSize: TextUnit = 12.sp,
    paddingBetweenBars: Dp = 12.dp,
    cornerRadius: Dp = 8.dp,
    onBarClick: (BarChartEntity) -> Unit,
    onGesturePosition: (Float, Float) -> Unit
) {
    // convert values to Pixel
    val paddingBetweenBarsInPx = dpToPx(dp = paddingBetweenBars)
    // dpToPx is composable, so these conversions happen here rather than inside the Canvas lambda,
    // which is not composable.
    val cornerRadiusInPx = dpToPx(dp = cornerRadius)
    // Holds the x of the latest unhandled tap, where -1 means none; the draw pass checks for >= 0
    // before firing onBarClick.
    var touchPosition by remember {
        mutableFloatStateOf(-1f)
    }

    Card(modifier = Modifier.fillMaxWidth().padding(8.dp), elevation = CardDefaults.cardElevation(defaultElevation = 12.dp)) {
        Column {
            Text(text = stringResource(id = R.string.text_connected_time), modifier = Modifier.align(Alignment.CenterHorizontally).padding(5.dp), color = Color.Black, fontWeight = FontWeight.Bold)
            Spacer(modifier = modifier.padding(15.dp))
            Canvas(
                modifier = modifier
                    .aspectRatio(2f)
                    .pointerInput(Unit) {
                        // Keyed on Unit, so the detector is not restarted when parameters change;
                        // every tap goes to onGesturePosition whether or not it lands on a bar.
                        detectTapGestures(
                            onTap = { offset ->
                                touchPosition = offset.x
                                onGesturePosition(offset.x, offset.y)
                            }
                        )
                    }
            ) {

                val horizontalAxisLabelHeightInPx = horizontalAxisLabelFontSize.toPx()
                // Holds the character count of the last vertical value's text, for example 100f
                // gives "100.0", so 5.
                val verticalAxisLabelLengthInPx = verticalAxisValues[verticalAxisValues.size - 1].toString().length
                // Approximates label width as characters times font px / 1.75, truncated: at 12sp
                // and density 2, 5 * (24 / 1.75) = 68.57, giving 68.
                val verticalAxisLabelWidthInPx = (verticalAxisLabelLengthInPx * (verticalAxisLabelFontSize.toPx() / 1.75)).toInt()

                // Reserves one font height at the bottom for labels: with aspectRatio 2 and a
                // 600px wide canvas, 300 - 24 = 276px remain.
                val spaceForBarChart = size.height - (horizontalAxisLabelHeightInPx)
                // Splits what is left after n+1 gaps and the label margin evenly, clamped at 0:
                // 600 - 24 * 5 - 68 = 412, which over 4 bars gives 103px.
                val singleBarWidth =
                    ((size.width - ((paddingBetweenBarsInPx * (barChartData.size + 1)))
                            - verticalAxisLabelWidthInPx
                            ) / barChartData.size).takeIf { it > 0f } ?: 0f

                // Every bar, inner ones included, is scaled against this largest target; a value
                // of 0 or less flattens all bars to height 0.
                val maxValue = barChartData.maxOf { it.target }

                // Overwritten on each hit, so if ranges ever overlap, the last matching bar wins.
                var tappedBarEntity: BarChartEntity? = null

                for (index in barChartData.indices) {
                    val barChartEntity = barChartData[index]
                    // Bars grow up from spaceForBarChart, so a target of 50 against 100 gives 0.5
                    // * 276 = 138px. startX adds only half the label margin to the leading gap:
                    // with the numbers above, bar 0 starts at 24 + 34 = 58 and bar 1 at 58 + 127 =
                    // 185.
                    val maxBarHeight = if (maxValue > 0f) (barChartEntity.target / maxValue) * spaceForBarChart else 0f
                    // starting x position of the bar
                    val startX =
                        (singleBarWidth + paddingBetweenBarsInPx) * index + (paddingBetweenBarsInPx + verticalAxisLabelWidthInPx / 2)

                    // The ratio is clamped to 0..1, so a completed value of 120 against a largest
                    // target of 100 draws a full 276px bar rather than leaving the canvas.
                    val completedBarHeight =
                        (if (maxValue > 0f) (barChartEntity.completed / maxValue).coerceIn(0f, 1f) else 0f) * spaceForBarChart // Normalized height

                    // Top of the grey bar, also the reference point for the value label above it.
                    val startY = spaceForBarChart - maxBarHeight

                    // draw outer bar
                    drawRoundRect(
                        color = androidx.compose.ui.graphics.Color.Gray.copy(alpha = 0.4f),
                        topLeft = Offset(x = startX, y = startY),
                        size = Size(width = singleBarWidth, height = maxBarHeight),
                        cornerRadius = CornerRadius(cornerRadiusInPx)
                    )

                    // draw innerBar
                    drawRoundRect(
                        brush = Brush.linearGradient(colors = barChartEntity.color),
                        topLeft = Offset(x = startX, y = (spaceForBarChart - completedBarHeight)),
                        size = Size(width = singleBarWidth, height = completedBarHeight),
                        cornerRadius = CornerRadius(cornerRadiusInPx)
                    )


                    // draw value label
                    drawIntoCanvas {
                        // The baseline sits 5sp above the grey bar's top, and the text is centred
                        // horizontally on the bar.
                        it.nativeCanvas.drawText(
                            barChartEntity.completed .toString(),
                            // x and y -> coordinates of the text's baseline
                            startX + (singleBarWidth / 2),// added to positioned at center
                            startY - 5.sp.toPx(), // positioned above each bar
                            // drawing the value of each bar above it
                            Paint().apply {
                                textSize = horizontalAxisLabelFontSize.toPx()
                                color = horizontalAxisLabelColor.toArgb()
                                textAlign = Paint.Align.CENTER
                            }
                        )
                    }

                    // A null or empty label skips drawing, which is why the !! below cannot fail.
                    if (!barChartData[index].label.isNullOrEmpty()) {
                        drawIntoCanvas {
                            // The baseline is one font height below spaceForBarChart, which is the
                            // bottom edge of the canvas.
                            it.nativeCanvas.drawText(
                                barChartData[index].label!!,
                                // x and y -> coordinates of the text's baseline
                                startX + (singleBarWidth / 2), // added to positioned at center
                                spaceForBarChart + horizontalAxisLabelFontSize.toPx(),
                                Paint().apply {
                                    textSize = horizontalAxisLabelHeightInPx
                                    color = horizontalAxisLabelColor.toArgb()
                                    textAlign = Paint.Align.CENTER
                                }
                            )
                        }
                    }

                    if (isTouched(
                            startX = startX,
                            endX = startX + singleBarWidth,
                            touchX = touchPosition
                        )
                    ) {
                        // update the selected bar details
                        tappedBarEntity = barChartEntity
                    }
                }

                // Fires the callback at most once per tap and clears the state so later redraws do
                // not repeat it; a tap that misses every bar keeps its position until the next
                // tap.
                if (tappedBarEntity != null && touchPosition >= 0) {
                    onBarClick(tappedBarEntity)
                    // reset the touch position
                    touchPosition = -1f
                }
            }
            if (desc != null) {
                Box(modifier = Modifier.padding(horizontal = 10.dp)) {
                    Text(text = desc, modifier = Modifier.padding(8.dp), color = Color.Black, fontSize = 12.sp, textAlign = TextAlign.Start)
                }
            }
            Spacer(modifier = modifier.padding(10.dp))
        }
    }

}

/**
 * Returns false for a null touchX; otherwise it checks startX <= touchX <= endX, so a tap exactly
 * on a bar edge counts as a hit.
 */
private fun isTouched(
    startX: Float,
    endX: Float,
    touchX: Float?,
): Boolean {
    return touchX != null && (startX..endX).contains(touchX)
}

/**
 * Reads the density from the composition local, so it must be called from a composable, and the
 * result follows the current screen density.
 */
@Composable
fun dpToPx(dp: Dp): Float {
    val density = LocalDensity.current
    return with(density) { dp.toPx() }
}
