package com.lanrotia.lanrotia.ui.voiceroom.companent

import androidx.compose.ui.layout.Placeable

// A measured row of placeables together with its width.
private data class MeasuredRow(
    var width: Int,
    val placeables: List<Placeable>
)
