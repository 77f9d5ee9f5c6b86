/*
 * Shows a list of events as a horizontally scrolling row of fixed-size cards inside a transparent
 * card, giving only the first event the special card style.
 */
package com.lanrotia.lanrotia.ui.new_ui.boho_club.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.lanrotia.lanrotia.data.response.event.Body
import com.lanrotia.lanrotia.ui.new_ui.card.CardEventContent
import com.lanrotia.lanrotia.ui.new_ui.card.SpecialCardEventContent

/**
 * Every card gets the same argument-free onEventClick, so the callback cannot tell which event was
 * tapped.
 */
@Composable
fun BohoClubEventContent(
    modifier : Modifier = Modifier,
    listItem : List<Body>,
    onEventClick : () -> Unit,
){
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        // The caller's modifier goes to both the Row and this Card, so any size or padding in it
        // applies to both layers.
        Card(modifier = modifier, colors = CardDefaults.cardColors(containerColor = Color.Transparent)) {
            // With an empty listItem, only the padded, transparent card is drawn.
            LazyRow (modifier = Modifier.padding(10.dp)) {
                // The first event gets the highlighted card
                itemsIndexed(listItem){index, item ->
                    if (index == 0) SpecialCardEventContent(item.title, item.user_name, item.user_avatar_url, onEventClick, modifier = Modifier.size(150.dp, 100.dp))
                    else CardEventContent(item.title, item.user_name, item.user_avatar_url, onEventClick, modifier = Modifier.size(150.dp, 100.dp))
                }
            }
        }
    }
}
