/*
 * Draws a voice room's participants in Jetpack Compose. VoiceRoomParticipantContent rekeys the
 * per-uid volume map by string and passes it, with the participant list, to VoiceChatView.
 * VoiceChatView puts hosts first, draws the first participant as a larger circle on top, and wraps
 * the rest with FlowRow. Each ParticipantCircle turns its volume level into an animated 0..1 value
 * that drives a pulsing green halo and a speaking border, alongside mute and gift badges. FlowRow
 * is a custom Layout that breaks its children into rows by the available width and places them by
 * its alignment options.
 */
package com.lanrotia.lanrotia.ui.voiceroom.companent

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.lanrotia.lanrotia.R

/**
 * Volumes are looked up by participant id, and a participant missing from volumeLevels is drawn as
 * silent (0).
 */
@Composable
fun VoiceChatView(
    participants: List<Participant>,
    volumeLevels: Map<String, Int>
) {

    var visibleParticipants = participants

    // compareByDescending on a Boolean puts true before false, and sortedWith is stable, so hosts
    // come first while each group keeps its incoming order; the input list itself is left as it
    // is.
    visibleParticipants =
        visibleParticipants.sortedWith(compareByDescending<Participant> { it.isHost })
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .background(Color.Transparent)
            .padding(bottom = 50.dp),
        contentAlignment = Alignment.Center
    ) {

        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (visibleParticipants.isNotEmpty()) {
                val mainParticipant = visibleParticipants[0]
                // A lone participant is drawn at 120dp; with any others present the main circle
                // shrinks to 60dp.
                val size = if (participants.size <= 1) 120.dp else 60.dp
                ParticipantCircle(
                    participant = mainParticipant,
                    volumeLevel = volumeLevels[mainParticipant.id] ?: 0,
                    size = size,
                    showName = true
                )
            }
            // Circles in the wrapped rows are 60dp for two or three participants and 40dp from
            // four up, e.g. five participants give one 60dp main circle and four 40dp circles.
            val size = if (participants.size <= 3) 60.dp else 40.dp
            if (visibleParticipants.size > 1) {
                FlowRow(
                    modifier = Modifier.padding(top = 24.dp),
                    mainAxisAlignment = FlowMainAxisAlignment.Center,
                    mainAxisSpacing = 12.dp,
                    crossAxisSpacing = 12.dp
                ) {
                    visibleParticipants.drop(1).forEach { participant ->
                        ParticipantCircle(
                            participant = participant,
                            volumeLevel = volumeLevels[participant.id] ?: 0,
                            size = size,
                            showName = true
                        )
                    }
                }

            }
        }
    }
}

