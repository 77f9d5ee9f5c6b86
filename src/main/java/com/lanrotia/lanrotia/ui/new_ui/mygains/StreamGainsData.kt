/*
 * Holds one stream gain entry: its type and count, both strings.
 */
package com.lanrotia.lanrotia.ui.new_ui.mygains

data class StreamGainsData(
    val type: String,
    val count: String
)
