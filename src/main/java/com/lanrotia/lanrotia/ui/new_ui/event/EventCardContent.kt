/*
 * Shows a scrolling, full-size list of event cards, one EventCardItem per Body in data, each given
 * a color pair.
 */
package com.lanrotia.lanrotia.ui.new_ui.event

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lanrotia.lanrotia.data.response.event.Body
import com.lanrotia.lanrotia.ui.new_ui.ui.blueFirst
import com.lanrotia.lanrotia.ui.new_ui.ui.pinkFirst
import com.lanrotia.lanrotia.util.UserManager

@Composable
fun EventCardContent(data: List<Body>, modifier: Modifier = Modifier, userManager: UserManager) {
    // Only one pair is listed, so colors.random() below always yields blue then pink.
    val colors = listOf(
        listOf(blueFirst, pinkFirst),
    )

    LazyColumn(
        modifier = modifier.fillMaxSize(),
    ) {
        // The index runs from 0 until data.size, so data[it] stays in range, and an empty list
        // shows no cards.
        items(data.size) {
            EventCardItem(eventData = data[it], colors = colors.random(), modifier = Modifier)
        }
    }

}