@Composable
fun ParticipantCircle(
    participant: Participant,
    volumeLevel: Int,
    size: Dp,
    showName: Boolean = false
) {
    // Smoothed volume as a fraction: a level of 150 is clamped to 100 and animates to 1.0, a level
    // of -5 animates to 0.0, and each new level restarts the 300ms tween from the current value.
    val animatedVolume = remember { Animatable(0f) }
    LaunchedEffect(volumeLevel) {
        animatedVolume.animateTo(
            targetValue = volumeLevel.coerceIn(0, 100) / 100f,
            animationSpec = tween(300)
        )
    }



    val pulseAnim = remember { Animatable(0f) }
    // Keyed on a Boolean, this effect relaunches only when the smoothed volume crosses zero, not
    // on every level change; relaunching cancels the running coroutine, which is what ends the
    // while(true) loop once the volume falls back to 0.
    LaunchedEffect(animatedVolume.value > 0f) {
        if (animatedVolume.value > 0f) {
            // Continuous pulse effect when sound is detected
            while (true) {
                pulseAnim.animateTo(1f, animationSpec = tween(600))
                pulseAnim.animateTo(0f, animationSpec = tween(600))
            }
        } else {
            // Reset the pulse animation when no sound
            pulseAnim.snapTo(0f)
        }
    }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Children stack in order (halo, picture, mic badge, gift badge), so later ones are drawn
        // over earlier ones.
        Box(
            contentAlignment = Alignment.BottomStart,

            ) {
            // The halo shows only for an unmuted participant with some volume; its alpha goes from
            // 0.8 at pulse 0 to fully transparent at pulse 1, so it fades out and back every 1.2
            // seconds.
            if (animatedVolume.value > 0f && !participant.isMuted) {
                Box(
                    modifier = Modifier
                        .size(size)
                        .background(
                            color = Color(0xFF4CAF50).copy(alpha = (1 - pulseAnim.value) * 0.8f),
                            shape = CircleShape
                        )
                )
            }
            // Profile picture
            Box(
                modifier = Modifier
                    .size(size)
                    .padding(4.dp)
                    .clip(CircleShape)
                    .background(Color.LightGray)
                    .border(1.dp, if (animatedVolume.value > 0f) Color(0xFF00E676) else Color.Transparent, CircleShape),

                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = rememberAsyncImagePainter(participant.profilePicUrl),
                    contentDescription = "Profile picture of ${participant.name}",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }

            // Audio Status Indicator
            Box(
                modifier = Modifier
                    .size(size * 0.35f)
                    .clip(CircleShape)
                    .background(Color(0xFF4CAF50))
                    .align(Alignment.BottomStart),
                contentAlignment = Alignment.Center
            ) {

                // The mic badge is 35% of the circle size (21dp on a 60dp circle) and is always
                // shown; only its icon and description change with isMuted.
                val iconRes = if (participant.isMuted) {
                    painterResource(R.drawable.ic_close_mic_voice_room)
                } else {
                    painterResource(R.drawable.ic_voice_room_mic)
                }

                Image(
                    painter = iconRes,
                    contentDescription = if (participant.isMuted) "Muted" else "Speaking",
                    modifier = Modifier.fillMaxSize()
                )
            }

            // The gift badge uses the same bottom-start corner as the mic badge and comes after
            // it, so it is drawn over it where they overlap.
            if (participant.giftCount > 0) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .background(Color(0xFFE040FB), CircleShape)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Text(
                            text = "🎁${participant.giftCount}",
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }

        if (showName) {
            Text(
                text = participant.name,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
}

/**
 * mainAxisAlignment sets each row's starting x and, for SpaceBetween, the gaps; crossAxisAlignment
 * places each child vertically within its row's height.
 */
@Composable
fun FlowRow(
    modifier: Modifier = Modifier,
    mainAxisAlignment: FlowMainAxisAlignment = FlowMainAxisAlignment.Start,
    mainAxisSpacing: Dp = 0.dp,
    crossAxisAlignment: FlowCrossAxisAlignment = FlowCrossAxisAlignment.Start,
    crossAxisSpacing: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    Layout(
        content = content,
        modifier = modifier
    ) { measurables, constraints ->

        val rows = mutableListOf<MeasuredRow>()

        // The layout always reports maxWidth as its own width, so alignment works against the full
        // available width rather than the widest row.
        val maxWidth = constraints.maxWidth
        var currentRowWidth = 0

        // Initialize our first row
        var currentRow = MeasuredRow(0, mutableListOf())

        // Measure all the items
        measurables.forEach { measurable ->
            val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))

            // Check if adding this placeable would exceed max width
            if (currentRowWidth + placeable.width > maxWidth && currentRow.placeables.isNotEmpty()) {
                // Start a new row
                rows.add(currentRow)
                // A new row starts only when the current one already holds something, so a child
                // wider than maxWidth gets a row of its own rather than leaving an empty row
                // behind.
                currentRow = MeasuredRow(0, mutableListOf())
                currentRowWidth = 0
            }

            // Add the placeable to the current row
            currentRowWidth += if (currentRow.placeables.isEmpty()) 0 else mainAxisSpacing.roundToPx()
            // Row width includes spacing between items: two 60-wide items with 12 spacing give a
            // row width of 132.
            currentRowWidth += placeable.width
            currentRow.width = currentRowWidth
            currentRow.placeables.add(placeable)
        }

        // Add the last row if not empty
        if (currentRow.placeables.isNotEmpty()) {
            // The last row is never closed inside the loop, so it is added here; with no children
            // rows stays empty and the height is 0.
            rows.add(currentRow)
        }

        // Calculate total height
        val totalHeight = rows.indices.sumOf { rowIndex ->
            val row = rows[rowIndex]
            val rowHeight = row.placeables.maxOfOrNull { it.height } ?: 0
            // Cross spacing goes between rows only: rows 60 and 40 high with 12 spacing give a
            // total height of 112.
            rowHeight + if (rowIndex < rows.size - 1) crossAxisSpacing.roundToPx() else 0
        }

        // Position placeables
        layout(maxWidth, totalHeight) {
            var y = 0
            rows.forEach { row ->
                val rowHeight = row.placeables.maxOfOrNull { it.height } ?: 0
                var x = when (mainAxisAlignment) {
                    FlowMainAxisAlignment.Start -> 0
                    // Center example: maxWidth 300 and a row width of 132 start the row at x = 84,
                    // leaving 84 on each side.
                    FlowMainAxisAlignment.Center -> (maxWidth - row.width) / 2
                    FlowMainAxisAlignment.End -> maxWidth - row.width
                    // For SpaceBetween the first item starts at 0; the whole gap is added between
                    // items below.
                    FlowMainAxisAlignment.SpaceBetween -> 0
                }

                row.placeables.forEach { placeable ->
                    val yPosition = when (crossAxisAlignment) {
                        FlowCrossAxisAlignment.Start -> y
                        FlowCrossAxisAlignment.Center -> y + (rowHeight - placeable.height) / 2
                        FlowCrossAxisAlignment.End -> y + rowHeight - placeable.height
                    }

                    placeable.place(x, yPosition)

                    // Calculate spacing
                    val spacing =
                        if (mainAxisAlignment == FlowMainAxisAlignment.SpaceBetween && row.placeables.size > 1) {
                            (maxWidth - row.width + (row.placeables.size - 1) * mainAxisSpacing.roundToPx()) / (row.placeables.size - 1)
                        } else {
                            mainAxisSpacing.roundToPx()
                        }

                    // For SpaceBetween, row.width already holds (n-1) spacings, so adding them
                    // back spreads all free width: maxWidth 300 and three 60-wide items at 12
                    // spacing give row.width 204 and a gap of (300-204+24)/2 = 60, placing items
                    // at 0, 120 and 240. A single item in SpaceBetween stays at x = 0, and integer
                    // division can leave a few pixels unused at the end.
                    x += placeable.width + spacing
                }

                // y also advances after the last row, but nothing is placed after it, so that
                // trailing spacing is never used.
                y += rowHeight + crossAxisSpacing.roundToPx()
            }
        }
    }
}


@Composable
fun VoiceRoomParticipantContent(
    participantsData: List<Participant>,
    volumeInfo: Map<Int, Int>
) {
    // With no participants nothing is composed at all.
    if (participantsData.isNotEmpty()) {
        // Volume reports are keyed by numeric uid while VoiceChatView looks them up by
        // participant.id as a String, so keys go through toString, e.g. 1001 becomes "1001";
        // remember keyed on volumeInfo rebuilds this map only when the volume map changes.
        val participants = remember(volumeInfo) {
            volumeInfo.mapKeys { (uid, _) ->
                uid.toString()
            }
        }

        VoiceChatView(participantsData, participants)
    }
}
