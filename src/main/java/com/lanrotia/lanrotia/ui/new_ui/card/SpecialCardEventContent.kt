/*
 * Wraps EventCard with the pinkFirst to blueFirst gradient and leaves layout and tap handling to
 * the shared card.
 */
package com.lanrotia.lanrotia.ui.new_ui.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lanrotia.lanrotia.ui.new_ui.ui.blueFirst
import com.lanrotia.lanrotia.ui.new_ui.ui.pinkFirst

/**
 * The highlighted first card of an event row: the same content as CardEventContent on the
 * pink-to-blue gradient the events screen uses.
 */
@Composable
fun SpecialCardEventContent(
    title: String,
    userName: String,
    avatarUrl: String,
    onEventClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the colour list differs from CardEventContent.
    EventCard(title, userName, avatarUrl, onEventClick, listOf(pinkFirst, blueFirst), modifier)
}
