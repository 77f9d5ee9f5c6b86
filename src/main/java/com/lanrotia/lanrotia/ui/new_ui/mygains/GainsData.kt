package com.lanrotia.lanrotia.ui.new_ui.mygains

/**
 * One earnings row: the label of the source and the amount earned from it, both as display
 * strings.
 */
data class GainsData(
    val type: String,
    val count: String
)
