package com.lanrotia.lanrotia.ui.voiceroom.companent

import androidx.compose.ui.layout.Placeable

// A measured row of placeables together with its width.
internal data class MeasuredRow(
    var width: Int,
    val placeables: MutableList<Placeable>
)
